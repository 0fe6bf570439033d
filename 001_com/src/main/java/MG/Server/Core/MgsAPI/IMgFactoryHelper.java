/*
 * Turns Any contents and CORBA 2.3 stream data into IMgFactory references and back, treating the
 * interface as abstract so it may travel as a reference or as a value. extract and read both
 * finish in narrow. narrow keeps local implementations as they are and gives remote references a
 * fresh _IMgFactoryStub on the same delegate. id() and type() use one repository id.
 */
package MG.Server.Core.MgsAPI;

import org.omg.CORBA.ORB;

/**
 * <p>This class contains a static utility method 'narrow(java.lang.Object obj)' 
 * which: <br/> - casts the given obj to IMgFactory reference,  
 * <br/>- checks if the given org.omg.CORBA.Object implements IDL interface IMgFactory,
 * <br/>- returns a _IMgFactoryStub which is a stub of IMgFactory</p>
 */
public final class IMgFactoryHelper 
{
    public static void insert(org.omg.CORBA.Any any, IMgFactory s)
    {
        // Object references are inserted as such; anything else must be Serializable to go in as a
        // value, or BAD_PARAM is thrown.
        if (s instanceof org.omg.CORBA.Object){
            any.insert_Object((org.omg.CORBA.Object) s);
        } else if (s instanceof java.io.Serializable){
            any.insert_Value((java.io.Serializable) s);
        } else {
            throw new org.omg.CORBA.BAD_PARAM("Failed to insert in helper");
        }
    }

    public static IMgFactory extract (org.omg.CORBA.Any any)
    {
        try {
            // If the Any holds no object reference, extract_Object throws BAD_OPERATION and the
            // value path is tried instead.
            return narrow(any.extract_Object());
        } catch (org.omg.CORBA.BAD_OPERATION ex) {
            try{
                return (IMgFactory) any.extract_Value();
            } catch (ClassCastException e) {
                // A stored value that is not an IMgFactory surfaces as a MARSHAL error carrying
                // the cast message.
                throw new org.omg.CORBA.MARSHAL(e.getMessage());
            }
        }
    }

    public static org.omg.CORBA.TypeCode type ()
    {
        // Abstract-interface type code, created anew each time.
        return ORB.init().create_abstract_interface_tc("IDL:MG/Server/Core/MgsAPI/IMgFactory:1.0", "IMgFactory");
    }

    public static String id () 
    {
       return "IDL:MG/Server/Core/MgsAPI/IMgFactory:1.0";
    }

    public static IMgFactory read(org.omg.CORBA.portable.InputStream in) 
    {
        // read_abstract_interface returns either a reference or a value; narrow sorts out which.
        return narrow(((org.omg.CORBA_2_3.portable.InputStream) in).read_abstract_interface());
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, IMgFactory s) 
    {
        ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_abstract_interface(s);
    }

    public static IMgFactory narrow(java.lang.Object obj) 
    {
        if (obj == null) {
            return null;
        }
        if (obj instanceof IMgFactory) {
            return (IMgFactory)obj;
        }
        // The stub is created only when the reference confirms the IMgFactory repository id
        // through _is_a.
        if (obj instanceof org.omg.CORBA.Object &&
            ((org.omg.CORBA.Object) obj)._is_a(id())){
                _IMgFactoryStub stub = new _IMgFactoryStub ();
                stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
                return stub;       
        }
        // Non-CORBA objects and references of the wrong type both end here.
        throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
    }

    /**
     * Skips the _is_a check and wraps any CORBA object, leaving type checking to later calls.
     */
    public static IMgFactory unchecked_narrow (java.lang.Object obj) 
    {
        if (obj == null) {
            return null;
        }
        if (obj instanceof IMgFactory) {
            return (IMgFactory)obj;
        }  
        if (obj instanceof org.omg.CORBA.Object) {
            _IMgFactoryStub stub = new _IMgFactoryStub ();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return stub;      
        }
        throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
    }
}

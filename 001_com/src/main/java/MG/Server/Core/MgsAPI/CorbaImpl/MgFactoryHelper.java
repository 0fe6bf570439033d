/*
 * Static helpers that move MgFactory references through CORBA Any values and streams, and turn
 * generic object references into MgFactory. Reading and extracting both go through narrow. Narrow
 * returns the object itself when it already implements MgFactory. Otherwise it wraps the object's
 * delegate in a _MgFactoryStub, so that calls go through the ORB.
 */
package MG.Server.Core.MgsAPI.CorbaImpl;

public final class MgFactoryHelper {

	  public static void insert(org.omg.CORBA.Any any, MgFactory s) {
	    any.insert_Object(s);
	  }

	  public static MgFactory extract(org.omg.CORBA.Any any) {
	    return narrow(any.extract_Object());
	  }

	  public static org.omg.CORBA.TypeCode type() {
	    // Builds a new interface TypeCode from the repository id on every call, because nothing is
	    // cached here.
	    return org.omg.CORBA.ORB.init().create_interface_tc( id(), "MgFactory");
	  }

	  public static String id() {
	    return "IDL:MG/Server/Core/MgsAPI/CorbaImpl/MgFactory:1.0";
	  }

	  public static MgFactory read(org.omg.CORBA.portable.InputStream _in) {
	    // The stub class is passed so the stream can build a stub for the incoming reference
	    // before narrow checks it.
	    return narrow(_in.read_Object(_MgFactoryStub.class));
	  }

	  public static void write(org.omg.CORBA.portable.OutputStream _out, MgFactory s) {
	    _out.write_Object(s);
	  }

	  public static MgFactory narrow(org.omg.CORBA.Object obj) {
	    if (obj == null) {
	      return null;
	    } else if (obj instanceof MgFactory) {
	      return (MgFactory)obj;
	    } else if (obj._is_a(id())) {
	      _MgFactoryStub stub = new _MgFactoryStub();
	      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
	      return stub;
	    } else {
	      throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
	    }
	  }

	  public static MgFactory narrow(java.lang.Object obj) {
	    if (obj == null) {
	      return null;
	    } else if (obj instanceof MgFactory) {
	      return (MgFactory)obj;
	    } else if (obj instanceof org.omg.CORBA.Object && ((org.omg.CORBA.Object)obj)._is_a(id())) {
	      _MgFactoryStub stub = new _MgFactoryStub();
	      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
	      return stub;
	    } else {
	      throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
	    }
	  }

	  /**
	   * Unlike narrow, this skips the _is_a check and wraps any non-null reference in a stub, so a
	   * wrong type only shows up on the first call.
	   */
	  public static MgFactory unchecked_narrow(org.omg.CORBA.Object obj) {
	    if (obj == null) {
	      return null;
	    } else if (obj instanceof MgFactory) {
	      return (MgFactory)obj;
	    } else {
	      _MgFactoryStub stub = new _MgFactoryStub();
	      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
	      return stub;
	    }
	  }

	  public static MgFactory unchecked_narrow(java.lang.Object obj) {
	    if (obj == null) {
	      return null;
	    } else if (obj instanceof MgFactory) {
	      return (MgFactory)obj;
	    } else if (obj instanceof org.omg.CORBA.Object) {
	      _MgFactoryStub stub = new _MgFactoryStub();
	      stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
	      return stub;
	    } else {
	      throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
	    }
	  }
	}

/*
 * Marshals MgReturn as a CORBA enum, which is its integer code on the wire, and builds its enum
 * TypeCode once.
 */
package MG.Server.Core.MgsAPI;

import org.omg.CORBA.ORB;

public final class MgReturnHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // The order of these names must match the codes 0 to 3 in MgReturn.
      _type = ORB.init().create_enum_tc (id(), "MgReturn", new String[]
      {
        "MgReturn_SUCCESS", 
        "MgReturn_SQL_NO_DATA", 
        "MgReturn_CONNECT_NEED2CONTINUE", 
        "MgReturn_FAIL"
      });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, MG.Server.Core.MgsAPI.MgReturn s)
  {
    // Sets the type first, then writes the value into the Any's output stream.
    any.type (type ());
    write (any.create_output_stream (), s);
  }

  public static MG.Server.Core.MgsAPI.MgReturn extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:MG/Server/Core/MgsAPI/MgReturn:1.0";
  }

  public static MG.Server.Core.MgsAPI.MgReturn read (org.omg.CORBA.portable.InputStream in)
  {
    // An unknown integer from the stream throws BAD_PARAM through from_int.
    return MG.Server.Core.MgsAPI.MgReturn.from_int (in.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, MG.Server.Core.MgsAPI.MgReturn s)
  {
    out.write_long (s.value ());
  }

}

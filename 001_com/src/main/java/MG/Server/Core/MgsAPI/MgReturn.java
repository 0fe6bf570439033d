/*
 * A fixed set of four result codes, with values 0 to 3, sent over CORBA as an integer. Each code
 * has one shared instance, so from_int always returns that instance. readResolve maps deserialized
 * copies back to it, which keeps identity comparison with == valid.
 */
package MG.Server.Core.MgsAPI;

final public class MgReturn
 implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Holds the code, from 0 to 3. The -1 start value is replaced by every constructor call.
   */
  private        int __value = -1;

  public static final int _MgReturn_SUCCESS                      = 0;
  public static final MgReturn MgReturn_SUCCESS = new MgReturn(_MgReturn_SUCCESS);
  public static final int _MgReturn_SQL_NO_DATA                   = 1;
  public static final MgReturn MgReturn_SQL_NO_DATA = new MgReturn(_MgReturn_SQL_NO_DATA);
  public static final int _MgReturn_CONNECT_NEED2CONTINUE    = 2;
  public static final MgReturn MgReturn_CONNECT_NEED2CONTINUE = new MgReturn(_MgReturn_CONNECT_NEED2CONTINUE);
  public static final int _MgReturn_FAIL    = 3;
  public static final MgReturn MgReturn_FAIL = new MgReturn(_MgReturn_FAIL);

  public int value ()
  {
    return __value;
  }

  /**
   * Example: from_int(2) returns MgReturn_CONNECT_NEED2CONTINUE. Any value outside 0 to 3 throws
   * BAD_PARAM.
   */
  public static MgReturn from_int (int value)
  {
    switch (value)
    {
      case _MgReturn_SUCCESS :
        return MgReturn_SUCCESS;
      case _MgReturn_SQL_NO_DATA :
        return MgReturn_SQL_NO_DATA;
      case _MgReturn_CONNECT_NEED2CONTINUE:
        return MgReturn_CONNECT_NEED2CONTINUE;
      case _MgReturn_FAIL :
        return MgReturn_FAIL;
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

   /**
    * Throws BAD_PARAM for a code outside 0 to 3. This can only happen through a subclass, because
    * of the protected constructor.
    */
   public String toString ()
  {
    switch (__value)
    {
      case _MgReturn_SUCCESS :
        return "MgReturn_SUCCESS";
      case _MgReturn_SQL_NO_DATA :
        return "MgReturn_SQL_NO_DATA";
      case _MgReturn_CONNECT_NEED2CONTINUE:
        return "MgReturn_CONNECT_NEED2CONTINUE";
      case _MgReturn_FAIL :
        return "MgReturn_FAIL";
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  protected MgReturn (int value)
  {
    __value = value;
  }
  /**
   * Swaps a deserialized object for the matching shared constant.
   */
  Object readResolve() throws java.io.ObjectStreamException
  {
    return from_int(value());
  }
}

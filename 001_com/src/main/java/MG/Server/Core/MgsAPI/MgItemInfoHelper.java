/*
 * Static marshalling support for MgItemInfo values: conversion to and from Any, stream reads and
 * writes keyed by repository id, and a type code built once and then cached. read and write cast
 * to CORBA 2.3 streams, so plain CORBA streams raise ClassCastException.
 */
package MG.Server.Core.MgsAPI;

import org.omg.CORBA.ORB;

abstract public class MgItemInfoHelper
{
  /**
   * Null until type() first runs; after that the same TypeCode is returned on every call.
   */
  private static org.omg.CORBA.TypeCode type =null;
 public static void insert(org.omg.CORBA.Any any,
                    MG.Server.Core.MgsAPI.MgItemInfo val)
 {
      // The value supplies its own type code, so a null val throws NullPointerException here.
      any.insert_Value(val,val._type());
 }
 public static MG.Server.Core.MgsAPI.MgItemInfo extract(org.omg.CORBA.Any any)
 {
      // Throws ClassCastException if the Any holds a value of another type.
      return (MG.Server.Core.MgsAPI.MgItemInfo)any.extract_Value();
 }
 public static org.omg.CORBA.TypeCode type()
 {
   // The members below follow the order of MgItemInfo._write: any, long, five booleans, wstring
   // box, two longs, two wstring boxes, then MgDataType. The second and third wstring members use
   // a recursive type code that points back to the WStringValue box defined earlier in the list.
   if (type == null)
   {
       type=ORB.init().create_value_tc(id(), "MgItemInfo"
        ,org.omg.CORBA.VM_NONE.value, null,
       new org.omg.CORBA.ValueMember[]
        { new org.omg.CORBA.ValueMember("","IDL:*primitive*:1.0",
 "MgItemInfo","1.0", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_any)),
    null,org.omg.CORBA.PUBLIC_MEMBER.value),
   new org.omg.CORBA.ValueMember("","IDL:*primitive*:1.0", "MgItemInfo","1.0",
     ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_long)),
     null,org.omg.CORBA.PUBLIC_MEMBER.value),
   new org.omg.CORBA.ValueMember("","IDL:*primitive*:1.0",
 "MgItemInfo","1.0", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_boolean)),
    null,org.omg.CORBA.PUBLIC_MEMBER.value),
   new org.omg.CORBA.ValueMember("","IDL:*primitive*:1.0",
 "MgItemInfo","1.0", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_boolean)),
    null,org.omg.CORBA.PUBLIC_MEMBER.value),
   new org.omg.CORBA.ValueMember("","IDL:*primitive*:1.0",
 "MgItemInfo","1.0", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_boolean)),
    null,org.omg.CORBA.PUBLIC_MEMBER.value),
   new org.omg.CORBA.ValueMember("","IDL:*primitive*:1.0",
 "MgItemInfo","1.0", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_boolean)),
    null,org.omg.CORBA.PUBLIC_MEMBER.value),
   new org.omg.CORBA.ValueMember("","IDL:*primitive*:1.0",
 "MgItemInfo","1.0", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_boolean)),
    null,org.omg.CORBA.PUBLIC_MEMBER.value),
   new org.omg.CORBA.ValueMember("","IDL:omg.org/CORBA/WStringValue:1.0",
 "MgItemInfo","1.0", 
 ORB.init().create_value_box_tc(org.omg.CORBA.WStringValueHelper.id(),"WStringValue",ORB.init().create_wstring_tc(0)),
    null,org.omg.CORBA.PUBLIC_MEMBER.value),
   new org.omg.CORBA.ValueMember("","IDL:*primitive*:1.0",
 "MgItemInfo","1.0", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_long)),
    null,org.omg.CORBA.PUBLIC_MEMBER.value),
   new org.omg.CORBA.ValueMember("","IDL:*primitive*:1.0",
 "MgItemInfo","1.0", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_long)),
    null,org.omg.CORBA.PUBLIC_MEMBER.value),
   new org.omg.CORBA.ValueMember("","IDL:omg.org/CORBA/WStringValue:1.0",
 "MgItemInfo","1.0", 
 ORB.init().create_recursive_tc("IDL:omg.org/CORBA/WStringValue:1.0"),
    null,org.omg.CORBA.PUBLIC_MEMBER.value),
   new org.omg.CORBA.ValueMember("","IDL:omg.org/CORBA/WStringValue:1.0",
 "MgItemInfo","1.0", 
 ORB.init().create_recursive_tc("IDL:omg.org/CORBA/WStringValue:1.0"),
    null,org.omg.CORBA.PUBLIC_MEMBER.value),
   new org.omg.CORBA.ValueMember("","IDL:MG/Server/Core/MgsAPI/MgDataType:1.0",
 "MgItemInfo","1.0", 
 MG.Server.Core.MgsAPI.MgDataTypeHelper.type(),
    null,org.omg.CORBA.PUBLIC_MEMBER.value)}
      );
   }
   return type;
 }
 public static String id()
 {
    return "IDL:MG/Server/Core/MgsAPI/MgItemInfo:1.0";
 }
 public static MG.Server.Core.MgsAPI.MgItemInfo read(org.omg.CORBA.portable.InputStream is)
 {
    // The ORB resolves the value by this repository id, for example through a registered value
    // factory.
    return (MG.Server.Core.MgsAPI.MgItemInfo)((org.omg.CORBA_2_3.portable.InputStream)is).read_value(id());
 }
 public static void write(org.omg.CORBA.portable.OutputStream os
                    , MG.Server.Core.MgsAPI.MgItemInfo val)
 {
    ((org.omg.CORBA_2_3.portable.OutputStream)os).write_value(val, id());
 }
}

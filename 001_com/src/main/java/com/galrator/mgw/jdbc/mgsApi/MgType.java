package com.galrator.mgw.jdbc.mgsApi;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;

/**
 * Internal Database Type and its mapping to JDBC types.
 */
public class MgType {
	
   /**
    * Lengths up to which the short SQL type is reported; longer values
    * are reported with the long SQL type.
    */
   public static int minLONGVARCHAR_size = 255;
   /**
    * Both limits are read once, when MgString and MgByteArray are built below. Assigning them
    * later leaves those types unchanged.
    */
   public static int minLONGVARBINARY_size = 255;

   // return type mapping
   public int getSqlType(int length){
      // The limit is inclusive. With 255, a 255-character MgString reports VARCHAR and 256 reports
      // LONGVARCHAR. Single-type entries have Integer.MAX_VALUE as limit and always report their
      // one type.
      if (length <= _breakLen)
         return _sqlType[0];
      return _sqlType[1];
   }
   /**
    * Returns 0 for every type.
    */
   public int getScale(){return 0;};
   public int getPrecision(){return 0;};
   
   private int value;
   public int getIntValue() { return value;}
   
   private String name;
   public String getName(){return name;}

   /**
    * Marks signed types.
    */
   private boolean isSigned;
   public boolean isSigned(){ return isSigned;}
   
   /**
    * _size and _array must stay above the predefined instances, because each constructor stores
    * itself into _array during static initialisation. _size must exceed every type code.
    */
   private static int _size = 17;
   private static MgType[] _array = new MgType[_size];
   /**
    * Length limit for the short SQL type, and the short and long SQL types.
    */
   private int _breakLen;
   private int[] _sqlType = new int[2];
   /**
    * Creates MgType from its integer value.
    * If the integer value is undefined, than java.sql.SQLException is thrown.
    * 
    * @param val the integer representation of requested type
    * @return MgType derived from integer value.
    * @throws SQLException if value is undefined
    */
   public static MgType fromInt(int val) throws SQLException{
      // Only codes 0 to 16 are accepted.
      if (val<0 || val >=_size)  throw new SQLException("Unknow Type");
      else {
         return _array[val];
      }
   }

   /**
    * internal database type codes
    */
   public static final int _MgSbyte = 0;
   public static final int _MgByte = 1;
   public static final int _MgInt16 = 2;
   public static final int _MgUInt16 = 3;
   public static final int _MgInt32 = 4;
   public static final int _MgUInt32 = 5;
   public static final int _MgInt64 = 6;
   public static final int _MgUInt64 = 7;
   public static final int _MgSingle = 8;
   public static final int _MgDouble = 9;
   public static final int _MgDecimal = 10;
   public static final int _MgChar = 11;
   public static final int _MgBoolean = 12;
   public static final int _MgString = 13;
   public static final int _MgDateTime = 14;
   public static final int _MgByteArray = 15;
   public static final int _MgUndefined = 16;

   protected MgType(int val, String n, boolean sign, int sqlType){
        value = val;
        name = n;
        isSigned = sign;
        _breakLen = Integer.MAX_VALUE;
        _sqlType[0] = sqlType;
        _sqlType[1] = sqlType;
        // The type code doubles as the array slot, so codes must be unique.
        _array[val] = this;
   }
   
   protected MgType(int val, String n, int sqlTypeShort, int breakSize, int sqlTypeLong){
       value = val;
       name = n;
       // Types with separate short and long SQL types are always reported as unsigned.
       isSigned = false;
       _breakLen = breakSize;
       _sqlType[0] = sqlTypeShort;
       _sqlType[1] = sqlTypeLong;
       _array[val] = this;
  }

   
   /**
    * Predefined types; each registers itself in the lookup array.
    */
   public static final MgType MgChar      = new MgType(_MgChar, "MgChar", true, Types.TINYINT);
   public static final MgType MgSbyte     = new MgType(_MgSbyte, "MgSbyte", true, Types.TINYINT);
   public static final MgType MgByte      = new MgType(_MgByte, "MgByte", false, Types.TINYINT);
   public static final MgType MgInt16     = new MgType(_MgInt16, "MgInt16", true, Types.SMALLINT);
   public static final MgType MgUInt16    = new MgType(_MgUInt16, "MgUInt16", false, Types.SMALLINT);
   public static final MgType MgInt32     = new MgType(_MgInt32, "MgInt32", true, Types.INTEGER);
   public static final MgType MgUInt32    = new MgType(_MgUInt32, "MgUInt32", false, Types.INTEGER);
   public static final MgType MgInt64     = new MgType(_MgInt64, "MgInt64", true, Types.BIGINT);
   public static final MgType MgUInt64    = new MgType(_MgUInt64, "MgUInt64", false, Types.BIGINT);
   public static final MgType MgSingle    = new MgType(_MgSingle, "MgSingle", true, Types.REAL);
   public static final MgType MgDouble    = new MgType(_MgDouble, "MgDouble", true, Types.DOUBLE);
   public static final MgType MgDecimal   = new MgType(_MgDecimal, "MgDecimal", true, Types.DECIMAL);
   public static final MgType MgBoolean   = new MgType(_MgBoolean, "MgBoolean", false, Types.BIT);
   public static final MgType MgString    = new MgType(_MgString, "MgString", Types.VARCHAR,minLONGVARCHAR_size, Types.LONGVARCHAR);
   public static final MgType MgDateTime  = new MgType(_MgDateTime, "MgDateTime", false, Types.TIMESTAMP);
   public static final MgType MgByteArray = new MgType(_MgByteArray, "MgByteArray", Types.VARBINARY, minLONGVARBINARY_size, Types.LONGVARBINARY);
   public static final MgType MgUndefined = new MgType(_MgUndefined, "MgUndefined", true, 0);
   
   
    /**
     * Searches the collection of internal types and 
     * returns the first one matching the specified 
     * Java SQL type.
     * 
     * @param sqlType Java SQL type
     * @return a first compatible internal type.
     */
    public static MgType fromSqlType(int sqlType){
        // Scans in code order and returns the first match. TINYINT gives MgSbyte rather than
        // MgByte or MgChar, and SMALLINT gives MgInt16.
        for (int i=0; i<_size; ++i){
            MgType tmp = _array[i];
            if ( (tmp._sqlType[0] == sqlType)
                    || (tmp._sqlType[1] == sqlType) ) {
                return tmp;       
            }
        }
        return MgUndefined;
    }
	
   
   public static MgType fromObject(Object o) {
      MgType rc = MgUndefined;
      // null and unlisted classes, Character among them, give MgUndefined. java.sql.Date and
      // Timestamp extend java.util.Date, so they map to MgDateTime.
      if (o instanceof String 
           || o instanceof Reader  
      ) rc = MgString;
      else if ( o instanceof Date ) {
         rc = MgDateTime;
      }
      else if (o instanceof byte[]
           || o instanceof Byte[]
           || o instanceof InputStream
      ) rc = MgByteArray;
      else if (o instanceof Boolean){
         rc = MgBoolean;
      } else if (o instanceof Integer){
         rc = MgInt32;               
      } else if (o instanceof Double){
         rc = MgDouble;
      } else if( o instanceof BigDecimal ) {
         // fixed point
         rc = MgDecimal;
      } else if( o instanceof Long ) {
         // 64bit integer
         rc = MgInt64;
      } else if( o instanceof Byte ) {
         // integer
         rc = MgByte;
      } else if( o instanceof Short ) {
         // integer
         rc = MgInt16;
      }else if( o instanceof Float ) {
         // floating point
         rc = MgSingle;
      } 

      return rc;
   }
   
}

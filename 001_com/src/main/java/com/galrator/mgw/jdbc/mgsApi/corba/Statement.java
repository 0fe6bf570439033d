/*
 * Runs SQL through a remote CORBA statement object (IMgStatement) behind the driver's Statement
 * interface and converts values in both directions. prepare sends the SQL and reads parameter
 * metadata, createInParamValue fills parameter slots, execute sends parameter metadata, then first
 * value chunks, then the remaining chunks before running, and reads column metadata, and fetch
 * yields one row at a time. Each value is a MyValue backed either by CORBA MgItem anys or by
 * BinaryValueTag entries decoded from a single binary blob column. Large strings and byte arrays
 * move in chunks: uploads re-read the source stream and downloads are pulled lazily through
 * GetColumn. Server failures become MgServerErrorException from GetLastError, and CORBA user
 * exceptions become SQLException.
 */
package com.galrator.mgw.jdbc.mgsApi.corba;

import Ch.Elca.Iiop.GenericUserException;

import MG.Server.Core.MgsAPI.IMgStatement;
import MG.Server.Core.MgsAPI.MgDataType;
import MG.Server.Core.MgsAPI.MgDatetime;
import MG.Server.Core.MgsAPI.MgDatetimeHelper;
import MG.Server.Core.MgsAPI.MgDatetimeImpl;
import MG.Server.Core.MgsAPI.MgItem;
import MG.Server.Core.MgsAPI.MgItemHelper;
import MG.Server.Core.MgsAPI.MgItemHolder;
import MG.Server.Core.MgsAPI.MgItemImpl;
import MG.Server.Core.MgsAPI.MgItemInfo;
import MG.Server.Core.MgsAPI.MgItemInfoImpl;
import MG.Server.Core.MgsAPI.MgReturn;
import MG.Server.Core.MgsAPI._IMgStatementStub;

import _System.DBNull;
import _System.Decimal;
import _System.DecimalHelper;
import _System.DecimalImpl;

import com.galrator.mgw.jdbc.errors.MgError;
import com.galrator.mgw.jdbc.errors.MgServerErrorException;
import com.galrator.mgw.jdbc.errors.SqlState;
import com.galrator.mgw.jdbc.mgsApi.ColumnInfo;
import com.galrator.mgw.jdbc.mgsApi.MgType;
import com.galrator.mgw.jdbc.mgsApi.ParameterInfo;
import com.galrator.mgw.jdbc.mgsApi.ValueIN;
import com.galrator.mgw.jdbc.mgsApi.ValueINOUT;
import com.galrator.mgw.jdbc.mgsApi.ValueOUT;
import com.galrator.mgw.jdbc.utils.BinaryResultSet;
import com.galrator.mgw.jdbc.utils.BinaryRowTag;
import com.galrator.mgw.jdbc.utils.BinaryValueTag;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.omg.BoxedArray.System.seq1_octetHelper;
import org.omg.BoxedArray._System.seq1_octet;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.WStringValueHelper;

public class Statement implements com.galrator.mgw.jdbc.mgsApi.Statement {
	static Logger	log			= Logger.getLogger(Statement.class);

	/**
	 * Every server call goes through this object; _getOrb casts it to the generated stub, so it
	 * must be a _IMgStatementStub for parameter creation to work.
	 */
	private IMgStatement				_stmt;

	private String						_sql;
	/**
	 * Rebuilt by obtainColumnInfos after each successful execute; row values are paired with these
	 * by position.
	 */
	private Vector<ColumnInfo>			_columnInfos	= null;
	/**
	 * Maps upper-cased column names to zero-based positions; findColumn adds one.
	 */
	private HashMap<String, Integer>	_columnsNameIndex	= null;
	/**
	 * Replaced wholesale on each successful fetch; getRowValue reads from it with a one-based
	 * index.
	 */
	private Vector<ValueOUT>			_rowValues		= null;
	/**
	 * Both vectors are sized at prepare time; _paramValues slots stay null until
	 * createInParamValue fills them, and a null slot makes execute fail.
	 */
	private Vector<MyInfo>				_paramInfos		= null;
	private Vector<MyValue>				_paramValues	= null;
	
	/**
	 * Filled from GetLastError when a call fails and cleared after a successful execute or fetch;
	 * throwLastErrorException substitutes a generic error when it is null.
	 */
	private MgError 					_lastError		= null;

	public Statement(IMgStatement stmt) {
		_stmt = stmt;
	}
	
	private ORB _getOrb () {
		return ((_IMgStatementStub)_stmt)._orb();
	}

	/**
	 * Adapts one MgItemInfo to both column and parameter metadata; setters write straight into
	 * that MgItemInfo, which is the same object sendParamInfo later sends to the server.
	 */
	private class MyInfo implements ColumnInfo, ParameterInfo {
		private MgItemInfo	_mgItemInfo;

		private MyInfo(MgItemInfo mgItemInfo) {
			_mgItemInfo = mgItemInfo;
		}

		/**
		 * The DefaultValue any is read as the base name; a null, DBNull or empty value, or any
		 * failure to extract it, including a non-String value failing the cast, falls back to
		 * ItemName.
		 */
		public String getBaseName() {
			Object baseName = null;
			try {
				baseName = _mgItemInfo.DefaultValue.extract_Value();
				if (baseName == null || baseName instanceof DBNull || ((String)baseName).isEmpty()) {
					return getName();
				}
				return baseName.toString();
			}
			catch (Exception e) {
				return getName();
			}
		}

		public int getLength() {
			return _mgItemInfo.Lenght;
		}

		public MgType getMgType() throws SQLException {
			return MgType.fromInt(_mgItemInfo.Type.value());
		}

		public String getName() {
			return _mgItemInfo.ItemName;
		}

		public int getOffset() {
			return _mgItemInfo.Offset;
		}

		public String getParentName() {
			return _mgItemInfo.ParentName;
		}

		public String getSchemaName() {
			return _mgItemInfo.SchemaName;
		}

		public boolean isAutoIncrement() {
			return _mgItemInfo.IsAutoIncrement;
		}

		public boolean isDefault() {
			return _mgItemInfo.IsDefault;
		}

		public boolean isNullable() {
			return _mgItemInfo.IsNull;
		}

		public boolean isPrimary() {
			return _mgItemInfo.IsPrimary;
		}

		/**
		 * Only Direction value 2 reports read-only; every other value is treated as writable.
		 */
		public boolean isReadOnly() {
			if (_mgItemInfo.Direction == 2) {
				return true;
			}
			return false;
		}

		public boolean isUnique() {
			return _mgItemInfo.IsUnique;
		}
		
		public int getDirection() {
			return _mgItemInfo.Direction;
		}

		public void setDirection(int direction) {
			_mgItemInfo.Direction = direction;
		}

		/**
		 * Derived from the current MgType and Length, so changing either through the setters can
		 * change the reported SQL type.
		 */
		@Override
		public int getSqlType() throws SQLException {
			return getMgType().getSqlType(getLength());
		}

		@Override
		public void setLength(int length) {
			_mgItemInfo.Lenght = length;
		}

		/**
		 * The type is stored as MgDataType built from the MgType's int code; the trace lines log
		 * the value before and after the conversion.
		 */
		@Override
		public void setMgType(MgType mgType) {
			log.trace("mgType=" + mgType.getName());
			_mgItemInfo.Type = MgDataType.from_int(mgType.getIntValue());
			log.trace("_mgItemInfo.Type=" + _mgItemInfo.Type.value());
		}

		@Override
		public void setName(String name) {
			_mgItemInfo.ItemName = name;
		}

		/**
		 * No SQL type is kept; it is stored only as the MgType it maps to, and getSqlType derives
		 * it again from that.
		 */
		@Override
		public void setSqlType(int sqlType) {
			setMgType(MgType.fromSqlType(sqlType));
		}
	}

	/**
	 * Holds one column or parameter value. The MgItem constructor fills _item and the
	 * BinaryValueTag constructor fills _itemBinary, leaving the other null, and every accessor
	 * branches on which one is set. Each vector holds one entry per chunk, so the first element is
	 * the whole value for scalar types. Parameters use only _item[0], which is overwritten as each
	 * upload chunk is prepared.
	 */
	private class MyValue implements ValueINOUT {
		/**
		 * A downloaded chunk shorter than these sizes is taken as the last one.
		 * BYTEARRAY_CHUNK_SIZE also limits each byte upload chunk, while string uploads use their
		 * own 512*1024 character threshold in setStringReader.
		 */
		private static final int			BYTEARRAY_CHUNK_SIZE	= 512 * 1024;	// 512k
		private static final int			STRING_CHUNK_SIZE		= 256 * 1024 - 1;

		/**
		 * Once set, _getNextChunk makes no further GetColumn calls for this value.
		 */
		private boolean			_allDataTransferred	= false;
		private MyInfo				_info;
		private Vector<MgItem>		_item			= new Vector<MgItem>(2);
		private Vector<BinaryValueTag>	_itemBinary = null;
		/**
		 * Non-null only after a setter filled a full chunk, meaning the source may hold more data;
		 * sendParameters drains it through _putNextChunk.
		 */
		private Object				_inputStream2send;		// InputStream | Reader
		private Object				_whole;		// String | byte[] sent in chunks, set again once sent
		
		/**
		 * Reloads _item[0] by calling the same setter on the pending source; that setter clears
		 * _inputStream2send once a short chunk is read, which ends the loop in sendParameters.
		 * Example: a 1,200,000-byte stream fills 524,288 bytes first, then this call returns true
		 * for 524,288 more, then true for the last 151,424 bytes, then false. A source whose
		 * length is an exact multiple of the chunk size ends with an empty chunk.
		 */
		private boolean _putNextChunk() throws SQLException {
			if (_inputStream2send == null)
				return false;
			
			switch (getMgType().getIntValue()) {
			case MgType._MgString:
				setStringReader((Reader)_inputStream2send);
				break;
			case MgType._MgByteArray:
				setByteArrayInputStream((InputStream)_inputStream2send);
				break;
			default:
				return false;
			};
			
			return true;
		}
		
		/**
		 * Fetches the next chunk and appends it to whichever store backs this value, so getString
		 * and the readers find it by index afterwards; in the binary form the text is turned into
		 * a tag and skipped if createFrom returns null.
		 */
		private String _getNextStringChunk() throws SQLException {
			MgItem chunk = _getNextChunk();
			
			String ret = null;
			if (chunk != null) {
				ret = chunk.value.extract_Value().toString();
				if (_itemBinary != null) {
					BinaryValueTag tag = BinaryValueTag.createFrom(ret);
					if (tag != null) {
						_itemBinary.addElement(tag);
					}
				} else {
					_item.addElement(chunk);
				}
			}
			
			return ret;
		}

		/**
		 * Byte counterpart of _getNextStringChunk: the fetched octet sequence is cached the same
		 * way before it is returned.
		 */
		private byte[] _getNextByteArrayChunk() throws SQLException {
			MgItem chunk = _getNextChunk();
			
			byte[] ret = null;
			if (chunk != null) {
				ret = ((seq1_octet)chunk.value.extract_Value()).value;
				if (_itemBinary != null) {
					BinaryValueTag tag = BinaryValueTag.createFrom(ret);
					if (tag != null) {
						_itemBinary.addElement(tag);
					}
				} else {
					_item.addElement(chunk);
				}
			}
			
			return ret;
		}

		/**
		 * Decides whether more data exists by measuring the last cached chunk: only a full-size
		 * chunk leads to a GetColumn call. Example: a last string chunk of 262,143 characters
		 * triggers a fetch, while one of 1,000 characters marks the value complete and returns
		 * null.
		 */
		private MgItem _getNextChunk() throws SQLException {
			if (_allDataTransferred)
				return null;
			if (this.isNull()) {
				_allDataTransferred = true;
				return null;
			}

			// Any type code other than a string or byte array, including when getMgType throws,
			// takes the default branch and downloads nothing.
			int mgType = MgType._MgUndefined;
			try {
				mgType = _info.getMgType().getIntValue();
			}
			catch (SQLException e) {
			}
			switch (mgType) {
			case MgType._MgString:
				String val = null;
				if (_itemBinary != null) {
					val = _itemBinary.lastElement().getString();
				} else {
					val = _item.lastElement().value.extract_Value().toString();
				}
				if (val.length() < STRING_CHUNK_SIZE) {
					_allDataTransferred = true;
					return null;
				}
				break;
			case MgType._MgByteArray:
				byte[] val2 = null;
				if (_itemBinary != null) {
					val2 = _itemBinary.lastElement().getByteArray();
				} else {
					val2 = ((seq1_octet)_item.lastElement().value.extract_Value()).value;
				}
				if (val2.length < BYTEARRAY_CHUNK_SIZE) {
					_allDataTransferred = true;
					return null;
				}
				break;
			default:
				return null;
			}

			MgItemHolder i = new MgItemHolder();
			MgReturn err = MgReturn.MgReturn_FAIL;
			try {
				// The column is addressed by its Offset from the metadata, and each call returns
				// the next chunk of that column into the holder.
				err = _stmt.GetColumn(_info.getOffset(), i);
			}
			catch (GenericUserException e) {
				throwGenericUserException(e);
			}

			if (err == MgReturn.MgReturn_SUCCESS) {
				// A successful call that returns a null-kind any yields no chunk but leaves
				// _allDataTransferred unset, so a later call will ask the server again.
				if (i.value.value.type().kind().value() != TCKind._tk_null) {
					return i.value;
				}
				return null;
			}

			// Only MgReturn_FAIL raises an error; any other non-success code just ends the
			// transfer.
			if (err == MgReturn.MgReturn_FAIL) {
				throwSqlServerException();
			}
			_allDataTransferred = true;
			return null;
		}

		/**
		 * Reader over the value's chunks that walks cached chunks by index first and then pulls
		 * new ones from the server, so several readers over one value share the same cache. The
		 * constructor loads chunk 0.
		 */
		private class MgStringReader extends Reader {
			public MgStringReader() throws SQLException {
				next();
			}
			
			/**
			 * Index of the chunk now held in _currentReader; it starts at -1 so the first next()
			 * loads index 0.
			 */
			int _chunkNumber = -1;
			private StringReader _currentReader = null;
			
			/**
			 * Returns false and leaves _currentReader unchanged when there is no further chunk or
			 * the value is null.
			 */
			private boolean next() throws SQLException {
				String chunkValue;
				
				boolean ret = false;
				int tmpChunkIdx = _chunkNumber + 1;
				
				int chunkCount = 0;
				if (_itemBinary != null) {
					chunkCount = _itemBinary.size();
				} else {
					chunkCount = _item.size();
				} 

				if (tmpChunkIdx < chunkCount) {
					if (_itemBinary != null) {
						BinaryValueTag tmpItem = _itemBinary.get(tmpChunkIdx);
						chunkValue = tmpItem.getString();
					} else {
						MgItem tmpItem = _item.get(tmpChunkIdx);
						chunkValue = tmpItem.value.extract_Value().toString();
					}
				} else {
					chunkValue = _getNextStringChunk();
				}
				
				if (chunkValue != null && !isNull()) {
					_currentReader = new StringReader(chunkValue);
					_chunkNumber = tmpChunkIdx;
					ret = true;
				}
				
				return ret;
			}

			public void close() throws IOException {

			}

			/**
			 * Keeps reading across chunk boundaries until len characters are copied or the chunks
			 * run out. Example: with len 10 and 4 characters left in the current chunk, it copies
			 * 4, loads the next chunk and copies 6 more. It returns -1 only when nothing was
			 * copied and no reader remains.
			 */
			public int read(char[] cbuf, int off, int len) throws IOException {
				int ret = 0;

				if (_currentReader == null) {
					return -1;
				}
				
				do {
					int readChars = _currentReader.read(cbuf, off, len);
					if (readChars < 0) {
						try {
							if (!next()) {
								_currentReader = null;
								break;
							}
						} catch (SQLException e) {
							throw new IOException("Read failed!", e);
						}
					} else {
						len -= readChars;
						off += readChars;
						ret += readChars;
					}
				} while (len > 0);
				
				return ret == 0 && _currentReader == null ? -1 : ret;
			}
		}
		
		/**
		 * Byte counterpart of MgStringReader with the same chunk walk; only the single-byte read
		 * is defined here.
		 */
		private class MgByteArrayStream extends InputStream {
			int _chunkNumber = -1;
			private ByteArrayInputStream _currentReader = null;
			
			private MgByteArrayStream() throws SQLException {
				next();
			}
			
			private boolean next() throws SQLException {
				byte[] chunkValue;
				
				boolean ret = false;
				int tmpChunkIdx = _chunkNumber + 1;
				
				int chunkCount = 0;
				if (_itemBinary != null) {
					chunkCount = _itemBinary.size();
				} else {
					chunkCount = _item.size();
				} 

				if (tmpChunkIdx < chunkCount) {
					if (_itemBinary != null) {
						BinaryValueTag tmpItem = _itemBinary.get(tmpChunkIdx);
						chunkValue = tmpItem.getByteArray();
					} else {
						MgItem tmpItem = _item.get(tmpChunkIdx);
						chunkValue = ((seq1_octet)tmpItem.value.extract_Value()).value;
					}
				} else {
					chunkValue = _getNextByteArrayChunk();
				}
				
				if (chunkValue != null && !isNull()) {
					_currentReader = new ByteArrayInputStream(chunkValue);
					_chunkNumber = tmpChunkIdx;
					ret = true;
				}
				
				return ret;
			}

			/**
			 * At the end of a chunk it loads the next one and calls itself to return that chunk's
			 * first byte, so an empty chunk just moves on to the chunk after it.
			 */
			public int read() throws IOException {
				int ret = -1;

				if (_currentReader == null) {
					return -1;
				}
				
				int readByte = _currentReader.read();
				if (readByte < 0) {
					try {
						if (next()) {
							ret = read();
						} else {
							_currentReader = null;
							ret = -1;
						}
					} catch (SQLException e) {
						throw new IOException("Read failed!", e);
					}
				} else {
					ret = readByte;
				}
				
				return ret;
			}
		}

		/**
		 * Used for parameters and item-by-item rows; the vector starts with this single item,
		 * which later setters overwrite.
		 */
		private MyValue(MyInfo info, MgItem item) {
			_info = info;
			_item.add(item);
			_itemBinary = null;
		}

		/**
		 * Used for rows decoded from a binary result set; _item is null here, so the setters that
		 * write _item[0] need the MgItem-backed form.
		 */
		private MyValue(MyInfo info, BinaryValueTag binaryValueTag) {
			_info = info;
			_itemBinary = new Vector<BinaryValueTag>(2);
			_itemBinary.add(binaryValueTag);
			_item = null;
		}

		/**
		 * Setters store into the first any; for scalar types the any's CORBA type must match what
		 * later getters extract.
		 */
		public void setBoolean(boolean val) {
			_item.get(0).value.insert_boolean(val);
		}

		public void setByte(byte val) {
			_item.get(0).value.insert_octet(val);
		}

		/**
		 * Uses a Calendar in the default time zone; Calendar months count from 0, hence the +1,
		 * and Fraction carries milliseconds.
		 */
		public void setDate(Date val) {
			if (val == null){
				setNull();
			} else {
				MgDatetime mgdt = new MgDatetimeImpl();
				Calendar cal = Calendar.getInstance();
				cal.setTime(val);
				
				mgdt.Year = (short)cal.get(Calendar.YEAR);
				mgdt.Month = (short)(cal.get(Calendar.MONTH) + 1);
				mgdt.Day = (short)cal.get(Calendar.DAY_OF_MONTH);
				mgdt.Hour = (short)cal.get(Calendar.HOUR_OF_DAY);
				mgdt.Minute = (short)cal.get(Calendar.MINUTE);
				mgdt.Second = (short)cal.get(Calendar.SECOND);
				mgdt.Fraction = cal.get(Calendar.MILLISECOND);
				// The offset of these wall-clock fields: the zone's, plus daylight saving when it
				// applies. For +05:30, 19800000 ms gives hour 5 and minute 30; for -03:30, Java's
				// truncating division gives -3 and -30.
				int offset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
				mgdt.UtcOffsetHour = (short)(offset/(60*60*1000));
				mgdt.UtcOffsetMinutes = (short)((offset%(60*60*1000))/(60*1000));
				
				MgDatetimeHelper.insert(_item.get(0).value, mgdt);
			}
		}

		public void setDouble(double val) {
			_item.get(0).value.insert_double(val);
		}

		public void setDecimal(BigDecimal val) throws SQLException {
			if (val != null) {
				Decimal decimal = new DecimalImpl();
				decimal.fromBigDecimal(val);
				DecimalHelper.insert(_item.get(0).value, decimal);
			}
			else {
				setNull();
			}
		}

		public void setFloat(float val) {
			_item.get(0).value.insert_float(val);
		}

		/**
		 * CORBA long is 32-bit and longlong is 64-bit, so int and long map to insert_long and
		 * insert_longlong.
		 */
		public void setInt(int val) {
			_item.get(0).value.insert_long(val);
		}

		public void setLong(long val) {
			_item.get(0).value.insert_longlong(val);
		}

		public void setShort(short val) {
			_item.get(0).value.insert_short(val);
		}

		/**
		 * Clearing _whole keeps sendParameters from restoring an earlier String or byte[] after
		 * the next execute.
		 */
		public void setNull() {
			_whole = null;
			// A NULL has no further chunks, whatever value was set before it.
			_inputStream2send = null;
			_item.get(0).value.insert_Object(null);
		}

		/**
		 * The branch is chosen by the declared MgType, not by val's class. A mismatched wrapper,
		 * such as an Integer for _MgInt64, fails its cast, and the finally block then throws an
		 * SQLException in its place; string, datetime and byte-array types accept only the listed
		 * classes.
		 */
		public void setObject(Object val) throws SQLException {
			boolean success = false;
			
			try {
				if (val == null) {
					setNull();
					success = true;
				} else {
					switch (getMgType().getIntValue()){
					case MgType._MgByte:
						setByte(((Byte)val).byteValue());
						success = true;
						break;
					case MgType._MgInt16:
						setShort(((Short)val).shortValue());
						success = true;
						break;
					case MgType._MgInt32:
						setInt(((Integer)val).intValue());
						success = true;
						break;
					case MgType._MgInt64:
						setLong(((Long)val).longValue());
						success = true;
						break;
					case MgType._MgSingle:
						setFloat(((Float)val).floatValue());
						success = true;
						break;
					case MgType._MgDouble:
						setDouble(((Double)val).doubleValue());
						success = true;
						break;
					case MgType._MgDecimal:
						setDecimal((BigDecimal)val);
						success = true;
						break;
					case MgType._MgBoolean:
						setBoolean(((Boolean)val).booleanValue());
						success = true;
						break;
					case MgType._MgString:
						if (val instanceof String) {
							setString((String)val);
							success = true;
						} else if (val instanceof Reader) {
							setStringReader((Reader)val);
							success = true;
						}
						break;
					case MgType._MgDateTime:
						if (val instanceof Date) {
							setDate((Date)val);
							success = true;
						}
						break;
					case MgType._MgByteArray:
						if (val instanceof byte[]) {
							setByteArray((byte[]) val);
							success = true;
						} else if (val instanceof InputStream) {
							setByteArrayInputStream((InputStream)val);
							success = true;
						}
						break;
					default:
						success = false;
						break;
					}
				}
			} finally {
				if (!success) {
					throw new SQLException("setObject failed! The oject class name ["+val.getClass().getName()+"] is not suppurted.");
				}
			}
		}

		/**
		 * setByteArrayInputStream clears _whole, so the array is remembered only afterwards and
		 * only when it did not fit in one chunk, letting sendParameters set it again once its
		 * chunks are sent.
		 */
		public void setByteArray(byte[] x) throws SQLException {
			if (x == null) {
				setNull();
			} else {
				ByteArrayInputStream bais = new ByteArrayInputStream(x);
				setByteArrayInputStream(bais);
				_whole = _inputStream2send == null ? null : x;
			}
		}

		/**
		 * Same pattern as setByteArray: text that fits in one chunk leaves _whole null, and longer
		 * text is kept so it can be set again after sending.
		 */
		public void setString(String val) throws SQLException {
			if (val == null)
				setNull();
			else {
				StringReader sr = new StringReader(val);
				setStringReader(sr);
				_whole = _inputStream2send == null ? null : val;
			}
		}

		/**
		 * Like the other scalar getters, a null value returns a zero or false default, and the
		 * binary form reads tag 0 while the item form extracts from the first any.
		 */
		public boolean getBoolean() {
			if (isNull())
				return false;
			
			if (_itemBinary != null) {
				return _itemBinary.get(0).getBoolean();
			}

			return _item.get(0).value.extract_boolean();
		}

		public byte getByte() {
			if (isNull())
				return 0;
			
			if (_itemBinary != null) {
				return _itemBinary.get(0).getByte();
			}
			
			return _item.get(0).value.extract_octet();
		}

		public java.util.Date getDate() {
			Calendar cal = Calendar.getInstance();
			return getDate(cal);
		}

		/**
		 * Writes the server's fields into cal, so the passed calendar is modified and the result
		 * is read in cal's time zone; the UtcOffset fields are not read here.
		 */
		public java.util.Date getDate(Calendar cal) {
			if (cal == null)
				cal = Calendar.getInstance();
			 
			if (isNull())
				return null;

			if (_itemBinary != null) {
				return _itemBinary.get(0).getDate(cal);
			}

			MgDatetime mgDt = MgDatetimeHelper.extract(_item.get(0).value);
			
		    cal.set(mgDt.Year, mgDt.Month - 1, mgDt.Day,
		    		mgDt.Hour, mgDt.Minute, mgDt.Second);
	        cal.set(Calendar.MILLISECOND, mgDt.Fraction);
		    return cal.getTime(); 
		}

		public double getDouble() {
			if (isNull())
				return 0;
			
			if (_itemBinary != null) {
				return _itemBinary.get(0).getDouble();
			}

			return _item.get(0).value.extract_double();
		}

		/**
		 * A null value yields BigDecimal zero rather than null.
		 */
		public BigDecimal getDecimal() {
			if (isNull())
				return new BigDecimal(0);
			
			if (_itemBinary != null) {
				return _itemBinary.get(0).getDecimal();
			}

			Decimal mgDecimal = DecimalHelper.extract(_item.get(0).value);
			return mgDecimal.toBigDecimal();
		}

		public float getFloat() {
			if (isNull())
				return 0;
			
			if (_itemBinary != null) {
				return _itemBinary.get(0).getFloat();
			}

			return _item.get(0).value.extract_float();
		}

		public int getInt() {
			if (isNull())
				return 0;
			
			if (_itemBinary != null) {
				return _itemBinary.get(0).getInt();
			}

			return _item.get(0).value.extract_long();
		}

		public long getLong() {
			if (isNull())
				return 0;
				
			if (_itemBinary != null) {
				return _itemBinary.get(0).getLong();
			}

			return _item.get(0).value.extract_longlong();
		}

		public short getShort() {
			if (isNull())
				return 0;
			
			if (_itemBinary != null) {
				return _itemBinary.get(0).getShort();
			}

			return _item.get(0).value.extract_short();
		}

		/**
		 * Reads the cached chunks first, then relies on _getNextStringChunk appending each fetched
		 * chunk to the cache, so index i on the next pass reads the chunk just fetched.
		 */
		public String getString() throws SQLException {
			if (isNull()) {
				return null;
			}

			StringBuilder sb = new StringBuilder();
			int i = 0;
			do {
				String chunkValue = null;
				if (_itemBinary != null) {
					chunkValue = _itemBinary.get(i).getString();
				} else {
					chunkValue = _item.get(i).value.extract_Value().toString();
				}
				sb.append(chunkValue);
				i++;
			} while (i < (_itemBinary != null ? _itemBinary.size() : _item.size()) || _getNextStringChunk() != null);
			
			return sb.toString();
		}

		/**
		 * Concatenates every chunk, downloading the rest as needed; fetched chunks are cached, so
		 * a second call reads them without asking the server again.
		 */
		public byte[] getByteArray() throws SQLException {
			if (isNull()) {
				return null;
			}
			
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int i = 0;
			byte[] chunkValue;
			do {
				chunkValue = null;
				if (_itemBinary != null) {
					chunkValue = _itemBinary.get(i).getByteArray();
				} else {
					chunkValue = ((seq1_octet)_item.get(i).value.extract_Value()).value;
				}
				try {
					baos.write(chunkValue);
				} catch (IOException e) {
					throwException(e);
				}
				i++;
			} while (i < (_itemBinary != null ? _itemBinary.size() : _item.size()) || (chunkValue = _getNextByteArrayChunk()) != null);
			
			return baos.toByteArray();
		}

		/**
		 * Chooses the conversion from the column's MgType; any type not listed gives null even
		 * when the value is not null.
		 */
		public Object getObject() throws SQLException {
			Object o = null;
			if (isNull()) {
				return null;
			}
			
			switch (_info.getMgType().getIntValue()){
			case MgType._MgByte:
				o = new Byte(getByte());
				break;
			case MgType._MgInt16:
				o = new Short(getShort());
				break;
			case MgType._MgInt32:
				o = new Integer(getInt());
				break;
			case MgType._MgInt64:
				o = getLong();
				break;
			case MgType._MgSingle:
				o = getFloat();
				break;
			case MgType._MgDouble:
				o = getDouble();
				break;
			case MgType._MgDecimal:
				o = getDecimal();
				break;
			case MgType._MgBoolean:
				o = new Boolean(getBoolean());
				break;
			case MgType._MgString:
				o = getString();
				break;
			case MgType._MgDateTime:
				o = getDate();
				break;
			case MgType._MgByteArray:
				o = getByteArray();
				break;
			default:
				break;
			}
			
			return o;
		}

		/**
		 * Checks the last cached chunk; for single-chunk values that is the only one.
		 */
		public boolean isNull() {
			if (_itemBinary != null) {
				return _itemBinary.lastElement().isNull();
			}
			
			if (_item.lastElement().value.type().kind().value() == TCKind._tk_null)
				return true;

			return false;
		}

		public MgType getMgType() throws SQLException {
			return _info.getMgType();
		}

		/**
		 * Each call returns a new stream that starts again from chunk 0.
		 */
		public InputStream getByteArrayInputStream() throws SQLException {
			if (isNull()) {
				return null;
			}
			return new MgByteArrayStream();
		}

		public Reader getStringReader() throws SQLException {
			if (isNull()) {
				return null;
			}
			return new MgStringReader();
		}

		/**
		 * Reads 32,767 characters at a time until at least 512*1024 characters are gathered, and
		 * stores them as a wide string in _item[0]. The count can overshoot: 16 full reads give
		 * 524,272, so a 17th is needed and the chunk holds 557,039 characters. Reaching the
		 * threshold keeps the reader pending for _putNextChunk; stopping earlier marks the upload
		 * finished.
		 */
		public void setStringReader(Reader x) throws SQLException {
			final int chunkSize = 32767;
			
			_whole = null;
			if (x == null) {
				setNull();
				return;
			}
			
			try {
				StringWriter sw = new StringWriter(chunkSize);
				int readChars = 0;
				char[] chunk = new char[chunkSize];
				do {
					int readChunkSize = x.read(chunk);
					if (readChunkSize <= 0) {
						break;
					}
					readChars += readChunkSize;
					sw.write(chunk, 0, readChunkSize);
				} while (readChars < 512 * 1024);
				
				WStringValueHelper.insert(_item.get(0).value, sw.toString());
				
				if (readChars < 512 * 1024) {
					_inputStream2send = null; // finish
				} else {
					_inputStream2send = x; // send next chunk
				}
			} catch (SystemException e) {
				throwException(e);
			} catch (IOException e) {
				throwException(e);
			}
			
		}

		/**
		 * Reads 64K at a time until BYTEARRAY_CHUNK_SIZE is reached, which takes eight full reads;
		 * shorter reads from the source can push a chunk slightly over. A full chunk keeps the
		 * stream pending, and a short one ends the upload.
		 */
		public void setByteArrayInputStream(InputStream x)
				throws SQLException {
			final int chunkSize = 64 * 1024;
			
			_whole = null;
			if (x == null) {
				setNull();
				return;
			}
			
			try {
				ByteArrayOutputStream baos = new ByteArrayOutputStream(chunkSize);
				int readBytes = 0;
				byte[] chunk = new byte[chunkSize];
				do {
					int readChunkSize = x.read(chunk);
					if (readChunkSize <= 0) {
						break;
					}
					readBytes += readChunkSize;
					baos.write(chunk, 0, readChunkSize);
				} while (readBytes < BYTEARRAY_CHUNK_SIZE);
				
				seq1_octetHelper.insert(_item.get(0).value, baos.toByteArray());
				
				if (readBytes < BYTEARRAY_CHUNK_SIZE) {
					_inputStream2send = null; // finish
				} else {
					_inputStream2send = x; // send next chunk
				}
			} catch (SystemException e) {
				throwException(e);
			} catch (IOException e) {
				throwException(e);
			}
		}
	}

	/**
	 * Calls SetCurrentRowIndex(true) on the server; a GenericUserException becomes SQLException
	 * and every other exception is ignored.
	 */
	public void close() throws SQLException {
		try {
			if (_stmt != null)
				_stmt.SetCurrentRowIndex(true);
		}
		catch (GenericUserException e) {
			throwGenericUserException(e);
		}
		catch (Exception e) {
		}
	}

	/**
	 * On success the parameter metadata is read again, which discards any parameter values set
	 * before this call.
	 */
	public void prepare(String sql) throws SQLException {
		_sql = sql;
		try {
			MgReturn ret = _stmt.Prepare(_sql);
			if (ret == MgReturn.MgReturn_SUCCESS) {
				obtainParameterInfos();
			}
			else {
				throwSqlServerException();
			}
		}
		catch (GenericUserException e) {
			throwGenericUserException(e);
		}
	}

	private void throwGenericUserException (GenericUserException e) throws SQLException {
		throw new SQLException(e.name + ":" + e.message, e);
	}
	
	private void throwException (Exception e) throws SQLException {
		throw new SQLException(e.toString(), e);
	}
	
	/**
	 * Always throws; when GetLastError itself fails, _lastError keeps its earlier content, or the
	 * generic error is used when it is null.
	 */
	private void throwSqlServerException () throws SQLException {
		try {
			_lastError = new MgErrorCorba(_stmt.GetLastError());
		} catch (GenericUserException e) {
			
		}
		
		throwLastErrorException(null);
	}
	
	/**
	 * The fallback error reports SQLSTATE HY000, vendor code -1 and empty exception details.
	 */
	private void throwLastErrorException (Throwable cause) throws SQLException {
		if (_lastError == null) {
			_lastError = new MgError() {
				SqlState _stat = SqlState.SQL_HY000;
				@Override
				public int getVendorErrorCode() {
					return -1;
				}
				@Override
				public SqlState getSqlState() {
					return _stat;
				}
				@Override
				public String getMessage() {
					return _stat.getDescription();
				}
				@Override
				public String getExceptionStackTrace() {
					return "";
				}
				@Override
				public String getExceptionMessage() {
					return "";
				}
			};
		}
		
		if (cause == null)
			throw new MgServerErrorException(_lastError);
		else
			throw new MgServerErrorException(_lastError, cause);
	}

	/**
	 * Sends parameter metadata, then first chunks, then the remaining chunks, all before Execute;
	 * brs is cleared first so fetch cannot return rows buffered from the previous result.
	 */
	public void execute() throws SQLException {
		try {
			sendParamInfo();
			sendParameters();

			brs = null;
			MgReturn ret = _stmt.Execute();
			if (ret == MgReturn.MgReturn_SUCCESS) {
				obtainColumnInfos();
				_lastError = null;
			}
			else {
				throwSqlServerException();
			}
		}
		catch (GenericUserException e) {
			throwGenericUserException(e);
		}
	}

	/**
	 * Any unset parameter stops execution before anything is sent; the array holds the same
	 * MgItemInfo objects that MyInfo setters changed.
	 */
	private void sendParamInfo() throws SQLException {
		if (_paramValues != null && _paramValues.size() > 0) {
			MgItemInfo[] array = new MgItemInfo[_paramValues.size()];
	
			for (int i = 0; i < _paramValues.size(); i++) {
				MyValue tmp = _paramValues.get(i);
				if (tmp == null) {
					throw new SQLException("One or more paramters was not set.");
				}
				
				array[i] = tmp._info._mgItemInfo;
				log.trace("i="+i+"array[i]="+array[i].Type.value());
			}
			
			_stmt.Parameters(array);
		}
	}

	private void sendParameters() throws SQLException, GenericUserException {
		if (_paramValues != null && _paramValues.size() > 0) {
			MgItem[] array = new MgItem[_paramValues.size()];
			for (int i = 0; i < _paramValues.size(); i++) {
				MyValue tmp = _paramValues.get(i);
				if (tmp == null) {
					throw new SQLException("One or more paramters was not set.");
				}
				
				// Only the first item goes in this batch; for long values it holds the first
				// chunk, and the loop below sends the rest.
				array[i] = _paramValues.get(i)._item.get(0);
			}
			
			_stmt.ParameterValues(array);

			// handle big fields
			for (int i = 0; i < _paramValues.size(); i++) {
				MyValue tmp = _paramValues.get(i);
				// First chunks of all parameters go out together in ParameterValues above. Each
				// remaining chunk is then refilled into _item[0] and sent per parameter with a
				// zero-based index. A String or byte[] value is then set again, so the next
				// execute sends it whole.
				Object whole = tmp._whole;
				while (tmp._putNextChunk()){
					_stmt.SetParameter(i, tmp._item.get(0), true);
				}
				if (whole != null) {
					tmp.setObject(whole);
				}
			}
		}
	}

	/**
	 * Column names are upper-cased for lookup; when two columns share a name the later one
	 * overwrites the earlier entry, so findColumn returns the later position. A null array gives
	 * an empty column list.
	 */
	private void obtainColumnInfos() {
		MgItemInfo[] ci = _stmt.Columns();
		if (ci != null) {
			int ciCount = ci.length;
			_columnInfos = new Vector<ColumnInfo>(ciCount);
			_columnInfos.setSize(ciCount);
			_columnsNameIndex = new HashMap<String, Integer>(ciCount);
	
			for (int i = 0; i < ciCount; i++) {
				ColumnInfo element = new MyInfo(ci[i]);
				_columnInfos.set(i, element);
				_columnsNameIndex.put(element.getName().toUpperCase(), i);
			}
		}
		else {
			_columnInfos = new Vector<ColumnInfo>();
		}
	}

	/**
	 * Each server-described parameter gets a MyInfo, and every value slot starts null until
	 * createInParamValue fills it.
	 */
	private void obtainParameterInfos() {
		MgItemInfo[] ci = _stmt.Parameters();
		int piCount = ci.length;
		_paramInfos = new Vector<MyInfo>(piCount);
		_paramInfos.setSize(piCount);
		_paramValues = new Vector<MyValue>(piCount);
		_paramValues.setSize(piCount);
		for (int i = 0; i < piCount; i++) {
			MyInfo element = new MyInfo(ci[i]);
			_paramInfos.set(i, element);
		}
	}

	/**
	 * Rows buffered in a binary result set are returned first; the server is asked to Fetch only
	 * after that buffer runs out. MgReturn_SQL_NO_DATA ends the rows, and any other non-success
	 * code throws.
	 */
	public boolean fetch() throws SQLException {
		try {
			boolean needsToFetchServer = true;
			if (brs != null) {
				if (_fillRowValuesFromBinaryRS()) {
					return true;
				}
			}
			MgReturn ret = _stmt.Fetch();
			if (ret == MgReturn.MgReturn_SUCCESS) {
				obtainRowValues();
				_lastError = null;
				return true;
			}
			else if (ret == MgReturn.MgReturn_SQL_NO_DATA) {
				_lastError = null;
				return false;
			}

			throwSqlServerException();
		}
		catch (GenericUserException e) {
			throwGenericUserException(e);
		}
		return false;
	}

	/**
	 * Holds every row decoded from one binary blob column; execute resets it, and obtainRowValues
	 * replaces it.
	 */
	private BinaryResultSet		brs		= null;

	/**
	 * With exactly one column, or while a binary set is already in use, it tries to read items[0]
	 * as a nested MgItem holding an octet sequence and decode it into rows, loading the first one.
	 * Any exception leaves brs as it was, and when brs is null the items become plain MyValue
	 * objects, one per column.
	 */
	private void obtainRowValues() {
		MgItem[] items = _stmt.ColumnValues();
		int iCount = items.length;
		if (brs != null || iCount == 1) {
			try {
				MgItem tmpItem = MgItemHelper.extract(items[0].value);
				byte[] val = ((seq1_octet)tmpItem.value.extract_Value()).value;
				brs = new BinaryResultSet(ByteBuffer.wrap(val));
				_fillRowValuesFromBinaryRS(); // first row
			} catch (Exception e) {
				// not a binary result set, values are read item by item below
			}
		}
		if (brs == null) {
			_rowValues = new Vector<ValueOUT>(iCount);
			_rowValues.setSize(iCount);
			for (int i = 0; i < iCount; i++) {
				MyValue element = new MyValue((MyInfo)_columnInfos.get(i), items[i]);
				_rowValues.set(i, element);
			}
		}
	}
	
	/**
	 * Pairs tag i with column info i for each tag in the next row. At the end of the buffer it
	 * returns false and leaves the previous _rowValues in place.
	 */
	private boolean _fillRowValuesFromBinaryRS() throws SQLException {
		if (brs == null) {
			throw new SQLException("Invalid call.");
		}
		boolean rs = false;
		BinaryRowTag brt = brs.getNextRow();
		
		if (brt == null) {
			return false;
		}
		
		int iCount = brt.count();
		_rowValues = new Vector<ValueOUT>(iCount);
		_rowValues.setSize(iCount);
		for (int i = 0; i < iCount; i++) {
			MyValue element = new MyValue((MyInfo)_columnInfos.get(i), brt.get(i));
			_rowValues.set(i, element);
		}
		return true;
	}

	/**
	 * The index is one-based, so column 1 reads element 0.
	 */
	public ValueOUT getRowValue(int columnIndex) {
		return _rowValues.get(columnIndex - 1);
	}

	public int getColumnCount() {
		return _columnInfos.size();
	}

	public ColumnInfo getColumnInfo(int columnIndex) {
		return _columnInfos.get(columnIndex - 1);
	}

	/**
	 * The lookup is case-insensitive through upper-casing; the result is one-based, or -1 when the
	 * name is unknown.
	 */
	public int findColumn(String columnName) {
		columnName = columnName.toUpperCase();
		if (_columnsNameIndex.containsKey(columnName)) {
			return _columnsNameIndex.get(columnName) + 1;
		}

		return -1;
	}

	public int getParameterCount() {
		if (_paramInfos != null) {
			return _paramInfos.size();
		}
		return 0;
	}

	public ParameterInfo getParameterInfo(int columnIndex) {
		return null;
	}

	public ValueINOUT createInOutParamValue(int columnIndex, MgType mgType) {
		return null;
	}

	public ValueINOUT createInOutParameter(int columnIndex, ParameterInfo paramInfo) {
		return null;
	}

	/**
	 * The index is one-based; example: index 2 uses slot 1 and sets Offset to 2. The first call
	 * for a slot replaces the server-described metadata with a new MgItemInfo that carries only
	 * the given type, the offset and an empty default, and later calls return that same value
	 * without applying mgType again.
	 */
	public ValueIN createInParamValue(int index, MgType mgType) throws SQLException {
		if (index > _paramInfos.size()) {
			throw new SQLException("Parameter index is out of range");
		}
		
		MyInfo info;
		MyValue value = _paramValues.get(index - 1);
		if (value == null) {
			MgItem mgItem = new MgItemImpl();
			mgItem.value = _getOrb().create_any();
			info = _paramInfos.get(index - 1);
			info._mgItemInfo = new MgItemInfoImpl();
			info.setMgType(mgType);
			info._mgItemInfo.Offset = index;
			info._mgItemInfo.DefaultValue = _getOrb().create_any();
			value = new MyValue(info, mgItem);
			_paramValues.set(index - 1, value);
		}
		
		return value;
	}

	public ValueIN createInParameter(int columnIndex, ParameterInfo paramInfo) {
		return null;
	}

	public ValueOUT createOutParamValue(int columnIndex, MgType mgType) {
		return null;
	}

	public ValueOUT createOutParameter(int columnIndex, ParameterInfo paramInfo) {
		return null;
	}

	public ParameterInfo createParameterInfo() {
		return null;
	}

	public ValueINOUT getInOutParamValue(int columnIndex) {
		return null;
	}

	public ValueIN getInParamValue(int columnIndex) {
		return null;
	}

	public ValueOUT getOutParamValue(int columnIndex) {
		return null;
	}

	/**
	 * Returns the server's row count; a GenericUserException is turned into SQLException.
	 */
	@Override
	public int getRowCount() throws SQLException {
		int ret = 0;
		try {
			ret = _stmt.GetRowCount();
		} catch (GenericUserException e) {
			throwGenericUserException(e);
		}
		return ret;
	}
}

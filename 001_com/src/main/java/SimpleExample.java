/*
 * Runs small checks against a JDBC driver that is loaded by class name. main loads the driver,
 * calls setUp to open the shared connection in m_conn, and passes that connection to query, which
 * prints every row of one table; the connection is closed in finally. The other public methods are
 * not called from main. Most of them read m_conn, so setUp must run first. They send inserts,
 * selects, metadata lookups and EXEC calls, print what comes back to standard output, and mostly
 * close their statements in finally blocks.
 */
import com.galrator.mgw.jdbc.utils.QCmd;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.TimeZone;

public class SimpleExample {

	public static void main(String[] args) throws ClassNotFoundException {
		SimpleExample test = new SimpleExample();
		
		// Loading the driver class lets it register with DriverManager, which setUp needs before
		// it can resolve the jdbc:MgDriver URL.
		Class.forName("com.galrator.mgw.jdbc.MgDriver");
		try
		{
			// setUp must come first, because query is handed m_conn and would otherwise get null.
			test.setUp();
			
			test.query(test.m_conn, "select * from accounts");
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		} catch(Exception e) {
			e.printStackTrace();
		}
		finally 
		{
			if ( test.m_conn!=null )
				try {
					test.m_conn.close();
					// Setting the field to null after closing leaves no reference to a closed
					// connection on the object.
					test.m_conn = null;
				} catch (SQLException e) {
					e.printStackTrace();
				}
		}
		
	
		System.out.println("done");
		
	}
	
	/**
	 * Opens a connection, runs one query and closes it, 2500 times over, then prints the wall time
	 * in seconds. Each pass overwrites m_conn, so after return the field holds a closed
	 * connection.
	 */
	public void connectionSpeedTest() throws SQLException
	{
		// test connection speed
		long start = System.currentTimeMillis();
		
		for ( int i=0; i<2500; i++ )
		{
			m_conn = DriverManager.getConnection("jdbc:MgDriver:UID=administrator;ACC=EX2007o2010;HOST=172.20.193.27;PWD=PASSWORD;SSL=false");
			try {
				query(m_conn, "Select * from contact");
			} finally {
				// Closing in finally means a failed query does not leave that pass's connection
				// open before the exception ends the loop.
				m_conn.close();
			}
		}
		
		long end = System.currentTimeMillis();
		
		// Dividing by 1000.0 gives a fractional result, so an elapsed 12345 ms prints as 12.345s.
		System.out.println("time: "+(end-start)/1000.0+"s");
	}
	
	public final String key = "YIIGFQYJKoZIhvcSAQICAQBuggYEMIIGAKADAgEFoQMCAQ6iBwMFAAAAAACjggR5YYIEdTCCBHGgAwIBBaEcGxpDUk9TU05BVElPTkFMU09MVVRJT05TLkNPTaI8MDqgAwIBAqEzMDEbCG1nc2VydmVyGyVjbnNjLXdzMDAxLmNyb3NzbmF0aW9uYWxzb2x1dGlvbnMuY29to4IEDDCCBAigAwIBF6EDAgETooID+gSCA/ZODO23JyHtaYibtK0rrATb39nwjHqIX4VuBj5E7Rcr0s4jUoj3dHJZs7RMHbzQ8Yn1TIxBg4zWe9j5LF9BeVIndmPSdE/Kaw8UF+duXU96Tmo2qTODAs43hVbEJoQu+IiMKDwzwq0hq9sGfcvwsln2AwwR1gFLz0fX4M7u2MHCkz54M5WXmG8RQ3A22V7UzQMZYHc6nKOiMn5D15xbbmQCky4S8RDsyWgORwtf7H2K/r+hDyWLMc84JaRqM8aJzfudrbrML88m0nGbtWnXKuGmrQlIFDyzze4hpWMVKE06COtM7N3A7F87uGp/m1ZayAE/cM5I93Tnf+zjsxTuPL1wMBvhwpe2clsWM5y2z/DTxsCfCp/tsoPgiFDtErAZkB4wLB0MiSrtQkujR+Hf7pGk7X1fn6/Od5WQm2a9Nzc8K+6kZaIbAIUIpAmgsr0RlSJ4TPkVVyiE3xB/W6qCJnp3hDndcZlS0yAbIIUXB5jxEnfaIgWgjL2ZNB6Qf69eHEAnCSQsx4TD/4qSUaXTDKgeNpaFR00q4LbcteaV5V8rP7f92/H7t9WEQkP2hO7JWIhTRMzIcP2UOlagec61T9sfJPwEoDh0lZFIGYBkA3LCOEpIXOKh/o4F6FyiVvSsOIYvkMsI4a6eaPvGAPBA/CUSoRS9dXFeAHcGqUeH7A8f22fL+jrBgXbODVMQqWU72rN2q5NWO8vOgwp3KSK+/4oyC3U3oeWvqe4yA3P655MhRp8ATsH9S6E6N9OarHufZMjR8tUXki1SlNoz8nwjeDBSFkn2p4mFWdxmFFalNcn14OTjp5Ps1eN+ObaH8HwR8J+chM8s29XHPkvtItuqtsumwV+2T6LIHYyAqbOsDpUQ4akyuoxRWfTm7Ke9HiSruA2A4O5vdXsPoj9bgza81IuPEJ23IPCkDKzKLcNePvPMjAvq1OK4EbYX7U3EMv3yRR7AAM5bDrFhizCTssMELQ9VhfkiKZ8QV5JlwJMmNPZspPNkmbjOMjUhUJpHLDIKvcfVSDL8ZfYLe4D3e2ou3lSPrfzvfs96NpE09mvD3qw4YN7nAUqRbxGrwWkTj4S+RuMpAUwuxHKoRtqBPYkGVSdciuT6+1fDXIhpDsRQT+/IJ0sEAYXuvW6011QGWrxh2gDrFUHhhHWsyk2boCiiFn+PdBnhZ1jLSzU1PfHDWBGUM87oa8g3BImouJSD/E0zAQTMi2BhmFVsbgNKD5h0BPFWcOFJ5vxUrrNtSJAPaqyCiMoYOD828TVNT9+Hm2uF1SXNpbW2Qfq3ZhdFJBbbMuhSDrxBcJyPOQqwhY8dQ+m9A75V7TXfYfK/YqrVJoLf7BmxTOHLASCkggFsMIIBaKADAgEXooIBXwSCAVvoJREx0tJYSG8i3cpEqwc4f3AZe433IplnPpcyk1kwLF3WT+lrp9H698aYtTqwTk/6UVKvqkpodyPKj/OJ0C0CQI74TM3jKW5W/DnQ53Nhv2eS/P2CLooFj7Bn9hOsBiU1C4AHbUcCxx9uZzCKsQzKy34KTS3FSUJWdWzyNtNBKeg3X0MuFPIFwpPBmQY5l4CkUtgtponuBYpt9IUBDDi6KbE6ZkdIjqBJ+aLPgIFz85naGhE7L96G1piuHWa+zNe2NWvNuDeP7+W979BEG+1UV2vPKhJ4XTOdD+kQzFuf00j06reaItJ88T9sc++VBE6c4KdUDIAC4g7XFkIoH6MFILg50EnwQ7n/6iD5mufFPQbJmbqWSBNE56pSBbtdDH0gvv1SRePrCO+t5qw/cZvOvHIAmx190/pdcOJ9ormks5Bh9Vo2rRvM6HQ3r792YXXIlqNN1vR7ATC2pA==";
	
	public Connection m_conn;
	public Connection m_conn1;
	private static Properties props;
	
	public void regexTest()
	{
		// The first group matches a line that starts with "package:" and the package prefix. The
		// second matches a Stack line whose PN= field holds that package and whose L= field is
		// followed by the jar name, so line31, where the name is cut short, matches only through
		// the PN part.
		String appInfoCondition = "(package: net\\.sourceforge\\.squirrel_sql)|(Stack .*PN=net\\.sourceforge\\.squirrel_sql.*L=.*squirrel-sql.*)"; 
		
		String line1 = "perky";
		String line2 = "package: net.sourceforge.squirrel_sql.client.gui.db";
		String line21 = "package: net.sourceforge.squirrel_sql.client.gui.db.abc";
		String line3 = "Stack [4] CN=net.sourceforge.squirrel_sql.client.mainframe.action.OpenConnectionCommand PN=net.sourceforge.squirrel_sql.client.mainframe.action L=file:/C:/Users/jdoe/Documents/squirrel/squirrel-sql.jar S=NULL";
		String line31 = "Stack [5] CN=net.sourceforge.squirrel_sql.client.mainframe.action.Create PN=net.sourceforge.squirrel_sql.client.mainframe.action L=file:/C:/Users/jdoe/Documents/squirrel/squirrel-sql.ja S=NULL"; 
			
		
		// The table is keyed by each string's hashCode, so two lines with equal hashes keep only
		// the last one put. Iteration follows hash order, not the order of the put calls.
		Hashtable<Integer, String> info = new Hashtable<Integer, String>();
		
		info.put(line1.hashCode(), line1);
		info.put(line2.hashCode(), line2);
		info.put(line3.hashCode(), line3);
		info.put(line21.hashCode(), line21);
		info.put(line31.hashCode(), line31);
		
		QCmd cmd = new QCmd(appInfoCondition, "G[0](C=2);G[1](C=2,FS=1)");
		
		Iterator<String> it = info.values().iterator();
		boolean continueProcessing = true;
		
		// Feeding stops at the first message for which process returns false, and any messages
		// left over are never seen.
		while(it.hasNext() && continueProcessing)
		{
			String msg = it.next();
			continueProcessing = cmd.process(msg);
		}	
		
		cmd.getId();
		cmd.getResult();
		toString();
		
	}
	
	public void createNote(String subject, String body) throws SQLException {
		PreparedStatement stmt = null;
		try {
			String sql = "insert into Note (Subject, body) values (?, ?)";
			stmt = m_conn.prepareStatement(sql);
			stmt.setString(1, subject);
			stmt.setString(2, body);
			stmt.executeUpdate();
		} finally {
			if (stmt != null)
				stmt.close();
		}
	}
	
	public void createAppointment(String subject, String body) throws SQLException {
		PreparedStatement stmt = null;
		try {
			String sql = "insert into Appointment (StartDate,EndDate, Subject, body) values (?,?, ?, ?)";
			stmt = m_conn.prepareStatement(sql);
			// Both dates come from separate Calendar.getInstance calls, so the end is 30*60*1000 =
			// 1,800,000 ms, or 30 minutes, after the moment it is computed, not after the start
			// value exactly.
			stmt.setDate(1, new Date(Calendar.getInstance().getTimeInMillis()));			
			stmt.setDate(2, new Date(Calendar.getInstance().getTimeInMillis()+30*60*1000));			
			stmt.setString(3, subject);
			stmt.setString(4, body);
			stmt.executeUpdate();
		} finally {
			if (stmt != null)
				stmt.close();
		}
	}
	
	/**
	 * Fills the m_conn field that createNote, createAppointment, query from main and the test
	 * methods all rely on. If getConnection throws, m_conn stays null.
	 */
	public void setUp() throws Exception {
		m_conn = null;
		m_conn = DriverManager.getConnection("jdbc:MgDriver:UID=administrator;ACC=ACCOUNT_ADMINISTRATION;HOST=workstation.example;PWD=PASSWORD;SSL=false");
	}

	public void testSelectTimestamps() throws Exception
	{
		PreparedStatement l_stmt = null;
		try
		{
			l_stmt = m_conn.prepareStatement("SELECT ID," +
															   			   " SUBJECT," +
															   			   " BODY," +
															   			   " STARTDATE," +
															   			   " ENDDATE," +
															   			   " FKUSERMAILBOXEMAIL" +
											  				     " FROM APPOINTMENT");
			ResultSet l_rs = l_stmt.executeQuery();
			
			System.out.println(TimeZone.getDefault());
			
			while (l_rs.next())
			{
				// A new calendar is made for each row so that each calendar-taking getter gets a
				// fresh Calendar to interpret the stored value in that zone. Each value is read
				// both with and without the calendar, and the two are printed side by side.
				Calendar l_cal = Calendar.getInstance(TimeZone.getTimeZone("Europe/Lisbon"));				
				
				String id = l_rs.getString("ID");
				String subject = l_rs.getString("SUBJECT");
				Date l_start = l_rs.getDate("STARTDATE");
				Date l_start1 = l_rs.getDate("STARTDATE", l_cal);
				
				Time l_start_t = l_rs.getTime("STARTDATE");
				Time l_start_t1 = l_rs.getTime("STARTDATE", l_cal);
				
				// Position 4 is STARTDATE and position 5 is ENDDATE, counted through the select
				// list above, so the index reads and the name reads hit the same columns.
				Timestamp l_ts = l_rs.getTimestamp(4);
				Timestamp l_ts1 = l_rs.getTimestamp(4, l_cal);
				
				System.out.println(l_start_t.toString()+"\t\t" + l_start_t1.toString());
				System.out.println(l_start.toString()+"\t\t" + l_start1.toString());
				System.out.println(l_ts.toString()+"\t" + l_ts1.toString());
	
				l_ts = l_rs.getTimestamp(5, l_cal);
				
				l_ts = l_rs.getTimestamp("ENDDATE");
				l_ts = l_rs.getTimestamp("ENDDATE", l_cal);
			}
			
			l_rs.close();
			
		}
		catch (Exception l_e)
		{
			l_e.printStackTrace();
		}
		finally
		{
			// Closing the statement also closes its result set, when a row failed too.
			if (l_stmt != null)
				l_stmt.close();
		}
	}
	
	/**
	 * Inserts a note, reads back the identity it generated, and prints the subject of the row with
	 * that ID. Any failure, including the missing-ID exception thrown below, is caught here and
	 * only printed.
	 */
	public void testPreparedStatement() throws Exception
	{
		try
		{
			StringBuilder l_sbuf = new StringBuilder();
			l_sbuf.append("INSERT INTO ")
				  .append("NOTE ")
				  .append("(SUBJECT, BODY) ")
				  .append("VALUES (?, ?)");
			
			PreparedStatement l_stmt = m_conn.prepareStatement(l_sbuf.toString());
			l_stmt.setString(1, "Test Note 1");
			l_stmt.setString(2, "Test Note 2");
			l_stmt.executeUpdate();
			l_stmt.close();
			
			l_stmt = m_conn.prepareStatement("SELECT SCOPE_IDENTITY()");
			ResultSet l_rs = l_stmt.executeQuery();
			
			if ( l_rs.next() )
			{
				// The ID is read as a string and bound back as a string, so no numeric type has to
				// match between the two statements.
				String l_strId = l_rs.getString(1);
				
				l_rs.close();
				l_stmt.close();
				
				l_stmt = m_conn.prepareStatement("SELECT ID," +
						   			   " SUBJECT," +
						   			   " PARENTNAME," +
						   			   " BODY," +
						   			   " FKUSERMAILBOXEMAIL" +
		  			     " FROM NOTE" +
	  			     " WHERE ID = ?");
				
				l_stmt.setString(1, l_strId);
				
				l_rs = l_stmt.executeQuery();
				
				while (l_rs.next())
				{
					System.out.println(l_rs.getString(2));
				}
					
				l_rs.close();
				l_stmt.close();
			}
			else
			{
				throw new Exception("Unable to determine ID of new note.");
			}
		}
		catch (Exception l_e)
		{
			l_e.printStackTrace();
		}
	}
	
	/**
	 * The catalog and schema are passed straight on as the catalog and schema pattern of
	 * DatabaseMetaData.getSchemas. Per JDBC, column 1 is TABLE_SCHEM and column 2 is
	 * TABLE_CATALOG. Rows are counted from 0 in the output.
	 */
	public void getSchemas(String catalog, String schema) throws Exception
	{
		System.out.println("catalog:"+catalog+" schema:"+schema);
		ResultSet rs = m_conn.getMetaData().getSchemas(catalog, schema);
		
		int i =0;
		while (rs.next()) {
			System.out.println("row:"+i+" '"+rs.getObject(1)+"', '"+rs.getObject(2)+"'");
			i++;
		}
		rs.close();
	}

	
	public void testCallableStatement() throws Exception
	{
		try
		{
			// The call is given in EXEC form with two bound parameters, a message ID string and a
			// flag, and only the first column of each returned row is printed.
			CallableStatement l_cstmt = m_conn.prepareCall("EXEC SP_SELECT_ATTACHMENTS ?, ?");
			l_cstmt.setString(1, "AAMkADc0M2QzNWU2LTgyZDctNDFjYS1hMjNiLTY0N2EzNTg0ZGVmMABGAAAAAACz7pdTETgYQb9Pb2Xxt9ZmBwBx6L9Ua771TJIaThCK0SxCAAAAi0B7AAC98hwearZ4Qox/7iiYtPSyAAHuSRAMAAA=");
			l_cstmt.setBoolean(2, true);
			ResultSet l_rs = l_cstmt.executeQuery();
			while (l_rs.next())
				System.out.println(l_rs.getString(1));
			
			l_rs.close();
			l_cstmt.close();
			
		}
		catch (Exception l_e)
		{
			l_e.printStackTrace();
		}
	}

	public void testFN1() throws Exception {
		try {
			String p_strMsgId = "AAMkAGEwNzAwOWEwLTIyN2UtNDI3ZS05ZTViLWY2ZGYwNGJjMzJiZgBGAAAAAADaSW76mtBSS6LITIhZ8mz9BwCn2JXQzaUET44AKzvfRPy5AAAAAAARAACn2JXQzaUET44AKzvfRPy5AABXmv4cAAA=";
			byte[] l_bytes = new byte[0];
			// The empty byte array and the 0 fill the input slots of the call. The procedure is
			// expected to return a row that has more than one column and includes OutBuffer.
			CallableStatement l_cstmt = m_conn.prepareCall("EXEC SP_SAVE_MESSAGE_EML ?, ?, ?, true");
			l_cstmt.setString(1, p_strMsgId);
			l_cstmt.setBytes(2, l_bytes);
			l_cstmt.setInt(3, 0);
			ResultSet l_rs = l_cstmt.executeQuery();
			if (l_rs.next()) {
				// A single-column result is treated as a failed load. The exception is caught
				// below, so it is only printed. When no row comes back at all, nothing is printed.
				if (l_rs.getMetaData().getColumnCount() > 1) {
					byte[] content = l_rs.getBytes("OutBuffer");
					System.out.println(content.length);
				} else {
					throw new Exception("Could not load content of message with ID [" + p_strMsgId + "].");
				}
			}
			l_rs.close();
			l_cstmt.close();
		} catch (Exception l_e) {
			l_e.printStackTrace();
		}
	}
	
	public void threadLeaks() throws Exception
	{
		Class.forName("com.galrator.mgw.jdbc.MgDriver");
		
		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		// Each pass opens and then closes one connection. rs and ps are never assigned here, so
		// only con is closed in finally.
		for (int i = 0; i < 1000; i++)
		{
			try {
				con = DriverManager.getConnection("jdbc:MgDriver:IMPL=CORBA;ENC=UTF-8;SSL=true;HOST=127.0.0.1;PORT=8087;UID=administrator;PWD='PASSWORD';ACC=ACCOUNT_ADMINISTRATION;");
				
			} catch(Exception e) {
				System.out.println(e.getMessage());
				e.printStackTrace();
			} finally {
				if (rs != null)
					rs.close();
				if (ps != null)
					ps.close();
				if (con != null)
					con.close();
			}
			
		} 
	
		
	}
	
	
	/**
	 * Prints the column labels, then the column names, then a separator, then one " | "-separated
	 * line per row. Closing the statement in finally also closes its result set, per JDBC. A
	 * result with zero columns prints nothing.
	 */
	public void query(Connection con, String sql) throws SQLException {
		Statement stmt = null;
		try {
			stmt = con.createStatement();
			
			ResultSet rs = stmt.executeQuery(sql);
			
			int columnCount = rs.getMetaData().getColumnCount();
				
			if (columnCount > 0) {
				for (int i = 1; i <= columnCount; i++) {
					System.out.print(rs.getMetaData().getColumnLabel(i) + " | ");
				}
				System.out.println();
				for (int i = 1; i <= columnCount; i++) {
					System.out.print(rs.getMetaData().getColumnName(i) + " | ");
				}
				System.out.println();
				System.out.println("==============================================================================");
				
				while (rs.next()) {
					for (int i = 1; i <= columnCount; i++) {
						System.out.print(rs.getObject(i) + " | ");
					}
					System.out.println();
				}	
			}
		} finally {
			if (stmt != null)
				stmt.close();
		}
	}
	
	/**
	 * The same text is stored as both subject and body.
	 */
	public void InsertNote(String note) throws SQLException
	{
		PreparedStatement ps = null;
		try {
		String sql = "INSERT INTO Note (Subject,Body) VALUES (?,?)";
		ps = m_conn.prepareStatement(sql);
		
		ps.setString(1, note);
		ps.setString(2, note);
		
		ps.execute();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
	}
	
	public void SelectInvoiceByTotalAmount(String value) throws SQLException
	{
		PreparedStatement ps = null;
		try {
			String sql = "Select * from invoice where totalamount=?";     
			ps = m_conn.prepareStatement(sql);
			// The string is parsed exactly, so "19.90" keeps scale 2 rather than being rounded
			// through a double. Text that is not a number throws NumberFormatException, and the
			// prepared statement is still closed in finally.
			BigDecimal totalAmount = new BigDecimal(value);
			ps.setBigDecimal(1, totalAmount); 
			ResultSet rs = ps.executeQuery();
						
			int columnCount = rs.getMetaData().getColumnCount();
				
			if (columnCount > 0) {
				for (int i = 1; i <= columnCount; i++) {
					System.out.print(rs.getMetaData().getColumnLabel(i) + " | ");
				}
				System.out.println();
				for (int i = 1; i <= columnCount; i++) {
					System.out.print(rs.getMetaData().getColumnName(i) + " | ");
				}
				System.out.println();
				System.out.println("==============================================================================");
				
				while (rs.next()) {
					for (int i = 1; i <= columnCount; i++) {
						System.out.print(rs.getObject(i) + " | ");
					}
					System.out.println();
				}	
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
	}
	
	/**
	 * Calls the save procedure with the href, true, a zeroed 1024-byte buffer and 1, then streams
	 * the third column of the first result row into attachment.jpg.
	 */
	public void SaveAttachment(String p_strItemHref) throws SQLException
	{
		CallableStatement l_cstmt = null;
		try
		{
			l_cstmt = m_conn.prepareCall("EXEC SP_SAVE_ATTACHMENT ?,?,?,?");
			
			l_cstmt.setString(1, p_strItemHref);
			l_cstmt.setBoolean(2, true);
			l_cstmt.setBytes(3, new byte[1024]);
			l_cstmt.setInt(4, 1);
			
			l_cstmt.execute();
			ResultSet rs = l_cstmt.getResultSet();
			rs.next();
			
			// Written to attachment.jpg in the working directory, replacing any earlier file of
			// that name on each call. Both streams are closed when the copy ends or fails.
			try (InputStream is = rs.getBinaryStream(3);
					FileOutputStream l_fos = new FileOutputStream("attachment.jpg"))
			{
				byte[] chunk = new byte[4096];
				int readBytes = 0;
				// With a nonempty buffer, InputStream.read returns -1 at end of stream rather than
				// 0, so the loop ends only when the column's data runs out.
				while((readBytes = is.read(chunk)) > 0)
				{
					l_fos.write(chunk, 0, readBytes);
				}
			}
		}
		catch(java.io.IOException e)
		{
			e.printStackTrace();
			// The caller learns that the content was not saved whole.
			throw new SQLException(e.toString(), e);
		}
		finally
		{
			if (l_cstmt!=null)
				l_cstmt.close();
		}
	}
	
	public void InsertAttachment(String fileName, String MessageHref) throws Exception
	{
		// The file is opened before the try, so if the constructor throws there is nothing to
		// close. Every later failure reaches the finally that closes it.
		FileInputStream l_fis = new FileInputStream(fileName);
		CallableStatement l_stmt = null;
		try {
		int l_avail = l_fis.available();
		// The regex "\\\\" matches one backslash, so the last piece is the name after the final
		// backslash. For example, C:\pics\a.jpg gives a.jpg, while a path with only forward
		// slashes is passed whole.
		String [] n = fileName.split("\\\\");
		
		String stmtStr = "EXEC SP_INSERT_ATTACHMENT ?,?,?,?,?,?,?,?";
		l_stmt = m_conn.prepareCall(stmtStr);
		l_stmt.setString(1, MessageHref);
		// The stream is bound with no length, so the driver reads the file through to its end.
		l_stmt.setBinaryStream(2, l_fis);
		l_stmt.setString(3, n[n.length - 1]);
		l_stmt.setString(4, "picture");
		l_stmt.setBoolean(5, false);
		l_stmt.setInt(6, 2);
		l_stmt.setString(7, "href");
		l_stmt.setBoolean(8, true);
		
		l_stmt.execute();
		ResultSet rs = l_stmt.getResultSet();
		int columnCount = rs.getMetaData().getColumnCount();
		// Only the first returned row is printed, and only when the result has columns and at
		// least one row.
		if (columnCount > 0 && rs.next()) {
			System.out.println("We have RS");
			for (int i = 1; i <= columnCount; i++) {
				System.out.print(rs.getObject(i) + " | ");
			}
			System.out.println();
		}
		} finally {
			// The statement and the file are closed whether the insert succeeded or threw.
			if (l_stmt != null)
				l_stmt.close();
			l_fis.close();
		}
	}
	
	/**
	 * Works like SaveAttachment, but it reads the second result column and writes to the caller's
	 * path. The file at that path is replaced on each call.
	 */
	public void SaveMessageMsg(String id, String path) throws SQLException
	{
		CallableStatement l_cstmt = null;
		try
		{
			l_cstmt = m_conn.prepareCall("EXEC SP_SAVE_MESSAGE_MSG ?,?,?,?");
			
			l_cstmt.setString(1, id);
			l_cstmt.setBytes(2, new byte[1]);
			l_cstmt.setInt(3, 2);
			l_cstmt.setBoolean(4, true);
			l_cstmt.execute();
			ResultSet rs = l_cstmt.getResultSet();
			rs.next();
			try (InputStream is = rs.getBinaryStream(2);
					FileOutputStream l_fos = new FileOutputStream(path))
			{
				byte[] chunk = new byte[4096];
				int readBytes = 0;
				while((readBytes = is.read(chunk)) > 0)
				{
					l_fos.write(chunk, 0, readBytes);
				}
			}
		}
		catch(java.io.IOException e)
		{
			// The caller learns that the content was not saved whole.
			e.printStackTrace();
			// The caller learns that the content was not saved whole.
			throw new SQLException(e.toString(), e);
		}
		finally
		{
			if (l_cstmt!=null)
				l_cstmt.close();
		}
	}
	
	
	public void setGetTableTypes() throws SQLException
	{
		CallableStatement l_cstmt = null;
		try
		{
			// Per JDBC, a null catalog means the catalog is not used to narrow the search, the ""
			// schema pattern selects tables without a schema, and "%" matches every table name.
			// Only the labels of the result's columns are printed, not any row values.
			ResultSet rs = m_conn.getMetaData().getTables(null, "" ,"%", new String[] {"TABLE"});
			rs.next();
			for(int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
			{
				System.out.println(rs.getMetaData().getColumnLabel(i));
			}
			rs.close();
			
		}
		finally
		{
			if (l_cstmt!=null)
				l_cstmt.close();
		}
	}
}

/*
 * Exercises a JDBC driver, loaded by class name, over one shared connection. main first pads some
 * sample IPv4 strings, then opens the connection through setUp and prints every row of an
 * Appointment query. Each method that runs SQL or reads metadata uses m_conn, so setUp must have
 * succeeded before any of them is called. Most of these methods bind parameters to a prepared or
 * callable statement, run it, print what comes back and close the statement in a finally block.
 * The static pair isIpAddress and normalizeHostAddress needs no connection: the first validates a
 * dotted quad and the second pads its four parts to three digits.
 */
import com.galrator.mgw.jdbc.mgsApi.ConnectionAttributes;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.regex.Pattern;

public class test {
  public final String key = "YIIGFQYJKoZIhvcSAQICAQBuggYEMIIGAKADAgEFoQMCAQ6iBwMFAAAAAACjggR5YYIEdTCCBHGgAwIBBaEcGxpDUk9TU05BVElPTkFMU09MVVRJT05TLkNPTaI8MDqgAwIBAqEzMDEbCG1nc2VydmVyGyVjbnNjLXdzMDAxLmNyb3NzbmF0aW9uYWxzb2x1dGlvbnMuY29to4IEDDCCBAigAwIBF6EDAgETooID+gSCA/ZODO23JyHtaYibtK0rrATb39nwjHqIX4VuBj5E7Rcr0s4jUoj3dHJZs7RMHbzQ8Yn1TIxBg4zWe9j5LF9BeVIndmPSdE/Kaw8UF+duXU96Tmo2qTODAs43hVbEJoQu+IiMKDwzwq0hq9sGfcvwsln2AwwR1gFLz0fX4M7u2MHCkz54M5WXmG8RQ3A22V7UzQMZYHc6nKOiMn5D15xbbmQCky4S8RDsyWgORwtf7H2K/r+hDyWLMc84JaRqM8aJzfudrbrML88m0nGbtWnXKuGmrQlIFDyzze4hpWMVKE06COtM7N3A7F87uGp/m1ZayAE/cM5I93Tnf+zjsxTuPL1wMBvhwpe2clsWM5y2z/DTxsCfCp/tsoPgiFDtErAZkB4wLB0MiSrtQkujR+Hf7pGk7X1fn6/Od5WQm2a9Nzc8K+6kZaIbAIUIpAmgsr0RlSJ4TPkVVyiE3xB/W6qCJnp3hDndcZlS0yAbIIUXB5jxEnfaIgWgjL2ZNB6Qf69eHEAnCSQsx4TD/4qSUaXTDKgeNpaFR00q4LbcteaV5V8rP7f92/H7t9WEQkP2hO7JWIhTRMzIcP2UOlagec61T9sfJPwEoDh0lZFIGYBkA3LCOEpIXOKh/o4F6FyiVvSsOIYvkMsI4a6eaPvGAPBA/CUSoRS9dXFeAHcGqUeH7A8f22fL+jrBgXbODVMQqWU72rN2q5NWO8vOgwp3KSK+/4oyC3U3oeWvqe4yA3P655MhRp8ATsH9S6E6N9OarHufZMjR8tUXki1SlNoz8nwjeDBSFkn2p4mFWdxmFFalNcn14OTjp5Ps1eN+ObaH8HwR8J+chM8s29XHPkvtItuqtsumwV+2T6LIHYyAqbOsDpUQ4akyuoxRWfTm7Ke9HiSruA2A4O5vdXsPoj9bgza81IuPEJ23IPCkDKzKLcNePvPMjAvq1OK4EbYX7U3EMv3yRR7AAM5bDrFhizCTssMELQ9VhfkiKZ8QV5JlwJMmNPZspPNkmbjOMjUhUJpHLDIKvcfVSDL8ZfYLe4D3e2ou3lSPrfzvfs96NpE09mvD3qw4YN7nAUqRbxGrwWkTj4S+RuMpAUwuxHKoRtqBPYkGVSdciuT6+1fDXIhpDsRQT+/IJ0sEAYXuvW6011QGWrxh2gDrFUHhhHWsyk2boCiiFn+PdBnhZ1jLSzU1PfHDWBGUM87oa8g3BImouJSD/E0zAQTMi2BhmFVsbgNKD5h0BPFWcOFJ5vxUrrNtSJAPaqyCiMoYOD828TVNT9+Hm2uF1SXNpbW2Qfq3ZhdFJBbbMuhSDrxBcJyPOQqwhY8dQ+m9A75V7TXfYfK/YqrVJoLf7BmxTOHLASCkggFsMIIBaKADAgEXooIBXwSCAVvoJREx0tJYSG8i3cpEqwc4f3AZe433IplnPpcyk1kwLF3WT+lrp9H698aYtTqwTk/6UVKvqkpodyPKj/OJ0C0CQI74TM3jKW5W/DnQ53Nhv2eS/P2CLooFj7Bn9hOsBiU1C4AHbUcCxx9uZzCKsQzKy34KTS3FSUJWdWzyNtNBKeg3X0MuFPIFwpPBmQY5l4CkUtgtponuBYpt9IUBDDi6KbE6ZkdIjqBJ+aLPgIFz85naGhE7L96G1piuHWa+zNe2NWvNuDeP7+W979BEG+1UV2vPKhJ4XTOdD+kQzFuf00j06reaItJ88T9sc++VBE6c4KdUDIAC4g7XFkIoH6MFILg50EnwQ7n/6iD5mufFPQbJmbqWSBNE56pSBbtdDH0gvv1SRePrCO+t5qw/cZvOvHIAmx190/pdcOJ9ormks5Bh9Vo2rRvM6HQ3r792YXXIlqNN1vR7ATC2pA==";
  /**
   * Connection opened by setUp and closed by main; every method that runs SQL or reads metadata
   * reads it and fails while it is still null.
   */
  private Connection m_conn;
  private Connection m_conn1;
  private Connection m_conn2;

  public static void main(String[] args) throws ClassNotFoundException {
    // test normalizeHostAddress
    System.out.println(normalizeHostAddress("1.20.100.0"));
    System.out.println(normalizeHostAddress("ip123.32.43.23"));
    System.out.println(normalizeHostAddress("123.32.43.23fdls"));
    System.out.println(normalizeHostAddress("0.255.43.000"));
    
    test test = new test();
    // Loaded before setUp so that DriverManager can find a driver for the jdbc:MgDriver URL; if
    // the class is absent, ClassNotFoundException leaves main before any connection is tried.
    Class.forName("com.galrator.mgw.jdbc.MgDriver");
    try {
      test.setUp();
      test.query("SELECT ID, subject, body from Appointment");
    } catch (SQLException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      Runtime.getRuntime().gc();
      if (test.m_conn != null) {
        try {
          test.m_conn.close();
          // Printed after close, so it shows whether the driver reports the connection as closed.
          boolean closed = test.m_conn.isClosed();
          System.out.println(closed);
          test.m_conn = null;
        } catch (SQLException e) {
          e.printStackTrace();
        }
      }   

    }
    System.out.println("done");
  }
  
  public static boolean isIpAddress(String ipAddress)
  {
    // Each part accepts [01]?\d\d? for 0–199 (leading zeros allowed, as in "007"), 2[0-4]\d for
    // 200–249 and 25[0-5] for 250–255, so "256" or "1000" fail; every accepted part has one to
    // three digits, which normalizeHostAddress relies on.
    String  p      = "^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
                                  "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
                                  "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
                                  "([01]?\\d\\d?|2[0-4]\\d|25[0-5])$";

    // The pattern is compiled anew on each call rather than cached.
    Pattern IP_PATTERN = java.util.regex.Pattern.compile(p);
    //Pattern is thread safe
    
    return IP_PATTERN.matcher(ipAddress).matches();
  }

  public static String normalizeHostAddress(String ipAddress)
  {
    // A string that is not a valid dotted quad, such as a host name, is returned exactly as given.
    if(isIpAddress(ipAddress))
    {
      final String[] zeros = new String[] {
          "",
          "0",
          "00"
      };
      final String[] segments = ipAddress.split("\\.");
      ipAddress = "";
      for (int i = 0; i < 4; i++)
      {
        String seg = segments[i];
        // Padding is chosen by part length: length 1 takes zeros[2] = "00", length 2 takes "0" and
        // length 3 takes "", so "20" becomes "020"; the regex guarantees the index stays within
        // 0–2.
        seg = zeros[3 - seg.length()] + seg;
        ipAddress += seg;
        // Dots go only between parts, giving exactly three separators.
        if (i < 3)
          ipAddress += ".";
      }
    }
    return ipAddress;
  }
  
  public void setUp() throws Exception {
    // Cleared first so that if getConnection throws, main's finally block sees null and skips
    // closing.
    m_conn = null;

    String pwd =
    "YIIGFQYJKoZIhvcSAQICAQBuggYEMIIGAKADAgEFoQMCAQ6iBwMFAAAAAACjggR5YYIEdTCCBHGgAwIBBaEcGxpDUk9TU05BVElPTkFMU09MVVRJT05TLkNPTaI8MDqgAwIBAqEzMDEbCG1nc2VydmVyGyVjbnNjLXdzMDAxLmNyb3NzbmF0aW9uYWxzb2x1dGlvbnMuY29to4IEDDCCBAigAwIBF6EDAgETooID+gSCA/ZODO23JyHtaYibtK0rrATb39nwjHqIX4VuBj5E7Rcr0s4jUoj3dHJZs7RMHbzQ8Yn1TIxBg4zWe9j5LF9BeVIndmPSdE/Kaw8UF+duXU96Tmo2qTODAs43hVbEJoQu+IiMKDwzwq0hq9sGfcvwsln2AwwR1gFLz0fX4M7u2MHCkz54M5WXmG8RQ3A22V7UzQMZYHc6nKOiMn5D15xbbmQCky4S8RDsyWgORwtf7H2K/r+hDyWLMc84JaRqM8aJzfudrbrML88m0nGbtWnXKuGmrQlIFDyzze4hpWMVKE06COtM7N3A7F87uGp/m1ZayAE/cM5I93Tnf+zjsxTuPL1wMBvhwpe2clsWM5y2z/DTxsCfCp/tsoPgiFDtErAZkB4wLB0MiSrtQkujR+Hf7pGk7X1fn6/Od5WQm2a9Nzc8K+6kZaIbAIUIpAmgsr0RlSJ4TPkVVyiE3xB/W6qCJnp3hDndcZlS0yAbIIUXB5jxEnfaIgWgjL2ZNB6Qf69eHEAnCSQsx4TD/4qSUaXTDKgeNpaFR00q4LbcteaV5V8rP7f92/H7t9WEQkP2hO7JWIhTRMzIcP2UOlagec61T9sfJPwEoDh0lZFIGYBkA3LCOEpIXOKh/o4F6FyiVvSsOIYvkMsI4a6eaPvGAPBA/CUSoRS9dXFeAHcGqUeH7A8f22fL+jrBgXbODVMQqWU72rN2q5NWO8vOgwp3KSK+/4oyC3U3oeWvqe4yA3P655MhRp8ATsH9S6E6N9OarHufZMjR8tUXki1SlNoz8nwjeDBSFkn2p4mFWdxmFFalNcn14OTjp5Ps1eN+ObaH8HwR8J+chM8s29XHPkvtItuqtsumwV+2T6LIHYyAqbOsDpUQ4akyuoxRWfTm7Ke9HiSruA2A4O5vdXsPoj9bgza81IuPEJ23IPCkDKzKLcNePvPMjAvq1OK4EbYX7U3EMv3yRR7AAM5bDrFhizCTssMELQ9VhfkiKZ8QV5JlwJMmNPZspPNkmbjOMjUhUJpHLDIKvcfVSDL8ZfYLe4D3e2ou3lSPrfzvfs96NpE09mvD3qw4YN7nAUqRbxGrwWkTj4S+RuMpAUwuxHKoRtqBPYkGVSdciuT6+1fDXIhpDsRQT+/IJ0sEAYXuvW6011QGWrxh2gDrFUHhhHWsyk2boCiiFn+PdBnhZ1jLSzU1PfHDWBGUM87oa8g3BImouJSD/E0zAQTMi2BhmFVsbgNKD5h0BPFWcOFJ5vxUrrNtSJAPaqyCiMoYOD828TVNT9+Hm2uF1SXNpbW2Qfq3ZhdFJBbbMuhSDrxBcJyPOQqwhY8dQ+m9A75V7TXfYfK/YqrVJoLf7BmxTOHLASCkggFsMIIBaKADAgEXooIBXwSCAVvoJREx0tJYSG8i3cpEqwc4f3AZe433IplnPpcyk1kwLF3WT+lrp9H698aYtTqwTk/6UVKvqkpodyPKj/OJ0C0CQI74TM3jKW5W/DnQ53Nhv2eS/P2CLooFj7Bn9hOsBiU1C4AHbUcCxx9uZzCKsQzKy34KTS3FSUJWdWzyNtNBKeg3X0MuFPIFwpPBmQY5l4CkUtgtponuBYpt9IUBDDi6KbE6ZkdIjqBJ+aLPgIFz85naGhE7L96G1piuHWa+zNe2NWvNuDeP7+W979BEG+1UV2vPKhJ4XTOdD+kQzFuf00j06reaItJ88T9sc++VBE6c4KdUDIAC4g7XFkIoH6MFILg50EnwQ7n/6iD5mufFPQbJmbqWSBNE56pSBbtdDH0gvv1SRePrCO+t5qw/cZvOvHIAmx190/pdcOJ9ormks5Bh9Vo2rRvM6HQ3r792YXXIlqNN1vR7ATC2pA==";


    pwd.replaceAll("'", "''");
    // The URL carries semicolon-separated KEY=value pairs, with single-quoted HOST and PWD values
    // and a double-quoted EXTENDED_PROPERTIES value that holds its own comma-separated list.
    m_conn = DriverManager.getConnection("jdbc:MgDriver:DRIVER={Media Gateway ODBC Driver};"+
                                                  "UID=administrator;" +
                                                  "ACC=ACCOUNT_EXCHANGE;" +
                                                  "IMPL=CORBA;" +
                                                  "PORT=8087;" +
                                                  "HOST='203.0.113.10';" +
                                                  "PWD='<password>';\r\n" +
                                                  "EXTENDED_PROPERTIES=\"UserName=testuser1, Password=<password>, Domain=dom2003, Server=https://203.0.113.10/exchange/, MailBox=testuser1, DeletedToDeletedItems=false, AllowDeleteWithNoConditions=true,DeletedToDeletedItems=false\";");
  }
  

public void createNote(String subject, String body) throws SQLException
{
  PreparedStatement stmt = null;
  try
  {
  // Subject and body are bound as parameters, so quotes inside them need no escaping.
  String sql = "insert into Note (Subject, body) values (?, ?)";
  stmt = m_conn.prepareStatement(sql);
  stmt.setString(1, subject);
  stmt.setString(2, body);
  
  stmt.executeUpdate();
  }
  finally
  {
    if(stmt != null)
      stmt.close();
  }
}

public void createAppointment(String subject, String body) throws SQLException
{
  PreparedStatement stmt = null;
  try
  {
  // Start and end times are fixed literals in the SQL text; only subject and body vary between
  // calls.
  String sql = "insert into Appointment (StartDate,EndDate, Subject, body) values "+
              "('09. 11. 2010 17:30:00','09. 11. 2010 18:00:00', ?, ?)";
  stmt = m_conn.prepareStatement(sql);
  stmt.setString(1, subject);
  stmt.setString(2, body);
  stmt.executeUpdate();
  }
  finally
  {
    if(stmt != null)
      stmt.close();
  }
}


public void query(String sql) throws SQLException
{
  Statement stmt = null;
  try
  {
  stmt = m_conn.createStatement();
  ResultSet rs = stmt.executeQuery(sql);
  // A result with no columns returns at once without reading any row.
  int columnCount = rs.getMetaData().getColumnCount();
  if(columnCount <= 0)
    return;
  while(rs.next())
  {
    for(int i=1; i <= columnCount; i++)
      System.out.print(rs.getObject(i) + " | ");
    System.out.println();
  }
  }
  finally
  {
    // Closing the statement also closes the result set it produced, which is never closed
    // separately.
    if(stmt != null)
      stmt.close();
  }
}

public void CheckParser() throws ConnectionAttributes.ParserException
{
  ConnectionAttributes ca = new ConnectionAttributes();
  try{
    // The sample mixes a single-quoted value containing a bare quote with a double-quoted value
    // whose inner single-quoted part doubles its quote.
    ca.ParseConnectionString("A='fd's'; B=\"PWD='perky''s'\"");
    System.out.print(ca);
    }
    catch(  ConnectionAttributes.ParserException ex)
    {
      ex.printStackTrace();
      // The stack trace is printed here and the same exception still reaches the caller.
      throw ex;
    }
}

public void moveItem(String itemHref, String destFolder) throws Exception
{
  PreparedStatement stmt = null;
  try
  {
    // The source href and destination folder are bound; the third and fourth arguments are fixed
    // in the statement text.
    stmt = m_conn.prepareStatement("EXEC SP_COPY_ITEM_FOLDER ?, ?, NULL, 1");
    stmt.setString(1, itemHref);
    stmt.setString(2, destFolder);
    ResultSet rs = stmt.executeQuery();
    // Only the first returned row is read.
    rs.next();
    // The same result column is looked up first by position 3 and then by the name outTargetHref.
    System.out.println("New href(by index):" +rs.getString(3));
    System.out.println("New href(by name):" +rs.getString("outTargetHref"));
  }
  finally
  {
    if(stmt != null)
      stmt.close();
  }
}

public void SaveAttachment(String p_strItemHref) throws SQLException
{
  CallableStatement l_cstmt = null;
  try
  {
    // Four arguments are bound by position: the item href, a true flag, a 1024-byte zeroed buffer
    // and the integer 1.
    l_cstmt = m_conn.prepareCall("EXEC SP_SAVE_ATTACHMENT ?,?,?,?");
    l_cstmt.setString(1, p_strItemHref);
    l_cstmt.setBoolean(2, true);
    l_cstmt.setBytes(3, new byte[1024]);    
    l_cstmt.setInt(4, 1);
    l_cstmt.execute();
    ResultSet rs = l_cstmt.getResultSet();
    rs.next();
    // Written to attachment.jpg in the working directory, replacing any existing file of that
    // name. Both streams are closed when the copy ends or fails.
    try (InputStream is = rs.getBinaryStream(3);
         FileOutputStream l_fos = new FileOutputStream("attachment.jpg"))
    {
      byte[] chunk = new byte[4096];
      int readBytes = 0;
      // read returns -1 at end of stream, which ends the loop; only the bytes actually read are
      // written, so a short final chunk is not padded.
      while((readBytes = is.read(chunk)) > 0)
      {
        l_fos.write(chunk, 0, readBytes);
      }
    }
  }
  catch (java.io.IOException e) {
    e.printStackTrace();
    // The caller learns that the attachment was not saved whole.
    throw new SQLException(e.toString(), e);
  }
  finally
  {
    if(l_cstmt != null)
      l_cstmt.close();
  }
}

public void setObject() throws SQLException
{
  CallableStatement l_cstmt = null;
  try
  {
    l_cstmt = m_conn.prepareCall("EXEC SP_SAVE_ATTACHMENT ?,?,?,?");
    // With setObject the driver picks the SQL type from the Java type, here Boolean, byte[] and
    // java.util.Date, in place of the typed setters that SaveAttachment uses.
    l_cstmt.setObject(2, true);
    l_cstmt.setObject(3, new byte[1024]);    
    l_cstmt.setObject(4, Calendar.getInstance().getTime());    
  }
  finally
  {
    if(l_cstmt != null)
      l_cstmt.close();
  }
}

public void setGetTableTypes() throws SQLException
{
  CallableStatement l_cstmt = null;
  try
  {
    // A null catalog, an empty schema pattern, the table name pattern "%" and the type filter
    // TABLE are passed to the table listing.
    ResultSet rs = m_conn.getMetaData().getTables(null, "", "%", new String[] {"TABLE"});
    rs.next();
    // The labels come from the result metadata, so the column names are printed whatever the first
    // row holds.
    for(int i=1; i <= rs.getMetaData().getColumnCount(); i++)
      System.out.println(rs.getMetaData().getColumnLabel(i));
    rs.close();
    
  }
  finally
  {
    if(l_cstmt != null)
      l_cstmt.close();
  }
}

public void getSchemas(String catalog, String schema) throws Exception
{

  System.out.println("catalog:" +catalog + " schema:" +schema);
  // The catalog and schema are passed through unchanged; the first two columns of each row are
  // printed with a counter starting at 0.
  ResultSet rs = m_conn.getMetaData().getSchemas(catalog, schema);
  int i = 0;
  while (rs.next())
  {
    System.out.println("row:"+i+" '" + rs.getObject(1)+"', '"+rs.getObject(2) + "'");
    i++;
  }
  rs.close();
}

public void executeUpdate() throws SQLException
{
  Statement stmt = null;
  try
  {
    stmt = m_conn.createStatement();
    // FROM and TO are bracketed because they are SQL keywords; the returned row count is printed.
    int rowsAffected = stmt.executeUpdate("INSERT INTO MESSAGE ([FROM], [TO], SUBJECT) VALUES ('test.user@mail.example', 'test.user@mail.example','MOVE MSG TEST')");
    System.out.println("rows affected "+rowsAffected);
  }
  finally
  {
    if(stmt != null)
      stmt.close();
  }
}


public void createStatement() throws SQLException
{
  Statement stmt = null;
  try
  {
    // The scroll-insensitive, read-only statement is created with cursors closing at commit and is
    // then closed without running a query.
    stmt = m_conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, 
                                 ResultSet.CONCUR_READ_ONLY, 
                                 ResultSet.CLOSE_CURSORS_AT_COMMIT);
  }
  finally
  {
    if(stmt != null)
      stmt.close();
  }
}

public void InsertAttachment(String fileName, String MessageHref) throws Exception
{
  // Opened before the try block, so if the file is missing the exception leaves at once and there
  // is nothing to close.
  FileInputStream l_fis = new FileInputStream(fileName);
  CallableStatement l_stmt = null;
  try {
  l_fis.available();
  // Splitting on a single backslash turns "C:\dir\pic.jpg" into "pic.jpg"; a name without
  // backslashes stays whole.
  String[] n = fileName.split("\\\\");
          String stmtStr = "EXEC SP_INSERT_ATTACHMENT ?,?,?,?,?,?,?,?";
          l_stmt = 
        m_conn.prepareCall(stmtStr);
          l_stmt.setString(1, 
          MessageHref);
          // The driver reads the stream while the statement runs, so the file stays open until the
          // finally block after execute.
          l_stmt.setBinaryStream(2, 
                                 l_fis);
          // attachment name is the last path segment
          l_stmt.setString(3, 
          n[n.length - 1]);
          l_stmt.setString(4, 
                          "picture");
          l_stmt.setBoolean(5, 
                           false);
          l_stmt.setInt(6, 
                       1);
          l_stmt.setString(7, 
                          "href");
          l_stmt.setBoolean(8, 
                           true);
          l_stmt.execute();
          ResultSet rs = l_stmt.getResultSet();
          // Only whether a first row exists is reported; its content is not read.
          if(rs.next())
              System.out.println("We have RS");
  } finally {
    // The statement and the file are closed whether the insert succeeded or threw.
    if(l_stmt != null)
      l_stmt.close();
    l_fis.close();
  }
}

public void InsertNote(String note) throws SQLException
{
  PreparedStatement ps = null;
  try
  {
    String sql = "INSERT INTO Note (Subject,Body) VALUES (?,?)";
    ps = m_conn.prepareStatement(sql);
    // The same text fills both the subject and the body of the note.
    ps.setString(1, note);
    ps.setString(2, note);
    ps.execute();
  }
  finally
  {
    if(ps != null)
      ps.close();
  }
}

}

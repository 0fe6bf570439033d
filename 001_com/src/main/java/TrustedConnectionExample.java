/*
 * Opens a JDBC connection as a Kerberos-authenticated subject and prints the result of one query.
 * `main` loads the driver class by name, then calls `init`, `setUp` and `query` in that order.
 * `init` reads `client.properties` and sets the JAAS and Kerberos system properties. `setUp` logs
 * in through a JAAS `LoginContext` and opens the connection inside `Subject.doAs`, storing it in
 * `m_conn`. `query` uses that connection.
 */
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.PrivilegedAction;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import javax.security.auth.Subject;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

public class TrustedConnectionExample {

	private Connection m_conn = null;
	private LoginContext loginCtx = null;
	private static Properties props;
	private static Subject subject;
		
	public static void main(String args[]) {
		TrustedConnectionExample tce = new TrustedConnectionExample();
		try {
			//jdbc driver class
			Class.forName("com.galrator.mgw.jdbc.MgDriver");
			
			//jaas kerberos
			TrustedConnectionExample.init();
			
			// `init` must run before this call because it sets `java.security.auth.login.config`,
			// which the `LoginContext` created in `login` reads to find its entry.
			tce.setUp();
			tce.query("SELECT * from users");
		}catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Requires `setUp` to have set `m_conn`. Each row prints as its column values followed by " |
     * ", e.g. two columns give "a | b | ". Only the statement is closed; the connection stays
     * open.
     */
    private void query(String sql) throws SQLException {
        Statement stmt = null;
        try {	                	                		     		        			                	
			stmt = m_conn.createStatement();
			ResultSet rs = stmt.executeQuery(sql);
							
			int columnCount = rs.getMetaData().getColumnCount();
			
			if (columnCount > 0) { // print each row, columns separated by " | "
				while (rs.next()) {
					for (int i=1; i<=columnCount; i++) {
						System.out.print(rs.getObject(i) + " | ");
					}
					System.out.println();
				}
			} 
					    
			return;
        } 
        finally {
        	if (stmt != null) stmt.close();
        }
     }
    
    /**
     * Logs in if needed and opens the JDBC connection as the authenticated subject.
     * @throws Exception 
     */
    public void setUp() throws Exception {
    	    	
    	// Clearing first means a failed attempt below never leaves an earlier connection in
    	// `m_conn`.
    	m_conn = null;
    	
    	// Login happens once per instance; later `setUp` calls reuse the existing `LoginContext`
    	// and its subject.
    	if (this.loginCtx == null) {
	    	this.login("jdoe@CORP.EXAMPLE","PASSWORD_PLACEHOLDER"); 
	    }
		
    	//generate jdbc connection string
    	final String connStr = "jdbc:MgDriver:" +
    	"IMPL=CORBA;" +
    	"ENC=UTF-8;" +
    	"HOST=" + "db-host.example" + ";" +
    	"PORT=" + 8087 + ";" +
    	"ImpersonateAccount=true;" +
    	" TrustedConnection=true;" +
    	"ACC=ACCOUNT_ADMINISTRATION;LOG=10;";

		//create db conecction
        Subject subject = this.loginCtx.getSubject();
        // `getConnection` runs with the subject's credentials attached to the access control
        // context. A `SQLException` inside is printed and turned into null, which the check after
        // this call rethrows as a generic `SQLException`.
        m_conn = Subject.doAs(subject, 
    		new PrivilegedAction<Connection>() {
        		@Override
        		public Connection run() {
            		Connection conn;
        			try {
        				conn = DriverManager.getConnection(connStr);
        			} catch (SQLException e) {
        				e.printStackTrace();
        				conn = null;
        			}
        			return conn;
    			}
			}
        );
        
        if (m_conn == null) {
        	throw new SQLException("connection failed.");
        }
    }
			
	public void login(final String username, final String password) throws LoginException {

		// "SimpleExample" must name an entry in the JAAS config file set in `init`. The callback
		// handler supplies the given username and password to the login modules.
		this.loginCtx = new LoginContext("SimpleExample", 
				new LoginCallbackHandler(username, password));
				
		this.loginCtx.login();
	}

	public static void init() throws FileNotFoundException, IOException, GSSException {

		props = new Properties();
		// The file is resolved against the working directory; if it is absent,
		// `FileNotFoundException` propagates to `main`.
		try (FileInputStream in = new FileInputStream("client.properties")) {
			props.load(in);
		}

		System.setProperty("sun.security.krb5.debug", "true");
		System.setProperty("java.security.krb5.realm", "CORP.EXAMPLE");
		// If "kdc" is missing, `getProperty` returns null and `System.setProperty` throws
		// `NullPointerException`.
		System.setProperty("java.security.krb5.kdc", props.getProperty("kdc"));
		System.setProperty("java.security.auth.login.config", "./jaas1.conf");
		// False lets the GSS layer obtain credentials by itself rather than only from the current
		// `Subject`.
		System.setProperty("javax.security.auth.useSubjectCredsOnly","false");
		System.setProperty("os.name", "windows 2000");

		Oid krb5Oid = new Oid ("1.2.840.113554.1.2.2");
	}	
}

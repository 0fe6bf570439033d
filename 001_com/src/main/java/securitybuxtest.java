/*
 * Reads a certificate file into memory through a read-only mapped channel and encodes it as MIME
 * Base64. The encoded text and a keystore path are passed to a `SecurityBox`. The box is then
 * exercised: `getSecretKey` twice, `updateNegoLevel`, `encrypt` twice, and `decrypt` on the second
 * ciphertext, with every result printed.
 */
import com.galrator.mgw.jdbc.mgsApi.SecurityBox;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Base64;

public class securitybuxtest {
	
	public static void main (String arg[]) {		
		String str1 = "tester";
		String str2 = "tester";
		
		int h1 = str1.hashCode();
		int h2 = str2.hashCode();
		
		// Breaks the Base64 output into lines of at most 76 characters, separated by a single
		// '\n'.
		Base64.Encoder b64en = Base64.getMimeEncoder(76, new byte[] { '\n' });
		FileInputStream fis = null;
		try {
			fis = new FileInputStream("./cns_root_ca.crt");
			FileChannel ch = fis.getChannel();		  
			// get the file's size and then map
			// it into memory
			int sz = (int)ch.size();	  
			MappedByteBuffer buf = ch.map(FileChannel.MapMode.READ_ONLY, 0, sz);
				  
			byte[] tmpByte = new byte[sz];		
			buf.get(tmpByte);
			
			String serverCertbase64 = b64en.encodeToString(tmpByte);
			
			SecurityBox sb = new SecurityBox(serverCertbase64,"./mg_jdbc_ks");
			String key = sb.getSecretKey();
			System.out.println(key); 
			
			key = sb.getSecretKey();
			System.out.println(key);
			sb.updateNegoLevel();
			
			String msg = "Ahoj Tester";		
			String encMsg = sb.encrypt(msg);
			System.out.println(encMsg);
			
			encMsg = sb.encrypt(msg);
			System.out.println(encMsg);
			
			msg = "";
			// Decrypts the ciphertext from the second `encrypt` call.
			msg = sb.decrypt(encMsg);
			System.out.println(msg);
			
			
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closing the stream also closes its channel.
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
	}
	
}

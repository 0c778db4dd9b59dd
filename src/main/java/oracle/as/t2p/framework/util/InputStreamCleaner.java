package oracle.as.t2p.framework.util;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;

/**
 * This class reads an external input stream line by line, optionally echoing each
 * line to the console and writing it to a file output stream.
 */
public class InputStreamCleaner implements Runnable {
	
	InputStream in;
	boolean bShow = false;
	String logFilePath = "";
	FileOutputStream fos = null;
	

	public InputStreamCleaner(InputStream genericStream, boolean bFlag) {
		in = genericStream;
		bShow = bFlag;
	}
	
	public InputStreamCleaner(InputStream genericStream, boolean bFlag, FileOutputStream fileOutputStream) {
		in = genericStream;
		bShow = bFlag;
		fos = fileOutputStream;
	}

	/**
	 * Reads until the stream ends, so the thread finishes only when the producer closes it. Each
	 * line is flushed at once. fos is never closed here, which leaves it to the caller.
	 */
	public void run() {

		try {
			// Decoding uses the platform default charset.
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			PrintWriter pw = fos != null ? new PrintWriter(fos) : null;
			String str = null;
			
			while ((str = br.readLine()) != null) {
				if (bShow) {
					System.out.println(str);
				}
				if (fos != null && pw != null) {
					pw.println(str);
					pw.flush();
				}
			}
		} catch (Exception e) {

		}

	}
}

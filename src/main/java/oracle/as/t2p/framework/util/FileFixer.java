package oracle.as.t2p.framework.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.channels.FileChannel;
import java.util.Scanner;

import oracle.as.t2p.framework.constants.CloningConstants;
import oracle.as.t2p.sdk.util.DateUtil;

/**
 * This class will be used to change the content in files. This will support scenario like change absolute path to new path in some cfg file say xyz_oracle_home\bin\a.cfg 
 *
 */
public class FileFixer {
	
	/**
	 * Replace this target everywhere in file where source pattern string is matched.
	 * 
	 * @param file File to be fixed.
	 * @param source Source pattern string.
	 * @param target Target string to be replaced in the file.
	 */
	public static final void replaceAll(File file, final String source,
			final String target) {
		
		// A missing file is only logged. No exception reaches the caller.
		if (!file.exists()) {
			CloneLogger.logInfo("CLONE-23506-INFO",new String[]{file.getAbsolutePath()});
			return;
		}

		try {
			final Scanner input = new Scanner(file);
			// The temporary file is named by the current time to the second, under TEMP_LOCATION.
			final File tempFile = new File(CloningConstants.TEMP_LOCATION + File.separator + 
					"TARGET" + DateUtil.getCurrentTimeStamp("yyyy-MM-dd_HH-mm-ss"));
			final PrintWriter output = new PrintWriter(tempFile);

			String line, replaced;
			while (input.hasNext()) {
				line = input.nextLine();
				// This is a literal replacement, not a regex, of every occurrence in the line.
				// println rewrites line endings with the platform separator.
				replaced = line.replace(source, target);
				output.println(replaced);
			}

			input.close();
			// Both streams must be closed before copying so the buffered text is in tempFile.
			output.close();

			// Copying back over the original keeps its path. FileOutputStream truncates it first.
			copy(tempFile, file);

			tempFile.delete();
			
			CloneLogger.logTraceMessage("Successfully fixed file : " + file.getName());
		} 
		catch (Exception e) {
			// Any failure is logged as info and swallowed, so callers cannot tell it failed.
			CloneLogger.logInfo("CLONE-21287-INFO",new String[]{file.getName(), source, target});
		}
	}

	/**
	 * Copy a source file to a specific location
	 * @param src Source file
	 * @param dst Destination file
	 * @throws IOException
	 */
	public static final void copy(File src, File dst) throws IOException {
	    // Closing each channel below also closes its underlying stream.
	    @SuppressWarnings("resource")
		FileChannel sourceChannel = new FileInputStream(src).getChannel();
	    @SuppressWarnings("resource")
		FileChannel destChannel   = new FileOutputStream(dst).getChannel();
	    sourceChannel.transferTo(0, sourceChannel.size(), destChannel);
	    sourceChannel.close();
	    destChannel.close();
	    sourceChannel = null;
	    destChannel   = null;
	}
}

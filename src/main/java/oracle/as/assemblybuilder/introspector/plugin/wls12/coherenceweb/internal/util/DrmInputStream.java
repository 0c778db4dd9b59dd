package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

/**
 * Mostly identical to an InputStream, however convenience methods are provied
 * 
 */
public class DrmInputStream extends InputStream {

/**
 * Every InputStream method delegates to this stream, and closing this object closes it.
 */
private InputStream inputStream;
/**
 * Chunk size for copyStream and compareTo; 1024 unless set by the constructor.
 */
private int bufSize = 1024;

   /**
    * Constructor
    *
    * @param in input stream to hold
    * @throws IllegalArgumentException Thrown if the input stream equals null
    */
    public DrmInputStream(InputStream in) {
        if (in == null) {
            throw new IllegalArgumentException("InputStream is null");
        }

        inputStream = in;
    }

    /**
     * Constructor
     *
     * @param in input stream to hold
     * @param bufSize The buffer size to be used to read the stream
     * @throws IllegalArgumentException if the input stream equals null
     */
    public DrmInputStream(InputStream in, int bufSize) {
        if (in == null) {
            throw new IllegalArgumentException("InputStream is null");
        }

        inputStream = in;
        // bufSize is stored without checks, and copyStream and compareTo need it to be positive.
        this.bufSize = bufSize;
    }

    @Override
    public String toString() {
        StringBuilder string = new StringBuilder();
        string.append("DrmInputStream[");
        string.append("]");

        return string.toString();
    }

    @Override
    public int available() throws IOException {
        return this.inputStream.available();
    }

    @Override
    public synchronized void mark(int readlimit) {
        this.inputStream.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return this.inputStream.markSupported();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return this.inputStream.read(b, off, len);
    }

    @Override
    public int read(byte[] b) throws IOException {
        return this.inputStream.read(b);
    }

    @Override
    public int read() throws IOException {
        return this.inputStream.read();
    }

    @Override
    public synchronized void reset() throws IOException {
        this.inputStream.reset();
    }

    @Override
    public long skip(long n) throws IOException {
        return this.inputStream.skip(n);
    }

    @Override
    public void close() throws IOException {
        this.inputStream.close();
    }

    /**
     * Copies the stream to a destination in the file system.  The source,
     * meaning this, is closed by this method.  This is a blocking method.
     *
     * @param dest to copy to
     * @throws IOException thrown if the copy to stream cannot be copied
     */
    public void copyStream(File dest) throws IOException {
        if (dest.isDirectory()) {
            throw new IllegalArgumentException("Can not copy this stream to a directory, desination must be a file.  Destination: " + dest);
        }

        // The destination file is created or truncated here, before any byte is read.
        FileOutputStream fileOutStream = new FileOutputStream(dest.getAbsoluteFile());

        try {
            byte[] buf = new byte[this.bufSize];
            int bytesRead = this.inputStream.read(buf);

            // read returns -1 at end of stream; the loop also stops on a 0 return.
            while (bytesRead > 0) {
                fileOutStream.write(buf, 0, bytesRead);
                bytesRead = this.inputStream.read(buf);
            }

        } finally {
            // Runs whether or not the copy failed. Any exception while closing is swallowed, so a
            // flush or close failure is not reported to the caller.
            try {
                this.inputStream.close(); // Silently close
                fileOutStream.flush();
                fileOutStream.close(); // Must close else the file will remain locked
            } catch (Exception ignoreMe) {
                // do nothing
            }
        }
    }

    /**
     * True only if both streams yield the same bytes. Neither stream is closed, and any read error
     * gives false.
     */
    public boolean compareTo(InputStream otherStream) {
        boolean same = true;
        try {
            byte[] leftBuf = new byte[this.bufSize];
            byte[] rightBuf = new byte[leftBuf.length];
            // readNBytes blocks until the buffer is full or the stream ends, so both sides are
            // compared in equal chunks however each stream splits its reads.
            int leftRead = this.inputStream.readNBytes(leftBuf, 0, leftBuf.length);
            int rightRead = otherStream.readNBytes(rightBuf, 0, rightBuf.length);
            
            // Stops at the first differing chunk and leaves the rest of both streams unread.
            while (leftRead > 0 && rightRead > 0 && same) {
                same = (leftRead == rightRead && Arrays.equals(leftBuf, rightBuf));
                
                leftRead = this.inputStream.readNBytes(leftBuf, 0, leftBuf.length);
                rightRead = otherStream.readNBytes(rightBuf, 0, rightBuf.length);
            }
            // Both streams must be exhausted at the same time
            same = same && leftRead == rightRead;
        } catch (Exception e) {
            same = false;
        } 
        
        return same;
    }
    
    /**
     * Decodes with the platform default charset. Line terminators become \n and no trailing
     * newline is kept, so "a\r\nb\n" becomes "a\nb". The stream is not closed.
     */
    public String asString() throws IOException {
        StringBuilder string = new StringBuilder();
        
        BufferedReader reader = new BufferedReader(new InputStreamReader(this.inputStream));
        String line = reader.readLine();
        while (line != null) {
            string.append(line);
            line = reader.readLine();
            if (line != null) {
                string.append("\n");
            }
        }
        return string.toString();
    }

    public interface CopyStreamListener {

        void notifyChunk(int chunkSize);
    }
}

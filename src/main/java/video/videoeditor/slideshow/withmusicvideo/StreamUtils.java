/*
 * Copies all remaining bytes from an input stream to an output stream in 8 KB chunks, leaving both
 * streams open and unflushed for the caller.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {
    public static void copy(InputStream is, OutputStream os) throws IOException {
        byte[] buffer = new byte[8192];
        int bytes_read;
        while ((bytes_read = is.read(buffer)) != -1)
            os.write(buffer, 0, bytes_read);
    }
}

/*
 * Copies the contents of one file path to another through StreamUtils.copy, and closes each stream
 * it opened in a finally block.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
   public static void copyFile(String sourceFile, String destinationFile) throws IOException {
      InputStream is = new FileInputStream(sourceFile);
      try {
         // Opening the output creates or truncates the destination file. If that fails, the outer
         // finally still closes the source.
         OutputStream os = new FileOutputStream(destinationFile);
         try {
            StreamUtils.copy(is, os);
         } finally {
            os.close();
         }
      } finally {
         is.close();
      }
   }
}

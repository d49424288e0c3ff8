/*
 * Returns a file name without its extension only when that extension exactly matches the given
 * one, and null in every other case.
 */
package video.videoeditor.slideshow.withmusicvideo;

public class FileExtensions {
   public static String stripExtension(String fileName, String extension) {
      int extensionIndex = fileName.lastIndexOf(".");
      String fExt = null;
      // extensionIndex > 0 rejects names with no dot and names whose only dot is the first
      // character. For example, ("song.mp3", "mp3") gives "song", while ("song.MP3", "mp3") gives
      // null because equals is case-sensitive.
      if(extensionIndex > 0) {
         try {
            fExt = fileName.substring(extensionIndex + 1, fileName.length());
            if(extension == null) {
               return null;
            }

            if(!extension.equals(fExt)) {
               return null;
            }

            if(extensionIndex >= fileName.length() - 1) {
               return null;
            }

            fileName = fileName.substring(0, extensionIndex);
         } catch (Exception e) {
            Logger2.logException(e);
            return null;
         }

         return fileName;
      } else {
         return null;
      }
   }
}

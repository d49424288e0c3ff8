/*
 * Loads a video's duration text and a frame on a background thread, then shows them in a TextView
 * and an ImageView on the main thread. doInBackground passes the given path to extractInfo, and
 * onPostExecute hands the TaskResult to applyResult. Both views are held through weak references,
 * so views already collected are skipped. A retriever is created and released here only when the
 * caller supplies none.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class MetadataLoadTask extends AsyncTask {
   private MediaMetadataRetriever retriever;
   private WeakReference<TextView> textViewRef;
   private WeakReference<ImageView> imageViewRef;
   private boolean ownsRetriever = false;
   /**
    * The lock is static, so extraction runs one at a time across all instances, including any that
    * share a caller-supplied retriever.
    */
   private static final Object LOCK = new Object();

   public MetadataLoadTask(TextView durationText, ImageView frameImage, MediaMetadataRetriever retriever) {
      this.textViewRef = new WeakReference<>(durationText);
      this.imageViewRef = new WeakReference<>(frameImage);
      this.retriever = retriever;
      if(this.retriever == null) {
         this.retriever = new MediaMetadataRetriever();
         this.ownsRetriever = true;
      }

   }

   /**
    * Only the first path is used. A null path, or any failure during extraction, gives a
    * TaskResult whose unset fields stay null.
    */
   protected MetadataLoadTask.TaskResult extractInfo(String[] videoPaths) {
      synchronized(LOCK) {
         MetadataLoadTask.TaskResult result = new MetadataLoadTask.TaskResult();
         String videoPath = videoPaths[0];
         if(videoPath != null) {
            try {
               if(this.retriever != null) {
                  this.retriever.setDataSource(videoPath);
                  // The duration is in milliseconds.
                  String dur = this.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                  if(dur != null) {
                     // The duration metadata is a decimal string of milliseconds, so "125000"
                     // becomes 125000 before formatting.
                     long time = Long.parseLong(dur);
                     result.duration = DurationFormatter.formatDuration(time);
                  }
                  // With no time argument, the retriever picks a representative frame on its own.
                  result.frame = this.retriever.getFrameAtTime();
               }
            } catch (Exception e) {
               Logger2.logException(e);
            }
         }

         return result;
      }
   }

   protected void applyResult(MetadataLoadTask.TaskResult result) {
      try {
         TextView textView = (TextView)this.textViewRef.get();
         if(textView != null && result != null) {
            // A null duration clears the text.
            textView.setText(result.duration);
         }

         ImageView imageView = (ImageView)this.imageViewRef.get();
         if(imageView != null && result != null) {
            // A null frame clears the image.
            imageView.setImageBitmap(result.frame);
         }

         // Released only when created here, so a retriever supplied by the caller stays usable.
         if(this.ownsRetriever) {
            this.retriever.release();
         }

      } catch (java.io.IOException e) {
         Logger2.logException(e);
      } catch (Throwable t) {
         throw t;
      }
   }

   @Override
   protected Object doInBackground(Object[] params) {
      return this.extractInfo((String[])params);
   }

   @Override
   protected void onPostExecute(Object result) {
      this.applyResult((MetadataLoadTask.TaskResult)result);
   }

   /**
    * Holds the values passed from the background step to the main-thread step; each field stays
    * null if extraction did not set it.
    */
   public static class TaskResult {
      public Bitmap frame = null;
      public String duration = null;

      public TaskResult() {
      }
   }
}

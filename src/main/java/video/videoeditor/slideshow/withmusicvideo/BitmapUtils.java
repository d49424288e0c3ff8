/*
 * Loads image files as bitmaps sized for display and turned upright. decodeScaled first reads only
 * the image bounds to pick a power-of-two sample size. It then decodes at that reduced size and
 * applies the EXIF orientation and a final scale in one matrix pass. The intermediate bitmap is
 * recycled whenever a new one was produced.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
   public static float getExifRotation(String imagePath) {
      int rotation = 0;

      try {
         ExifInterface exif = new ExifInterface(imagePath);
         // EXIF orientations 6, 3 and 8 mean a clockwise turn of 90, 180 and 270 degrees. Any
         // other value gives 0, including the default 1 and a failed read.
         int orientation = exif.getAttributeInt("Orientation", 1);
         if(orientation == 6) {
            rotation = 90;
         } else if(orientation == 3) {
            rotation = 180;
         } else if(orientation == 8) {
            rotation = 270;
         }
      } catch (Exception e) {
         Logger2.logException(e);
      }

      return (float)rotation;
   }

   public static Bitmap loadRawBitmap(Context context, int rawResource) throws IOException {
      Resources r = context.getResources();
      InputStream in = r.openRawResource(rawResource);
      Bitmap b = BitmapFactory.decodeStream(in);
      in.close();
      return b;
   }

   /**
    * The shorter side sets the scale. A 4000x3000 bitmap with targetMax 1080 gets 1080/3000 =
    * 0.36, giving 1440x1080 before rotation. If the short side is already at most targetMax, the
    * scale stays 1.
    */
   public static Bitmap scaleAndRotate(Bitmap bitmap, float rotationAngle, int targetMax) {
      float scale;
      if(bitmap.getWidth() > bitmap.getHeight()) {
         scale = targetMax >= bitmap.getHeight()?1.0F:(float)targetMax / (float)bitmap.getHeight();
      } else {
         scale = targetMax >= bitmap.getWidth()?1.0F:(float)targetMax / (float)bitmap.getWidth();
      }

      Matrix m = new Matrix();
      m.postScale(scale, scale);
      m.postRotate(rotationAngle);
      return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
   }

   public static Bitmap decodeScaled(String imagePath, int targetMax) {
      BitmapFactory.Options options = buildDecodeOptions(imagePath, targetMax);
      Bitmap unscaledBmp = BitmapFactory.decodeFile(imagePath, options);
      if(unscaledBmp == null) {
         Logger2.logError("Bitmap decode error // " + imagePath);
         return null;
      } else {
         float rotationAngle = getExifRotation(imagePath);
         Bitmap scaledBitmap = scaleAndRotate(unscaledBmp, rotationAngle, targetMax);
         // createBitmap can return the source itself when the matrix changes nothing, so only a
         // distinct source is recycled, leaving the returned bitmap usable.
         if(unscaledBmp != scaledBitmap) {
            unscaledBmp.recycle();
         }

         return scaledBitmap;
      }
   }

   public static BitmapFactory.Options buildDecodeOptions(String imagePath, int targetMax) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      // In bounds-only mode, decodeFile fills outWidth and outHeight without allocating pixels.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(imagePath, options);
      int scale = 1;
      // For an unreadable file outWidth and outHeight are -1, so the scale stays 1 and
      // decodeScaled's full decode returns null.
      if(options.outWidth > targetMax || options.outHeight > targetMax) {
         int width = options.outWidth;
         int height = options.outHeight;

         // Double the sample size until the decoded image fits within targetMax
         for(scale = 2; width > 8 || height > 8; scale *= 2) {
            width = options.outWidth / scale;
            height = options.outHeight / scale;
            // For a 4000x3000 image with targetMax 1080, scale 2 gives 2000x1500 and scale 4 gives
            // 1000x750, which fits, so inSampleSize is 4.
            if(width <= targetMax && height <= targetMax) {
               break;
            }
         }
      }

      options.inSampleSize = scale;
      // Cleared so that decodeScaled can reuse these options for a full pixel decode.
      options.inJustDecodeBounds = false;
      return options;
   }
}

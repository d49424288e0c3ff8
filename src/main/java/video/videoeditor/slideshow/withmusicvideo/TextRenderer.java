/*
 * Draws one line of styled text into a reusable 1024x128 bitmap and records the size of what it
 * drew. applyStyle must run before any drawing, because drawText reads the stored style and draws
 * with paints configured from it. renderToBitmap clears the bitmap, draws and returns the same
 * bitmap object on every call, so each call overwrites the last result. wrapText separately splits
 * text into lines that fit a given width, using the fill paint's metrics.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import java.util.ArrayList;

public class TextRenderer {
   private Paint fillPaint;
   private Paint strokePaint;
   private Paint highlightPaint;
   private TextOverlay style;
   /**
    * Anything drawn past 1024x128 falls outside the bitmap.
    */
   private Bitmap bitmap;
   private Canvas canvas;
   private int textWidth;
   private int textHeight;
   private boolean styleApplied;
   private Rect bounds;
   private Context context;

   public TextRenderer(Context context) {
      this.fillPaint = new Paint();
      this.strokePaint = new Paint();
      this.highlightPaint = new Paint();
      this.bitmap = Bitmap.createBitmap(1024, 128, Bitmap.Config.ARGB_8888);
      this.canvas = new Canvas(this.bitmap);
      this.styleApplied = false;
      this.bounds = new Rect();
      this.context = context;
   }

   private void renderText(String txt) {
      this.drawText(this.canvas, txt);
   }

   public int getTextWidth() {
      return this.textWidth;
   }

   /**
    * Returns the shared bitmap itself, so a caller that keeps it will see it change on the next
    * call.
    */
   public Bitmap renderToBitmap(String text) {
      if(text == null) {
         Logger2.log("letter text in bitmap probuder = null");
         return null;
      } else {
         this.renderText(text);
         return this.bitmap;
      }
   }

   public ArrayList<String> wrapText(String fullText, int width) {
      // Each newline starts a new output line. Short input lines, including empty ones, are kept
      // whole.
      String[] inpuLines = fullText.split("\n");
      Rect bounds = new Rect();
      ArrayList<String> results = new ArrayList<>();

      label43:
      for(int i = 0; i < inpuLines.length; ++i) {
         String line = inpuLines[i];
         this.fillPaint.getTextBounds(line, 0, line.length(), bounds);
         // Example: with width 300 and a line measuring 700 px, breakText counts the characters
         // that fit in 300 px, that prefix is added, and the rest is measured again until
         // breakText returns 0.
         if(bounds.width() >= width) {
            int value;
            do {
               value = this.fillPaint.breakText(line, true, (float)width, (float[])null);
               if(value <= 0) {
                  continue label43;
               }

               results.add(line.substring(0, value));
               line = line.substring(value);
            } while(value > 0);
         } else {
            results.add(line);
         }
      }

      return results;
   }

   public void recycleBitmap() {
      if(this.bitmap != null && !this.bitmap.isRecycled()) {
         this.bitmap.recycle();
         this.bitmap = null;
      }

   }

   public void drawText(Canvas canvas, String text) {
      // When FontManager.isFreeFont is true, the outline paint measures the text and draws first,
      // with the fill drawn on top; otherwise only the fill paint measures and draws.
      boolean isFree = FontManager.isFreeFont(this.context, this.style.getTypeface());
      // Clears this renderer's own bitmap, which is not necessarily the canvas passed in.
      this.canvas.drawColor(0, PorterDuff.Mode.CLEAR);

      Paint p = isFree ? this.strokePaint : this.fillPaint;
      p.getTextBounds(text, 0, text.length(), this.bounds);
      if(this.bounds.width() > 0) {
         // Growing the bounds by the outline width on every side leaves room for the stroke.
         // Bounds of (2,-40,200,10) with outline 5 become (-3,-45,205,15), so the text is drawn at
         // (3,45) and the size is recorded as 208x60.
         this.bounds.inset(-this.style.getOutlineWidth(), -this.style.getOutlineWidth());
         if (isFree) {
            canvas.drawText(text, (float) (0 - this.bounds.left), (float) (0 - this.bounds.top), this.strokePaint);
         }
         canvas.drawText(text, (float) (0 - this.bounds.left), (float) (0 - this.bounds.top), this.fillPaint);

         Logger2.log("text = " + text + "// bound = " + this.bounds.toShortString());
      } else {
         // When the text has zero measured width, nothing is drawn and the bounds of "A" are used
         // instead, so the recorded width and height still give a usable line size.
         p = isFree ? this.strokePaint : this.fillPaint;
         p.getTextBounds("A", 0, "A".length(), this.bounds);
      }

      this.textWidth = this.bounds.width();
      this.textHeight = this.bounds.height();
   }

   public void applyStyle(TextOverlay style) {
      // A null style is ignored, and the previous style and paint settings stay in place.
      if(style != null) {
         this.style = style;
         this.fillPaint.setColor(style.getColor());
         this.fillPaint.setTextSize(style.getTextSize());
         this.fillPaint.setAntiAlias(true);
         this.fillPaint.setStyle(Paint.Style.FILL);
         this.strokePaint.setColor(style.getOutlineColor());
         this.strokePaint.setStrokeWidth((float)style.getOutlineWidth());
         this.strokePaint.setTextSize(style.getTextSize());
         this.strokePaint.setAntiAlias(true);
         // FILL_AND_STROKE with the outline width makes each glyph on the outline paint larger
         // than the plain fill, so the fill drawn over it shows as a rim.
         this.strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
         this.highlightPaint.setColor(-16711936);
         fillPaint.setTypeface(FontManager.getTypeface(context, style.getTypeface()));
         strokePaint.setTypeface(FontManager.getTypeface(context, style.getTypeface()));

         this.styleApplied = true;
      }
   }

   public int getTextHeight() {
      return this.textHeight;
   }
}

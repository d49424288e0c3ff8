/*
 * Turns raw touch events into drag, pinch-scale, rotate, press, tap and end callbacks. onTouch
 * must receive every MotionEvent: it feeds the platform GestureDetector, which calls back into
 * this listener. On ACTION_UP, onTouch clears the gesture state and reports onGestureEnd. Within
 * one touch sequence, the first scroll locks the gesture into either two-finger mode or one-finger
 * drag mode, and scrolls of the other kind are ignored until the last finger lifts.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureHandler implements GestureDetector.OnGestureListener {
   private int gestureMode;
   /**
    * The distance between the two fingers at the previous event; 0 means no baseline has been
    * taken yet.
    */
   private double lastSpan;
   /**
    * The finger angle in degrees at the previous event; 0 is treated as no baseline.
    */
   private double lastAngle;
   private GestureHandler.GestureCallback callback;
   private GestureDetector detector;

   public GestureHandler(Context context, GestureHandler.GestureCallback callback) {
      this.detector = new GestureDetector(context, this);
      this.callback = callback;
   }

   private double angleBetween(float x1, float y1, float x2, float y2) {
      // atan2 gets dx first and dy second, so the angle is measured from the vertical axis. A
      // second finger directly to the right gives 90, and one directly below gives 0.
      return Math.atan2((double)(x2 - x1), (double)(y2 - y1)) * 180.0D / 3.141592653589793D;
   }

   private void reset() {
      this.gestureMode = 0;
      this.lastSpan = 0.0D;
      this.lastAngle = 0.0D;
   }

   public boolean onTouch(MotionEvent event) {
      this.detector.onTouchEvent(event);
      // Compares the full action value, so only the last finger lifting (ACTION_UP, 1) ends the
      // gesture; a second finger lifting does not.
      if(event.getAction() == 1) {
         this.reset();
         if(this.callback != null) {
            this.callback.onGestureEnd();
         }
      }

      return true;
   }

   @Override
   public boolean onDown(MotionEvent e) {
      if(this.callback != null) {
         this.callback.onPress(e.getX(), e.getY());
      }

      // The result is not used, because onTouch always returns true itself.
      return false;
   }

   @Override
   public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      return false;
   }

   @Override
   public void onLongPress(MotionEvent e) {
   }

   @Override
   public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      // gestureMode: 0 = none, 1 = two-finger rotate/zoom, 2 = one-finger drag
      if(e2.getPointerCount() > 1) {
         if(2 == this.gestureMode) {
            return false;
         } else {
            float x1 = e2.getX(0);
            float y1 = e2.getY(0);
            float x2 = e2.getX(1);
            float y2 = e2.getY(1);
            float px = (x1 + x2) / 2.0F;
            float py = (y1 + y2) / 2.0F;
            // The first two-finger scroll only enters mode 1. The next one sets the span and angle
            // baselines, and scale and rotation are reported from the third one on.
            if(this.gestureMode == 0) {
               this.gestureMode = 1;
               return false;
            } else {
               double span;
               float dx;
               float dy;
               if(this.lastSpan == 0.0D) {
                  dx = x2 - x1;
                  dy = y2 - y1;
                  span = (double)(dx * dx + dy * dy);
                  this.lastSpan = Math.sqrt(span);
               } else {
                  dx = x2 - x1;
                  dy = y2 - y1;
                  span = (double)(dx * dx + dy * dy);
                  // The ratio is relative to the previous event, not to the gesture start: fingers
                  // 200 px apart that move to 220 px give 1.1.
                  double ratio = Math.sqrt(span) / this.lastSpan;
                  if(this.callback != null) {
                     this.callback.onPinchScale(ratio);
                  }

                  this.lastSpan = Math.sqrt(span);
               }

               if(this.lastAngle != 0.0D) {
                  double currAngle = this.angleBetween(x1, y1, x2, y2);
                  // The delta is positive when the current angle is smaller than the last one. The
                  // pivot is the midpoint between the two fingers.
                  double dome = this.lastAngle - currAngle;
                  if(this.callback != null) {
                     this.callback.onRotate(dome, px, py);
                  }
               }

               this.lastAngle = this.angleBetween(x1, y1, x2, y2);
               return false;
            }
         }
      } else if(1 == this.gestureMode) {
         return false;
      } else {
         this.gestureMode = 2;
         if(this.callback != null) {
            // GestureDetector gives distances as previous position minus current position, so a
            // finger moving right passes a negative dx.
            this.callback.onDrag(distanceX, distanceY);
         }

         return false;
      }
   }

   @Override
   public void onShowPress(MotionEvent e) {
   }

   @Override
   public boolean onSingleTapUp(MotionEvent e) {
      if(this.callback != null) {
         this.callback.onTap(e.getX(), e.getY());
      }

      return false;
   }

   /**
    * Receives every recognized gesture, and every callback is skipped while the callback is null.
    */
   public interface GestureCallback {
      void onRotate(double angle, float pivotX, float pivotY);

      void onPinchScale(double scale);

      void onDrag(float dx, float dy);

      void onPress(float x, float y);

      void onGestureEnd();

      void onTap(float x, float y);
   }
}

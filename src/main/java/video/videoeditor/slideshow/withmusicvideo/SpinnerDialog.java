/*
 * Builds a dialog with no title that the user cannot cancel. Its only content is an ImageView that
 * turns once per second for as long as the dialog shows, so callers must dismiss it themselves.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * A small untitled dialog that turns an image while the app waits.
 */
public class SpinnerDialog extends Dialog {
    public SpinnerDialog(Context context, int drawableResId) {
        super(context);
        // Must come before setContentView, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        ImageView image = new ImageView(context);
        image.setImageResource(drawableResId);
        setContentView(image);
        // Pivots at half the view's own width and height, so the image turns about its centre.
        RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(1000);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        image.startAnimation(spin);
    }
}

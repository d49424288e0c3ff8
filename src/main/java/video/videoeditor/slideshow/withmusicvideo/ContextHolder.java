package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.content.Context;

/** Used to hold the context. */
@Keep
public final class ContextHolder {

  private Context context;

  public ContextHolder() {}

  /** Sets the context once, preferring the application context. */
  public final void setContext(Context context) {
    // Only the first context is kept. Later calls change nothing.
    if (this.context != null) {
      return;
    }
    // The application context avoids holding on to an activity.
    this.context =
            context.getApplicationContext() != null
            ? context.getApplicationContext()
            : context;
  }
}

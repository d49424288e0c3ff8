package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Wrapper class for tracking navigation events.
 *
 *
 */
@ParametersAreNonnullByDefault
@Keep
public final class NavigationTracker {

  private final Context context;
  private AdClickListener handler;
  private NavigationConfig config;
  private boolean optedOut;

  /**
   * Create an instance with a context, an optional AdClickListener and an optional NavigationConfig.
   * @param context the context
   * @param handler the ad event handler
   * @param config the configuration object; a default one is used when null
   */
  public NavigationTracker(Context context, AdClickListener handler, NavigationConfig config) {
    this.context = context;
    this.handler = handler;
    this.config = config;
    // A null config falls back to a default, so config is never null afterwards.
    if (this.config == null) {
      this.config = new NavigationConfig();
    }
  }

  /**
   * Reports a navigation to the given url.
   */
  final public void reportNavigation(String url) {
    // if the tracker should not be used
    boolean restricted = isRestricted();
    // isRestricted is true when tracking is active, so this returns early only when tracking is
    // inactive.
    if (!restricted) {
      // then bail!
      return;
    }

    // An empty string gives encode and replace a non-null value.
    if (url == null) {
      url = "";
    }


    // A handler takes over completely, and the configured urls are then not launched.
    if (handler != null) {
      // use the handler to handle tracking
      handler.onClick(url, null, 3);
    } else {
      if (config.enabled && config.urls != null) {
        // substitute the url into each configured tracking url
        for (String test : config.urls) {
          if (!TextUtils.isEmpty(test)) {
            // The url is encoded as a URI component so it can be placed inside a tracking url.
            test = test.replace("{NAVIGATION_URL}", Uri.encode(url));
            AdSettings.recordEvent();
            ActivityLauncher.launch(context, "", test);
          }
        }
      }
    }
  }

  final private boolean isRestricted() {
    boolean restricted = false;
    if (handler != null) {
      restricted = handler.getOptions().enabled;
    }
    // Active when either the handler's options or the config enable it.
    if (!restricted && config.enabled) {
      restricted = true;
    }
    return restricted;
  }

  /**
   * @return true if tracking is not active or has been opted out
   */
  final public boolean isAllowed() {
    return (!isRestricted() || optedOut);
  }

  /**
   * Marks the tracker as opted out.
   */
  final public void optOut() {
    optedOut = true;
  }
}

package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.os.Bundle;

/** Holds the impression counters and exports them as a bundle. */
@Keep
public final class ImpressionState {
  /**
   * All callers share this one instance, so the counters add up across the whole process.
   */
  private static ImpressionState instance = new ImpressionState();
  private int pixels;
  private int startCount;
  private int endCount;
  private int hitCount;
  private int maxCount;

  /** Gets the singleton. */
  public static ImpressionState getInstance() {
    return instance;
  }

  /** Gets the start count. */
  public final int getStartCount() {
    return startCount;
  }

  /** Serialize the values into a bundle. */
  public final Bundle toBundle() {
    // The short key strings are the exported format. Renaming one changes what readers of the
    // bundle find.
    Bundle bundle = new Bundle();
    bundle.putInt("ipl", pixels);
    bundle.putInt("ipds", startCount);
    bundle.putInt("ipde", endCount);
    bundle.putInt("iph", hitCount);
    bundle.putInt("ipm", maxCount);
    return bundle;
  }

  /** Increments the start count. */
  final void incrementStartCount() {
    startCount++;
  }

  /** Adds pixelQuantity to the pixel count. */
  final void addPixels(int pixelQuantity) {
    // Any int is accepted, so a negative quantity lowers the total. The sum wraps around past
    // Integer.MAX_VALUE.
    pixels += pixelQuantity;
  }

  /** Gets the end count. */
  public final int getEndCount() {
    return endCount;
  }

  /** Increments the end count. */
  final void incrementEndCount() {
    endCount++;
  }

  /** Gets the hit count. */
  public final int getHitCount() {
    return hitCount;
  }

  /** Increments the hit count. */
  final void incrementHitCount() {
    hitCount++;
  }

  /** Gets the max count. */
  public final int getMaxCount() {
    return maxCount;
  }

  /** Increments the max count. */
  final void incrementMaxCount() {
    maxCount++;
  }
}

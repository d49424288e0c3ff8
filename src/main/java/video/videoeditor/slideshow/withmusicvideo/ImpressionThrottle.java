package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;

/** Checks the impression counters against the configured caps and limits. */
@Keep
final class ImpressionThrottle {
  private static final ImpressionState state = ImpressionState.getInstance();
  /**
   * Flag values are read once, when the class loads. Later flag changes are not seen here.
   */
  private static final float ratioLimit =
      FlagSource.getInstance().get(FlagKeys.IMPRESSION_RATIO_LIMIT).floatValue();
  private static final long bitmaskLimit =
      FlagSource.getInstance().get(FlagKeys.IMPRESSION_BITMASK_LIMIT).longValue();
  private static final float ratioCap =
      FlagSource.getInstance().get(FlagKeys.IMPRESSION_RATIO_CAP).floatValue();
  private static final long bitmaskCap =
      FlagSource.getInstance().get(FlagKeys.IMPRESSION_BITMASK_CAP).longValue();

  /** Extracts a nibble out of the given bitmask for the given index. */
  private static int extractNibble(long mask, int index) {
    // Each index owns four bits, taken mod 16. Index 2 shifts by 8 and returns bits 8 to 11, a
    // value from 0 to 15.
    int shift = (index % 16) * 4;
    return (int) ((mask >>> shift) & 0xF);
  }

  /** Returns true if the counters are within both the cap and the limit. */
  static boolean shouldShowAd() {

    // Get the counters.
    int hitCount = state.getHitCount();
    int maxCount = state.getMaxCount();
    int startAndEnd = state.getEndCount() + state.getStartCount();

    // Calculate the cap.

    int cap;
    // A nonzero bitmask governs the first 16 hits, then the ratio takes over. For example, a ratio
    // cap of 0.5 with 10 hits gives a cap of 6.
    if (hitCount < 16 && bitmaskCap != 0) {
      cap = extractNibble(bitmaskCap, hitCount);
    } else if (ratioCap != 0) {
      cap = 1 + (int) (ratioCap * hitCount);
    } else {
      // No cap configured.
      cap = Integer.MAX_VALUE;
    }

    // Calculate the limit.
    int limit;
    if (hitCount < 16 && bitmaskLimit != 0) {
      limit = extractNibble(bitmaskLimit, hitCount);
    } else if (ratioLimit != 0) {
      // There is no +1 here. With zero hits the ratio limit is 0, so any start or end count fails.
      limit = (int) (ratioLimit * hitCount);
    } else {
      limit = Integer.MAX_VALUE;
    }

    // Neither the cap nor the limit may be exceeded.
    return (maxCount <= cap) && (startAndEnd <= limit);
  }
}

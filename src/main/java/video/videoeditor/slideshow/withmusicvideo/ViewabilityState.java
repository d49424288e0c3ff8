/*
 * Immutable snapshot of one viewability sample: a millisecond timestamp, the adFocus and
 * h5Viewability flags with an h5ViewabilityReason code, window, view, global-visible,
 * local-visible and hit rectangles with their visibility flags, and the screen density. Only
 * isTrusted is public; every other field is private.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.graphics.Rect;

public final class ViewabilityState
{
  private final boolean adFocus;
  private final boolean h5Viewability;
  private final int h5ViewabilityReason;
  public final boolean isTrusted;
  private final Rect windowBounds;
  private final Rect viewBounds;
  private final Rect globalVisibleBounds;
  private final boolean globalVisible;
  private final Rect localVisibleBounds;
  private final boolean localVisible;
  private final Rect hitBounds;
  private final float screenDensity;
  private final long timeMillis;
  
  /**
   * Every argument is stored as given; the Rect references are kept, not copied, so a caller that
   * changes a passed Rect afterwards changes this snapshot too.
   */
  public ViewabilityState(long timeMillis, final boolean h5Viewability,
    final boolean adFocus, final int h5ViewabilityReason, final Rect windowBounds,
    final Rect viewBounds, final Rect globalVisibleBounds, final boolean globalVisible, final Rect localVisibleBounds,
    final boolean localVisible, final Rect hitBounds, final float screenDensity, final boolean isTrusted)
  {
    this.timeMillis = timeMillis;
	this.h5Viewability = h5Viewability;
	this.adFocus = adFocus;
	this.h5ViewabilityReason = h5ViewabilityReason;
    this.windowBounds = windowBounds;
    this.viewBounds = viewBounds;
    this.globalVisibleBounds = globalVisibleBounds;
    this.globalVisible = globalVisible;
    this.localVisibleBounds = localVisibleBounds;
    this.localVisible = localVisible;
    this.hitBounds = hitBounds;
    this.screenDensity = screenDensity;
    this.isTrusted = isTrusted;
  }
}

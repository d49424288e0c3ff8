/*
 * Final AdRequestHolder subclass adding nothing beyond two delegating constructors.
 */
package video.videoeditor.slideshow.withmusicvideo;

public final class AdRequestHolder2 extends AdRequestHolder {

  public AdRequestHolder2() {}

  public AdRequestHolder2(CachedHttpAssetResponse asset) {
    super(asset);
  }
}

/*
 * Plain mutable holder for a byte size, a status and a timestamp.
 */
package video.videoeditor.slideshow.withmusicvideo;

public final class InfoSnapshot {
  public long sizeBytes;
  public int status;
  public long timestamp;
}

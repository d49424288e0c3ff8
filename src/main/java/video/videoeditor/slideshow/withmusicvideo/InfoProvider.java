/*
 * Asynchronous lookup that yields an InfoSnapshot for a given Context.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;

public interface InfoProvider {
  ListenableFuture<InfoSnapshot> fetchInfo(Context context);
}

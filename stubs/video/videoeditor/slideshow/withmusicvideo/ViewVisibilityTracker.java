// Stand-in for an ad-SDK piece: view visibility tracker; tracks nothing
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.view.View;

final class ViewVisibilityTracker {
    ViewVisibilityTracker(Context context, View view) {}
    void track(Object holder) {}
}

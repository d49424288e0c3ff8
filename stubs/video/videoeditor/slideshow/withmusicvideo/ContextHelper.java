// Stand-in for an ad-SDK piece: context signals helper
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;

final class ContextHelper {
    ContextHelper(Context context) {}
}

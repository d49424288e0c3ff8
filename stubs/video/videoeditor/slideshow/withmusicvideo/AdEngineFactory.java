// Stand-in for an ad-SDK piece: factory of the adapter-less ad engine
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;

final class AdEngineFactory {
    AdEngineFactory(Context context, SdkVersionInfo version, String serverKey, ObjectCallback onCreate, ObjectCallback onDestroy) {}
    AdEngine createEngine(AdConfig config) { return new AdEngine(); }
}

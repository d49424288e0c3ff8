// Stand-in for an ad-SDK piece: parameters of an adapter-less ad request
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Bundle;

final class AdRequestContext {
    static final class ServerData {
        final Bundle dataBundle = new Bundle();
    }
    final ServerData serverData = new ServerData();
    AdRequestContext(AdRequestConfig config, int type, String packageName, String appVersion, String sessionToken) {}
}

// Stand-in for an ad-SDK piece: advertising-id client; knows no id
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import java.io.IOException;

final class AdIdClient {
    static final class Info {
        String getId() { return null; }
        boolean isLimitAdTrackingEnabled() { return true; }
    }
    static Info getInfo(Context context) throws IOException, AdIdServiceException, AdIdRepairableException {
        throw new IOException("no advertising id service");
    }
}

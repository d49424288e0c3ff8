// Stand-in for an ad-SDK piece: advertising-id client; knows no id
package video.videoeditor.slideshow.withmusicvideo;

import java.io.IOException;

interface AdInfoClient {
    interface AdInfo {
        String getId();
        boolean isEnabled();
    }
    AdInfo getInfo() throws IOException;
}

// Stand-in for an ad-SDK piece: connection to the HTTP-assets cache service; connects nowhere
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.Looper;

final class HttpAssetsCacheServiceConnection {
    HttpAssetsCacheServiceConnection(Context context, Looper looper, ConnectionListeners.Callbacks callbacks, ConnectionListeners.FailedListener failed) {}
    void connect() {}
    void disconnect() {}
    HttpAssetsCacheService getService() throws DeadObjectException { throw new DeadObjectException(); }
}

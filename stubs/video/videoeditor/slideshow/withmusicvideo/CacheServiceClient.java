// Stand-in for an ad-SDK piece: client of the ad cache service; connects nowhere
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.Looper;

final class CacheServiceClient {
    CacheServiceClient(Context context, Looper looper, ServiceClientBase.ConnectionCallbacks callbacks, ServiceClientBase.ConnectionFailedListener failed) {}
    void startConnection() {}
    boolean isConnected() { return false; }
    boolean isConnecting() { return false; }
    void disconnect() {}
    ICacheService getCacheService() throws DeadObjectException { throw new DeadObjectException(); }
}

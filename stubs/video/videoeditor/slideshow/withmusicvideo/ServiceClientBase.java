// Stand-in for an ad-SDK piece: cache service connection listeners
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Bundle;

interface ServiceClientBase {
    interface ConnectionCallbacks {
        void onConnected(Bundle hint);
        void onConnectionSuspended(int cause);
    }
    interface ConnectionFailedListener {
        void onConnectionFailed(ConnectionFailure failure);
    }
}

// Stand-in for an ad-SDK piece: service connection listeners
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Bundle;

interface ConnectionListeners {
    interface Callbacks {
        void onConnected(Bundle hint);
        void onConnectionSuspended(int cause);
    }
    interface FailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}

// Stand-in for an ad-SDK piece: loader of a remote implementation class; loads none
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IBinder;

abstract class RemoteCreator {
    RemoteCreator(String implClassName) {}
    protected abstract Object getAdapterFromBinder(IBinder binder);
}

/*
 * Relays one app event payload to the manager's app event callback, then passes the payload's
 * result to the manager's dispatch; a RemoteException from either call is logged, not thrown.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.RemoteException;

final class AppEventDispatchTask implements Runnable {


    private final AdManager2 manager;
    private final AppEventPayload appEvent;

    AppEventDispatchTask(AdManager2 manager, AppEventPayload appEvent) {
        this.manager = manager;
        this.appEvent = appEvent;
    }

    @Override
    public final void run() {
        try {
            // With no callback set, nothing is dispatched.
            if (manager.state.appEventCallback != null) {
                manager.state.appEventCallback.handle(appEvent);
                manager.dispatch(appEvent.getResult());
            }
        } catch (RemoteException e) {
            ClientLog.d("#007 Could not call remote method.", e);
        }
    }

}

/*
 * The callback is read from the manager's shared state when the task runs, not when it is built,
 * so a callback set or cleared in between decides whether anything happens.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.RemoteException;

/**
 * A task that passes a payload to the listener callback, if one is set.
 */
final class ListenerDispatchTask implements Runnable {
    private final AdManager2 manager;
    private final ListenerPayload payload;

    ListenerDispatchTask(AdManager2 manager, ListenerPayload payload) {
        this.manager = manager;
        this.payload = payload;
    }

    @Override
    public final void run() {
        try {
            if (manager.state.listenerCallback != null) {
                manager.state.listenerCallback.handle(payload);
                // Reached only if handle returned without a RemoteException.
                manager.dispatch(payload.getResult());
            }
        } catch (RemoteException e) {
            ClientLog.d("#007 Could not call remote method.", e);
        }
    }

}

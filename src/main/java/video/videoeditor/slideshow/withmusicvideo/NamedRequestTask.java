package video.videoeditor.slideshow.withmusicvideo;

import android.os.RemoteException;

/**
 * Task that looks up the request handler registered under the request's ad unit id
 * and passes the request to it.
 */
final class NamedRequestTask implements Runnable {


        private final AdManager2 manager;
        private final AdResponseParcel request;

        NamedRequestTask(AdManager2 manager, AdResponseParcel request) {
            this.manager = manager;
            this.request = request;
        }

        @Override
        public final void run() {
            try {
                // The handler is looked up when the task runs, so one registered after
                // construction is used.
                final String name = request.getAdUnitId();
                manager.state.requestHandlers.get(name).handle(request);
            } catch (RemoteException e) {
                // Only RemoteException is caught here; other exceptions reach the thread running
                // the task.
                ClientLog.d("#007 Could not call remote method.", e);
            }
        }

}

/*
 * Manages the connection to a remote cache service and forwards CacheRequest calls to it. init
 * stores the application context once. Depending on flags, init then connects right away or
 * registers a CacheStateListener that connects and disconnects with the app state. connect builds
 * a CacheServiceClient whose callbacks fill in or clear the service field, and request calls
 * through that field. scheduleDisconnect connects and pushes back a delayed DisconnectTask.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.content.Context;
import android.os.Binder;
import android.os.RemoteException;

import javax.annotation.concurrent.GuardedBy;

@Keep
public final class CacheServiceConnector {

    /**
     * Set once by init; while it is null, connect does nothing.
     */
    @GuardedBy("mLock") private Context context;
    /**
     * Non-null from connect until disconnect or a failure callback, and its presence prevents a
     * second connect from building another client.
     */
    @GuardedBy("mLock") CacheServiceClient serviceClient;
    /**
     * Set only by the connection callbacks; while it is null, request returns an empty
     * CacheResponse.
     */
    @GuardedBy("mLock") ICacheService service;

    /**
     * A single shared instance, so scheduleDisconnect can remove its earlier posting before
     * posting again.
     */
    private final Runnable disconnectTask = new DisconnectTask(this);
    final Object mLock = new Object();

    final void connect() {
        synchronized (mLock) {
            if (context != null && serviceClient == null) {
                CacheConnectionCallbacks callbacks = new CacheConnectionCallbacks(this);
                CacheConnectionFailedListener failedListener = new CacheConnectionFailedListener(this);
                // The client runs on the looper from the AdsServices provider; service is filled
                // in later by the callbacks, not here.
                serviceClient = new CacheServiceClient(context, AdsServices.getLooperProvider().getLooper(), callbacks, failedListener);
                serviceClient.startConnection();
                return;
            }
            return;
        }
    }

    final void disconnect() {
        synchronized (mLock) {
            if (serviceClient == null) {
                return;
            }
            // Only an active or pending connection is torn down, but the references are dropped in
            // every case.
            if (serviceClient.isConnected() || serviceClient.isConnecting()) {
                serviceClient.disconnect();
            }
            serviceClient = null;
            service = null;
            // Flushes binder commands pending on this thread to the kernel driver, so the released
            // service reference is sent out promptly.
            Binder.flushPendingCommands();
            return;
        }
    }

    public final CacheResponse request(CacheRequest request) {
        // The remote call runs while mLock is held, so it is serialized with connect, disconnect
        // and the connection callbacks.
        synchronized (mLock) {
            if (service == null) {
                // Returns an empty response rather than null; callers can tell by hasDescriptor()
                // returning false.
                return new CacheResponse();
            }
            try {
                return service.request(request);
            } catch (RemoteException e) {
                AdsLog.logErrorWithThrowable("Unable to call into cache service.", e);
                return new CacheResponse();
            }
        }
    }

    // Connects if needed and restarts the delayed disconnect.
    public final void scheduleDisconnect() {
        // With cacheAutoDisconnect off, this method neither connects nor schedules anything.
        if (AdsClient.getFlagValues().get(Flags.cacheAutoDisconnect).booleanValue()) {
            synchronized (mLock) {
                connect();
                AdsServices.getUiThreadUtils();
                // Removing before posting keeps only one pending disconnect, timed from the last
                // call. For example, calls at 0 ms and 3000 ms with a 10000 ms delay disconnect at
                // 13000 ms.
                UiThreadUtils.mainHandler.removeCallbacks(this.disconnectTask);
                AdsServices.getUiThreadUtils();
                UiThreadUtils.mainHandler.postDelayed(this.disconnectTask, AdsClient.getFlagValues().get(Flags.cacheDisconnectDelayMs).longValue());
                return;
            }
        }
    }

    public final void init(Context context) {
        if (context == null) {
            return;
        }
        synchronized (mLock) {
            // A second init is ignored, including its connect or listener registration.
            if (this.context != null) {
                return;
            }
            // The application context is stored instead of the one passed in, so a short-lived
            // context such as an Activity is not held.
            this.context = context.getApplicationContext();
            if (AdsClient.getFlagValues().get(Flags.cacheConnectOnInit).booleanValue()) {
                connect();
            } else if (AdsClient.getFlagValues().get(Flags.cacheConnectWithAppState).booleanValue()) {
                CacheStateListener stateListener = new CacheStateListener(this);
                AdsServices.getAppStateTracker().addListener(stateListener);
            }
            return;
        }
    }
}

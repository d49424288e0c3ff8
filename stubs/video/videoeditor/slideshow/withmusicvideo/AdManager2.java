// Stand-in for an ad-SDK piece: ad manager state of the dispatch tasks
package video.videoeditor.slideshow.withmusicvideo;

import android.os.RemoteException;
import java.util.HashMap;
import java.util.Map;

final class AdManager2 {
    interface Handler<T> { void handle(T payload) throws RemoteException; }
    static final class State {
        Handler<ListenerPayload> listenerCallback;
        Handler<RewardPayload> rewardCallback;
        Handler<AppEventPayload> appEventCallback;
        final Map<String, Handler<AdResponseParcel>> requestHandlers = new HashMap<>();
    }
    final State state = new State();
    Object pendingAd;
    void dispatch(Object result) {}
}

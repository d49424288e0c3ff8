/*
 * Delivers one reward payload to the manager's reward callback, if set at run time, then sends the
 * payload's result through the manager's dispatch.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.RemoteException;

final class RewardDispatchTask implements Runnable {

    private final AdManager2 manager;
    private final RewardPayload reward;

    RewardDispatchTask(AdManager2 manager, RewardPayload reward) {
        this.manager = manager;
        this.reward = reward;
    }

    @Override
    public final void run() {
        try {
            if (manager.state.rewardCallback != null) {
                manager.state.rewardCallback.handle(reward);
                manager.dispatch(reward.getResult());
            }
        } catch (RemoteException e) {
            // Logging here keeps the RemoteException from escaping the task.
            ClientLog.d("#007 Could not call remote method.", e);
        }
    }
}

/*
 * Holds the reward item from a rewarded callback and passes the same object to the listener set's
 * eventListener on dispatch, skipping the call when that listener is null.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.RemoteException;

/**
 * An ad rewarded callback dispatch.
 */
final class RewardedEvent implements AdEventListener
{
    private final RewardItem reward;

    /**
     * The adapter argument is not stored.
     */
    RewardedEvent(final AdEventAdapter adEventAdapter, final RewardItem rewardItem)
    {
        this.reward = rewardItem;
    }

    @Override
    public final void dispatch(final AdListenerSet listenerSet)
            throws RemoteException
    {
        if (listenerSet.eventListener != null) {
            listenerSet.eventListener.onRewarded(reward);
        }
    }
}

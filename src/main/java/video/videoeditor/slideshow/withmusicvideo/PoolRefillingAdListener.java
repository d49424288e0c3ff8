/*
 * Wraps an AdListener2 so that a load can also trigger AdSettings.refresh(), while every callback
 * still reaches the delegate. The refresh runs only when ImpressionThrottle.shouldShowAd() returns
 * true; two flag values then choose between calling it at once and posting the shared
 * PoolRefreshTask on ActivityLauncher.handler after a delay.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.RemoteException;

import java.util.Random;

/**
 * Ad listener that forwards every callback to a delegate and, on load, triggers
 * {@link AdSettings#refresh()} either at once or after a random delay.
 */
final class PoolRefillingAdListener extends AdListenerStub
{
    /**
     * The listener to delegate to.
     */
    private final AdListener2 delegate;

    /**
     * Creates a listener that delegates to {@code delegate}.
     */
    PoolRefillingAdListener(final AdListener2 delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public final void onAdLoaded()
            throws RemoteException
    {
        if (ImpressionThrottle.shouldShowAd())
        {
            final int ms = FlagSource.getInstance().get(FlagKeys.REFRESH_DELAY_MS);
            final int jitter = FlagSource.getInstance().get(FlagKeys.REFRESH_DELAY_JITTER_MS);

            // A non-positive delay or a negative jitter turns off deferral and refreshes
            // synchronously; rejecting negative jitter also keeps the nextInt bound at 1 or more.
            if (ms <= 0 || jitter < 0)
            {
                AdSettings.getInstance().refresh();
            }
            else
            {
                // The delay is ms plus a uniform value from 0 to jitter inclusive; for example, ms
                // 1000 and jitter 500 give 1000 to 1500 ms.
                final long realDelay = ms + new Random().nextInt(jitter + 1);
                ActivityLauncher.handler.postDelayed(PoolRefreshTask.INSTANCE, realDelay);
            }
        }

        // The delegate is told after the refresh is triggered or scheduled, whatever the throttle
        // returned.
        delegate.onAdLoaded();
    }

    @Override
    public final void onAdFailedToLoad(final int errorCode)
            throws RemoteException
    {
        delegate.onAdFailedToLoad(errorCode);
    }

    @Override
    public final void onAdOpened()
            throws RemoteException
    {
        delegate.onAdOpened();
    }

    @Override
    public final void onAdClicked()
            throws RemoteException
    {
        delegate.onAdClicked();
    }

    @Override
    public final void onAdLeftApplication()
            throws RemoteException
    {
        delegate.onAdLeftApplication();
    }

    @Override
    public final void onAdClosed()
            throws RemoteException
    {
        delegate.onAdClosed();
    }

    @Override
    public final void onAdImpression()
            throws RemoteException
    {
        delegate.onAdImpression();
    }
}

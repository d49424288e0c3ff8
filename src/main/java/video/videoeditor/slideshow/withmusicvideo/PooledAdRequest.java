package video.videoeditor.slideshow.withmusicvideo;

/**
 * An entry of an {@link InterstitialAdPool}.
 */
final class PooledAdRequest
{
    /** The ad loader. */
    AdLoader adLoader;

    /** The queue of pending listener events. */
    PendingEventQueue listenerSet;

    /** The pool this entry belongs to. */
    private final InterstitialAdPool pool;

    /** Whether loading has been started. */
    boolean loaded;

    /** The result of the load call. */
    boolean loadSucceeded;

    /** The time at which the load request was made. */
    long loadTimeMillis;

    /** An optional AdRequest that overrides the one saved in the pool. */
    AdRequestParcel2 requestOverride;

    /**
     * Assembles an ad loader.
     */
    PooledAdRequest(final InterstitialAdPool owner, final AdLoaderFactory loaderFactory)
    {
        this.pool = owner;

        final String adUnitId = owner.getAdUnitId();
        adLoader = loaderFactory.createAppAdLoader(adUnitId);
        listenerSet = new PendingEventQueue();

        // Route every listener callback into the pending event queue.
        final PendingEventQueue queue = listenerSet;
        // All adapters share one queue, so events of every kind keep a single arrival order.
        final AdManager adLoader = this.adLoader;
        adLoader.setAdListener((AdListener2) new PooledInterstitialCallbackRelay(queue));
        adLoader.setAppEventListener((AppEventListener) new AppEventAdapter(queue));
        adLoader.setNativeAdListener((NativeAdListener) new NativeAdAdapter(queue));
        adLoader.setVideoEndListener((VideoEndListener) new VideoEndAdapter(queue));
        adLoader.setAdCallbacks((AdCallbacks) new AdEventAdapter(queue));
    }

    /**
     * Assembles an ad loader and sets the request override.
     */
    PooledAdRequest(final InterstitialAdPool owner, final AdLoaderFactory loaderFactory,
            final AdRequestParcel2 requestOverride)
    {
        // Chained so listeners are wired first; the override is only read later, in load.
        this(owner, loaderFactory);
        this.requestOverride = requestOverride;
    }

    /** Starts loading once; returns false if already started. */
    final boolean load()
    {
        if (loaded)
        {
            return false;
        }

        // The override wins; otherwise the pool's current request is read now, at load time, not
        // at construction.
        final AdRequestParcel2 request = PoolRequestUtil.prepareRequest(
                (requestOverride != null) ? requestOverride : pool.request);
        loadSucceeded = adLoader.loadAd(request);
        // Set after loadAd whatever its result, so a failed load is never retried here; if loadAd
        // throws, loaded stays false and a later call tries again.
        loaded = true;
        // The time is taken after loadAd returns.
        loadTimeMillis = AdSettings.getClock().getTimeMillis();

        return true;
    }
}

package video.videoeditor.slideshow.withmusicvideo;

import java.util.LinkedList;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * A queue of pooled ad requests for one ad unit.
 */
@ParametersAreNonnullByDefault
@AdsComponent
final class InterstitialAdPool
{
    /** The ad loaders in the pool. */
    private final LinkedList<PooledAdRequest> requests;

    /** The most recent ad request passed in. */
    AdRequestParcel2 request;

    /**
     * The size given when the pool was created.
     */
    private final int maxSize;

    /** Whether this pool has been marked as exhausted. */
    private boolean exhausted;

    /** The ad unit for which to load ads. */
    final String adUnitId;

    final int getMaxSize()
    {
        return maxSize;
    }

    /**
     * Creates a pool for the supplied AdRequest parcel.
     * @param adRequest the AdRequest to pool.
     * @param adUnitId the ad unit to which requests correspond.
     * @param maxSize the maxSize of the pool.
     */
    InterstitialAdPool(final AdRequestParcel2 adRequest, final String adUnitId, final int maxSize)
    {
        Checks.checkNotNull(adRequest);
        Checks.checkNotNull((Object) adUnitId);
        requests = new LinkedList<>();

        // Later replaced by pollRequest when it gets a non-null request.
        request = adRequest;
        this.adUnitId = adUnitId;
        this.maxSize = maxSize;
    }

    final String getAdUnitId()
    {
        return adUnitId;
    }

    final AdRequestParcel2 getRequest()
    {
        return request;
    }

    /**
     * Removes and returns the oldest entry; throws if the pool is empty.
     */
    final PooledAdRequest pollRequest(final AdRequestParcel2 request)
    {
        // Record the newly supplied request, if any.
        if (request != null)
        {
            // A null argument keeps the previous request, which later loads without an override
            // will use.
            this.request = request;
        }

        // LinkedList.remove() throws NoSuchElementException on an empty pool; check size() before
        // calling.
        return requests.remove();
    }

    /**
     * Marks the pool as exhausted.
     */
    final void markExhausted()
    {
        this.exhausted = true;
    }

    /**
     * Enqueues an entry that uses {@code adRequestOverride} without starting it.
     */
    final void enqueue(final AdLoaderFactory loaderFactory, final AdRequestParcel2 adRequestOverride)
    {
        // The entry is queued without starting; countReady or its own load starts it later.
        final PooledAdRequest request = new PooledAdRequest(this, loaderFactory, adRequestOverride);
        requests.add(request);
    }

    /**
     * @return whether the pool is in the exhausted state.
     */
    final boolean isExhausted()
    {
        return this.exhausted;
    }

    /**
     * Enqueues an entry and starts it loading.
     */
    final boolean enqueueAndLoad(final AdLoaderFactory loaderFactory)
    {
        final PooledAdRequest request = new PooledAdRequest(this, loaderFactory);
        requests.add(request);
        // A fresh entry has not started yet, so this always returns true; the ad loader's own
        // result is kept in loadSucceeded.
        return request.load();
    }

    /** Returns the number of request saved in the pool. */
    final int size()
    {
        return requests.size();
    }

    /** Returns the number of requests with the loaded flag set. */
    final int countLoaded()
    {
        int numLoaded = 0;
        for (final PooledAdRequest request : requests)
        {
            // The flag means loading was started, not that an ad is ready.
            if (request.loaded)
            {
                numLoaded++;
            }
        }

        return numLoaded;
    }

    /** Starts loading every entry not yet loaded and returns how many were started. */
    final int countReady()
    {
        int readyCount = 0;
        for (final PooledAdRequest request : requests)
        {
            // Entries already started return false and add nothing; 3 entries with 1 already
            // started yield 2.
            readyCount += (request.load()) ? 1 : 0;
        }

        return readyCount;
    }
}

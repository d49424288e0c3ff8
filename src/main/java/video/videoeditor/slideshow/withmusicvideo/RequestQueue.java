/*
 * Holds requests in priority queues and serves them from dispatcher threads. add2 registers a
 * request, numbers it and places it on the cache or network queue. start replaces the dispatchers
 * with one CacheDispatcher and one NetworkDispatcher per slot, all sharing the queues, the network
 * and the delivery. Requests added before start wait in their queue. finish unregisters a request
 * and notifies the listeners.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestQueue {
  private final HttpAssetsCacheProvider cache;
  private final Network network;
  /**
   * Begins at 0, so the first request is numbered 1 and the next 2.
   */
  private final AtomicInteger sequence;
  /**
   * Always accessed while holding its own lock.
   */
  private final Set<AdRequestInfo2<?>> currentRequests;
  /**
   * Ordered by AdRequestInfo2's own comparison; consumers block while the queue is empty.
   */
  private final PriorityBlockingQueue<AdRequestInfo2<?>> cacheQueue;
  private final PriorityBlockingQueue<AdRequestInfo2<?>> networkQueue;
  /**
   * Length is fixed at construction; every slot stays null until start fills it.
   */
  private final NetworkDispatcher[] networkDispatchers;
  private final Scheduler delivery;
  private final List<RequestFinishedListener> finishedListeners;
  /**
   * Null until start has run for the first time.
   */
  private CacheDispatcher cacheDispatcher;

  public RequestQueue(Network network, HttpAssetsCacheProvider cache) {
    // Uses four network dispatcher slots.
    this(network, cache, 4);
  }

  private RequestQueue(Network network, HttpAssetsCacheProvider cache, int threadPoolSize) {
    // Results are delivered through a handler bound to the main looper.
    this(network, cache, 4, new ExecutorResponseDelivery(new Handler(Looper.getMainLooper())));
  }

  private RequestQueue(Network network, HttpAssetsCacheProvider cache, int threadPoolSize, Scheduler delivery) {
    this.sequence = new AtomicInteger();
    this.currentRequests = new HashSet();
    this.cacheQueue = new PriorityBlockingQueue();
    this.networkQueue = new PriorityBlockingQueue();
    this.finishedListeners = new ArrayList();
    this.network = network;
    this.cache = cache;
    this.networkDispatchers = new NetworkDispatcher[threadPoolSize];
    this.delivery = delivery;
  }

  public final <T> AdRequestInfo2<T> add2(AdRequestInfo2<T> request) {
    request.setRequestQueue(this);
    synchronized(this.currentRequests) {
      this.currentRequests.add(request);
    }

    // The number is assigned before the request is enqueued, so queue ordering never sees it
    // unset.
    request.setSequence(this.sequence.incrementAndGet());
    request.addMarker("add-to-queue");
    (!request.shouldCache() ? this.networkQueue : this.cacheQueue).add(request);
    return request;
  }


  public final void start() {
    // start can be called again: the old dispatchers are told to quit, and their exit is not
    // awaited.
    if (this.cacheDispatcher != null) {
      this.cacheDispatcher.quit();
    }

    NetworkDispatcher[] dispatchers = this.networkDispatchers;
    int count = dispatchers.length;

    int i;
    NetworkDispatcher dispatcher;
    for(i = 0; i < count; ++i) {
      dispatcher = dispatchers[i];
      if (dispatcher != null) {
        dispatcher.quit();
      }
    }

    this.cacheDispatcher = new CacheDispatcher(this.cacheQueue, this.networkQueue, this.network, this.delivery);
    this.cacheDispatcher.start();

    // All network dispatchers take from the same queue, so they compete for requests.
    for(i = 0; i < this.networkDispatchers.length; ++i) {
      dispatcher = new NetworkDispatcher(this.networkQueue, this.cache, this.network, this.delivery);
      this.networkDispatchers[i] = dispatcher;
      dispatcher.start();
    }

  }

  final <T> void finish(AdRequestInfo2<T> request) {
    synchronized(this.currentRequests) {
      this.currentRequests.remove(request);
    }

    // Listeners run on the caller's thread while the list's lock is held.
    synchronized(this.finishedListeners) {
      for (RequestFinishedListener listener : this.finishedListeners) {
        listener.onRequestFinished(request);
      }
    }
  }
}

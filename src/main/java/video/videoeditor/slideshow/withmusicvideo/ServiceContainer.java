/*
 * Bundles a network provider, client provider, task scheduler and context helper into one holder
 * with final fields, built only through create, which wires in the default implementations.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.content.Context;

/**
 * Holds the default service instances.
 */
@Keep
public final class ServiceContainer {
  public final NetworkProvider network;

  public final ClientProvider client;

  public final TaskScheduler scheduler;

  public final ContextHelper contextHelper;

  private ServiceContainer(
      NetworkProvider network,
      ClientProvider client,
      TaskScheduler scheduler,
      ContextHelper contextHelper) {
    this.network = network;
    this.client = client;
    this.scheduler = scheduler;
    this.contextHelper = contextHelper;
  }


  /**
   * Each call builds new instances, and the scheduler is backed by a DefaultBackoff.
   */
  public static ServiceContainer create(Context context) {
    return new ServiceContainer(
        new DefaultNetworkProvider(),
        new DefaultClientProvider(),
        new BackoffScheduler(new DefaultBackoff()),
        new ContextHelper(context));
  }
}

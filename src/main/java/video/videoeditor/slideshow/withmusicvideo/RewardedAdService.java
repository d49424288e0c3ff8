/*
 * Rewarded ad service that forwards each call to a single RewardController and serializes access
 * to it with a private lock. The public constructor builds that controller from the given
 * container, request config and version info, using the default ad size. Metadata calls are gated
 * by a feature flag. When the flag is off, getAdMetadata returns an empty Bundle and
 * setAdMetadataListener does nothing. The pause and show overloads that take a wrapper ignore it,
 * while resume uses it to replace the controller's context.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.os.Bundle;

import javax.annotation.concurrent.GuardedBy;

@SdkComponent
public final class RewardedAdService extends RewardedAdServiceBase {
  private final Context context;
  /**
   * Monitor held around each controller call, so the controller sees only one caller at a time.
   */
  private final Object lock = new Object();
  /**
   * Each method that reaches the controller does so inside a block synchronized on lock.
   */
  @GuardedBy("mLock")
  private final RewardController controller;
  private final SdkVersionInfo sdkVersionInfo;

  public RewardedAdService(Context context, ServiceContainer serviceContainer, AdRequestConfig adRequestConfig, SdkVersionInfo sdkVersionInfo) {
    this(context, sdkVersionInfo, new RewardController(context, serviceContainer, AdSize2.getDefaultSize(), adRequestConfig, sdkVersionInfo));
  }

  private RewardedAdService(Context context, SdkVersionInfo sdkVersionInfo, RewardController rewardController) {
    this.context = context;
    this.sdkVersionInfo = sdkVersionInfo;
    this.controller = rewardController;
  }

  @Override
  public final Bundle getAdMetadata() {
    // The flag is checked outside the lock. When the flag is off, a fresh empty Bundle is returned
    // without touching the controller.
    if (FlagSource.getInstance().get(FlagKeys.rewardedFlag).booleanValue()) {
      synchronized (this.lock) {
        return this.controller.getAdMetadata();
      }
    }
    return new Bundle();
  }

  @Override
  public final String getMediationAdapterClassName() {
    synchronized (this.lock) {
      return this.controller.getMediationAdapterClassName();
    }
  }

  @Override
  public final void destroy() {
    synchronized (this.lock) {
      this.controller.destroy();
    }
  }

  @Override
  public final boolean isLoaded() {
    synchronized (this.lock) {
      return this.controller.isLoaded();
    }
  }

  @Override
  public final void pause() {
    // The no-argument variants delegate with a null wrapper, and the same holds for resume and
    // show.
    pause(null);
  }

  @Override
  public final void pause(IObjectWrapper objectWrapper) {
    synchronized (this.lock) {
      this.controller.pause();
    }
  }

  @Override
  public final void resume() {
    resume(null);
  }

  @Override
  public final void resume(IObjectWrapper objectWrapper) {
    synchronized (this.lock) {
      // The context stays null when no wrapper is given or when the wrapper unwraps to null. In
      // that case setContext is not called.
      Context context = null;
      try {
        if (objectWrapper != null) {
          context = (Context) ObjectWrapperFactory.unwrap(objectWrapper);
        }
        if (context != null) {
          this.controller.setContext((Context) context);
        }
      } catch (Exception exception) {
        ClientLog.warn("Unable to extract updated context.", exception);
      }
      // This runs whether or not the context update succeeded, because any failure while
      // unwrapping or casting is caught and logged above.
      this.controller.resume();
    }
  }

  @Override
  public final void setAdListener(AdEventListener adListener) {
    synchronized (this.lock) {
      this.controller.setAdListener(adListener);
    }
  }

  @Override
  public final void setAdMetadataListener(AdMetadataCallback adMetadataListener) {
    // When the flag is off, the listener is dropped without being stored.
    if (FlagSource.getInstance().get(FlagKeys.rewardedFlag).booleanValue()) {
      synchronized (this.lock) {
        this.controller.setMetadataListener(adMetadataListener);
      }
    }
  }

  @Override
  public final void setAppEventListener(AppEventCallback appEventListener) {
    synchronized (this.lock) {
      this.controller.setAppEventListener(appEventListener);
    }
  }

  @Override
  public final void setImmersiveMode(boolean immersiveMode) {
    synchronized (this.lock) {
      this.controller.setImmersiveMode(immersiveMode);
    }
  }

  @Override
  public final void setRewardListener(RewardedAdListener rewardedAdListener) {
    synchronized (this.lock) {
      this.controller.setRewardListener(rewardedAdListener);
    }
  }

  @Override
  public final void setUserId(String userId) {
    synchronized (this.lock) {
      this.controller.setUserId(userId);
    }
  }

  @Override
  public final void show() {
    show(null);
  }

  @Override
  public final void show(IObjectWrapper objectWrapper) {
    synchronized (this.lock) {
      // The wrapper argument is not used here.
      this.controller.show();
    }
  }
}

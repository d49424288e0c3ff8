/*
 * Acts as a forwarding proxy for an ActivityLifecycleCallbacks held only weakly: each lifecycle
 * callback is boxed into an ActivityLifecycleEvent and handed to dispatch, which resolves the
 * referent and replays the event on it. Once the referent has been garbage-collected, the next
 * event unregisters this proxy from the Application, and a flag stops that from happening twice.
 * Exceptions thrown during delivery are logged, not propagated.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.app.Activity;
import android.app.Application;
import android.app.Application.ActivityLifecycleCallbacks;
import android.os.Bundle;

import java.lang.ref.WeakReference;

final class ActivityLifecycleDispatcher
  implements ActivityLifecycleCallbacks
{
  /**
   * Set after unregisterActivityLifecycleCallbacks has been called, so later events arriving after
   * collection do not unregister again.
   */
  private boolean unregistered;
  /**
   * Being weak, this reference lets the real callbacks be collected even while the Application
   * still holds this proxy.
   */
  private final WeakReference<ActivityLifecycleCallbacks> callbacksRef;
  private final Application application;
  
  public ActivityLifecycleDispatcher(final Application application, final ActivityLifecycleCallbacks callbackslis)
  {
	this.unregistered = false;
	this.callbacksRef = new WeakReference<>(callbackslis);
	this.application = application;
  }
  
/**
 * Example: if the referent was collected, the first event unregisters and sets the flag, and any
 * event that still reaches here afterwards is dropped without action.
 */
private void dispatch(final ActivityLifecycleEvent event) {
	try {
		final ActivityLifecycleCallbacks callbacks = this.callbacksRef
				.get();
		if (callbacks != null)
			event.dispatchTo(callbacks);
		else if (!this.unregistered) {
			// the wrapped callbacks were collected, so stop listening
			this.application.unregisterActivityLifecycleCallbacks(this);
			this.unregistered = true;
		}
	} catch (final Exception localException) {
		ClientLog.error("Error while dispatching lifecycle callback.", localException);
	}
}

@Override
public final void onActivityCreated(final Activity paramActivity,
		final Bundle paramBundle) {
	dispatch(new ActivityCreatedEvent(this, paramActivity, paramBundle));
}

@Override
public final void onActivityDestroyed(final Activity paramActivity) {
	dispatch(new ActivityDestroyedEvent(this, paramActivity));
}

@Override
public final void onActivityPaused(final Activity paramActivity) {
	dispatch(new ActivityPausedEvent(this, paramActivity));
}

@Override
public final void onActivityResumed(final Activity paramActivity) {
	dispatch(new ActivityResumedEvent(this, paramActivity));
}

@Override
public final void onActivitySaveInstanceState(final Activity paramActivity,
		final Bundle paramBundle) {
	dispatch(new ActivitySaveInstanceStateEvent(this, paramActivity, paramBundle));
}

@Override
public final void onActivityStarted(final Activity paramActivity) {
	dispatch(new ActivityStartedEvent(this, paramActivity));
}

@Override
public final void onActivityStopped(final Activity paramActivity) {
	dispatch(new ActivityStoppedEvent(this, paramActivity));
}
}

/*
 * Contract for a controller that can be released, fed a JSON state with a visibility flag, and
 * asked whether it is active.
 */
package video.videoeditor.slideshow.withmusicvideo;

import org.json.JSONObject;

/**
 * Active view controller interface.
 */
public interface ActiveViewController {

  void release();

  void notifyState(JSONObject state, boolean isVisible);

  boolean isActive();
}

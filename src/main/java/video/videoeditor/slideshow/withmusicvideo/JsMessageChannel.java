/*
 * Channel that sends raw scripts, formatted string calls and AFMA events into a web view.
 */
package video.videoeditor.slideshow.withmusicvideo;

import org.json.JSONObject;

/** JsMessageChannel interface. */
public interface JsMessageChannel extends MessageDispatcher, JsMessageSink {

  void dispatchStringEvent(String name, String message);

  @Override
  void dispatchAfmaEvent(String name, JSONObject params);

  @Override
  void dispatchRaw(String message);
}

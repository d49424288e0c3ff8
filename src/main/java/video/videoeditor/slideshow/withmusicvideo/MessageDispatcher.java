package video.videoeditor.slideshow.withmusicvideo;

import java.util.Map;

import org.json.JSONObject;

/** MessageDispatcher interface. */
public interface MessageDispatcher {

  /**
   * Sends a JavaScript event using the {@code AFMA_ReceiveMessage} function.
   *
   * @param name name of the event
   * @param params parameters for the event
   */
  void dispatchMapEvent(String name, Map<String, ?> params);

  /**
   * Sends a JavaScript event using the {@code AFMA_ReceiveMessage} function.
   *
   * @param name name of the event
   * @param params parameters for the event
   */
  void dispatchAfmaEvent(String name, JSONObject params);
}

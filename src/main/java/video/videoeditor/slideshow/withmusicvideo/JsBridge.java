package video.videoeditor.slideshow.withmusicvideo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Used to send JS events. */
public final class JsBridge {

  /**
   * Sends a JavaScript call of the form {@code eventCode(message);}.
   *
   * @param asset The channel the script is sent through.
   * @param eventCode eventCode
   * @param message The message for the event.
   */
  public static void sendStringEvent(
      JsMessageChannel asset, String eventCode, String message) {
    // The message goes in verbatim, so it must already be valid JavaScript. For "f" and "1" the
    // script is f(1);.
    asset.dispatchRaw(eventCode + "(" + message + ");");
  }

  /**
   * Dispatches a JavaScript event with parameters represented as a Map.
   *
   * @param asset The channel the event is sent through.
   * @param eventCode eventCode
   * @param parameters the parameters of the event.
   */
  public static void sendMapEvent(
      JsMessageChannel asset, String eventCode, Map parameters) {
    JSONObject json;

    try {
      // If conversion fails, the error is logged and nothing is dispatched.
      json = AdSettings.json().toJson(parameters);
    } catch (JSONException e) {
      ClientLog.e("Could not convert parameters to JSON.");
      return;
    }
    asset.dispatchAfmaEvent(eventCode, json);
  }

  /**
   * Dispatches a JavaScript event with parameters represented as a JSONObject.
   *
   * @param asset The channel the event is sent through.
   * @param eventCode eventCode
   * @param parameters the parameters of the event.
   */
  public static void sendJsonEvent(
      JsMessageChannel asset, String eventCode, JSONObject parameters) {

    JSONObject json;

    // A null parameter object is sent as {} rather than the text null.
    if (parameters == null) {
      json = new JSONObject();
    } else {
      json = parameters;
    }

    asset.dispatchStringEvent(eventCode, json.toString());
  }

  /**
   * Sends a JavaScript event using the {@code AFMA_ReceiveMessage} function.
   *
   * @param channel channel
   * @param name name of the event
   * @param object postMessage data
   */
  public static void sendAfmaEvent(
      JsMessageChannel channel, String name, JSONObject object) {
    JSONObject postMessageData;
    // As above, null becomes {}, so the script always gets an object argument.
    if (object == null) {
      postMessageData = new JSONObject();
    } else {
      postMessageData = object;
    }

    // The name sits unescaped inside single quotes, so it must not contain one. For "ready" and no
    // data the script is (window.AFMA_ReceiveMessage || function() {})('ready',{});. If the page
    // lacks the receiver, the no-op fallback keeps the call from throwing.
    String formattedMessage =
        String.format(
            "(window.AFMA_ReceiveMessage || function() {})('%s',%s);",
            name, postMessageData.toString());
    String safeMessage = formattedMessage;

    ClientLog.debug(
        safeMessage.length() != 0
            ? "Dispatching AFMA event: ".concat(safeMessage)
            : new String("Dispatching AFMA event: "));
    channel.dispatchRaw(formattedMessage);
  }
}

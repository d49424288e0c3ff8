/*
 * Logs an invalid-request message's errors and passes its request id to cancelRequest.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.Map;

public final class InvalidRequestHandler implements GmsgHandler<Object> {
    @Override
    public final void handle(Object obj, Map<String, String> map) {
        String requestId = map.get("request_id");
        String errorDescription = map.get("errors");
        ClientLog.logError(
                new StringBuilder(String.valueOf(errorDescription).length() + 19).append(
                    "Invalid request: ").append(errorDescription).toString());
        SdkLessAdLoader.pendingResponses.cancelRequest(requestId);
    }
}

package video.videoeditor.slideshow.withmusicvideo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Fetches a JSON object with an HTTP GET. It blocks, so it runs on a worker thread.
 */
public class JsonFetcher {
    /**
     * Returns null when the request fails, the server answers without a body or the body is not a
     * JSON object.
     */
    public JSONObject getJson(String url) {
        HttpGetRequest.Response response = TrackApi.fetchUrl(url);
        if (response == null || response.getStream() == null) {
            return null;
        }
        try (InputStream is = response.getStream()) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            StreamUtils.copy(is, os);
            return new JSONObject(os.toString("UTF-8"));
        } catch (Exception e) {
            Logger2.logException(e);
            return null;
        }
    }
}

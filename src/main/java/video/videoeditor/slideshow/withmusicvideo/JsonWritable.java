/*
 * Lets an object write itself as JSON into an android.util.JsonWriter, passing I/O errors up to
 * the caller.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.util.JsonWriter;

import java.io.IOException;

interface JsonWritable {
    void writeJson(JsonWriter jsonWriter) throws IOException;
}

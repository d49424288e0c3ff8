/*
 * Serializes a Project to a JSON file named after dataname in the project directory. save writes
 * the top-level settings first, then an optional bgm object, the photos array, an optional
 * stickers array, the letter_origin object and an optional letters array. writeTransform,
 * writeTextItem and writeBgm add their fields into whatever object the caller has opened. Under
 * the key file it records the path of a .mp4 with the same name in the slide message directory.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.util.JsonWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class ProjectSaver {

    private Project data;

    public ProjectSaver(Project data) {
        this.data = data;
    }

    public void save(Context context, String dataname) throws IOException {
        // Only the path is used; the video file itself is neither created nor checked.
        File videoFile = new File(AppStorage.getSlideMessageDir(), dataname + ".mp4");
        // Opening the stream creates or truncates the .dat file before anything is written, so a
        // failure part way leaves a partial file.
        FileOutputStream fileOutputStream = new FileOutputStream(new File(AppStorage.getProjectDir(context), dataname + ".dat"));
        try {
        JsonWriter writer = new JsonWriter(new OutputStreamWriter(fileOutputStream));
        writer.beginObject();
        writer.name("file").value(videoFile.getPath());
        writer.name("bgm_mute").value(data.isBgmMute());
        writer.name("filter").value(data.getFilter());
        writer.name("duration").value(data.getDuration());
        writer.name("bordersize").value(data.getBorderSize());
        writer.name("cornersize").value(data.getCornerSize());
        writer.name("background_color").value(data.getBackgroundColor());
        writer.name("transition").value(data.getTransition());
        writer.name("scaletype").value(data.getScaleType());
        // Writes nothing when there is no clip or the clip has no track, so readers must treat bgm
        // as optional.
        writeBgm(writer, data.getBgm());
        ArrayList<PhotoItem> files = this.data.getPhotos();
        String path;
        // photos is always written, as an empty array for a project with no photos, because
        // getPhotos never returns null.
        writer.name("photos");
        writer.beginArray();
        for (PhotoItem photoItem : files) {
            path = photoItem.getPath();

            writer.beginObject();
            writer.name("path").value(path);
            writeTransform(writer, photoItem);
            writer.endObject();
        }
        writer.endArray();

        ArrayList<Sticker> stickers = data.getStickers();

        // The stickers key is omitted entirely for an empty list rather than written as [].
        if (!stickers.isEmpty()) {
            Logger2.log("write sticker");
            writer.name("stickers");
            writer.beginArray();

            int stickerCount = 0;

            for (Sticker sticker : stickers) {
                writer.beginObject();
                writer.name("name").value(sticker.getName());
                writer.name("effect").value(sticker.getEffect());
                // The sticker's duration is stored under speed.
                writer.name("speed").value(sticker.getDuration());
                writeTransform(writer, sticker);
                writer.endObject();

                stickerCount++;
            }

            Logger2.log("write project add Sticker = " + stickerCount);
            writer.endArray();
        }
        writer.name("letter_origin");
        writer.beginObject();
        // letter_origin is always present; with no origin it is an empty object {}.
        writeTextItem(writer, data.getLetterOrigin());
        writer.endObject();
        ArrayList<LetterItem> letterItems = data.getLetters();
        if (!letterItems.isEmpty()) {
            writer.name("letters");
            writer.beginArray();
            for (LetterItem text : letterItems) {
                writer.beginObject();
                writer.name("effect").value(text.getEffect());
                writeTextItem(writer, text);
                writer.endObject();
            }
            writer.endArray();
        }
        writer.endObject();
        // Closing the writer flushes buffered text through the OutputStreamWriter to the file; the
        // finally close covers exceptions thrown before this point.
        writer.close();
        } finally {
            fileOutputStream.close();
        }
    }

    private void writeTextItem(JsonWriter writer, TextOverlay text) throws IOException {
        // Writes nothing for null, leaving the caller's object empty; typefacename is skipped when
        // no typeface is set, while every other key here is always written.
        if (text != null) {
            writer.name("letter").value(text.getText());
            writer.name("speed").value(text.getDuration());
            writer.name("textsize").value(text.getTextSize());
            writer.name("pencolor").value(text.getColor());
            writer.name("pencolorout").value(text.getOutlineColor());
            writer.name("penwidthout").value(text.getOutlineWidth());
            if (text.getTypeface() != null) {
                writer.name("typefacename").value(text.getTypeface());
            }
            writer.name("align").value(text.getAlignment());
            writer.name("starttime").value(text.getStartTime());
            writer.name("endtime").value(text.getEndTime());
            writeTransform(writer, text);
        }
    }

    private void writeBgm(JsonWriter writer, AudioClip clip) throws IOException {
        if (clip != null) {
            MusicTrack track = clip.getTrack();
            if (track != null) {
                writer.name("bgm");
                writer.beginObject();
                writer.name("starttime").value(clip.getStartTime());
                writer.name("endtime").value(clip.getEndTime());
                // Each optional track field is written only when non-null, so a reader must
                // tolerate any of them missing; starttime and endtime are always present.
                if (track.getUri() != null) {
                    writer.name("thumnail").value(track.getUri().toString());
                }
                if (track.getArtist() != null) {
                    writer.name("artist").value(track.getArtist());
                }
                if (track.getTitle() != null) {
                    writer.name("title").value(track.getTitle());
                }

                if (track.getLocalPath() != null) {
                    writer.name("filepath").value(track.getLocalPath());
                }
                if (track.getDuration() != null) {
                    writer.name("duration").value(track.getDuration());
                }
                if (track.getPageUrl() != null) {
                    writer.name("track_url").value(track.getPageUrl());
                }
                if (track.getLicense() != null) {
                    writer.name("license_url").value(track.getLicense());
                }
                if (track.getHomepage() != null) {
                    writer.name("artist_url").value(track.getHomepage());
                }
                writer.name("duration_ms").value(track.getId());
                writer.endObject();
            }
        }
    }

    private void writeTransform(JsonWriter writer, BaseItem item) throws IOException {
        // Adds six keys to the object the caller has already opened; it never begins or ends an
        // object itself.
        writer.name("angle").value(item.getAngle());
        writer.name("alpha").value(item.getAlpha());
        writer.name("pos_x").value(item.getPosX());
        writer.name("pos_y").value(item.getPosY());
        writer.name("scale_x").value(item.getScaleX());
        writer.name("scale_y").value(item.getScaleY());
        Logger2.log("data.getPosX() = " + item.getPosX());
    }

}

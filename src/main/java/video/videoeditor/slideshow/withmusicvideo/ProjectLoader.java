/*
 * Rebuilds a Project from a UTF-8 JSON file. loadProject walks the top-level object, stores scalar
 * settings directly, and hands the "bgm", "photos", "stickers", "letters" and "letter_origin"
 * values to private readers. Each reader consumes exactly its own value from the shared
 * JsonReader, leaving the cursor on the next key. Every key must match a branch, because an
 * unmatched key leaves its value unread and the next nextName call fails with
 * IllegalStateException. After parsing, a missing duration is derived from the photo count and the
 * interval, a letter origin with no end time is stretched to that duration, and the modified flag
 * is cleared.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ProjectLoader {
    /**
     * The context is needed only to resolve sticker names to drawable resources.
     */
    public Context context;

    public ProjectLoader(Context context) {
        this.context = context;
    }

    /**
     * Expects the reader to sit on the object value of "bgm". It fills one MusicTrack and its
     * AudioClip, then replaces the project's background music with them.
     */
    private void readBgm(JsonReader reader, Project project) throws IOException {
        MusicTrack track = new MusicTrack();
        // The clip is created before any track fields are read, so its constructor sees a track
        // with no values set yet.
        AudioClip bgm = new AudioClip(track);

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equalsIgnoreCase("starttime")) {
                bgm.setStartTime(reader.nextInt());
            } else if (name.equalsIgnoreCase("endtime")) {
                bgm.setEndTime(reader.nextInt());
            } else if (name.equalsIgnoreCase("thumnail")) {
                // The "thumnail" key, spelled as stored in the file, holds the track's Uri.
                track.setUri(Uri.parse(reader.nextString()));
            } else if (name.equalsIgnoreCase("artist")) {
                track.setArtist(reader.nextString());
            } else if (name.equalsIgnoreCase("title")) {
                track.setTitle(reader.nextString());
            } else if (name.equalsIgnoreCase("filepath")) {
                track.setLocalPath(reader.nextString());
            } else if (name.equalsIgnoreCase("duration")) {
                // The duration is stored as a string, while the millisecond length below is read
                // as an int.
                track.setDuration(reader.nextString());
            } else if (name.equalsIgnoreCase("track_url")) {
                track.setPageUrl(reader.nextString());
            } else if (name.equalsIgnoreCase("license_url")) {
                track.setLicense(reader.nextString());
            } else if (name.equalsIgnoreCase("artist_url")) {
                track.setHomepage(reader.nextString());
            } else if (name.equalsIgnoreCase("duration_ms")) {
                // The "duration_ms" value is stored as the track id.
                track.setId(reader.nextInt());
            }
        }
        reader.endObject();
        project.setBgm(bgm);
    }

    /**
     * Expects an array of photo objects and replaces the project's photo list with the photos that
     * were read, in file order.
     */
    private void readPhotos(JsonReader reader, Project project) throws IOException {
        reader.beginArray();
        ArrayList<PhotoItem> photos = new ArrayList<>();
        while (reader.hasNext()) {
            reader.beginObject();
            String path = null;
            // Defaults give an untransformed, fully opaque photo for any key the file omits.
            double angle = 0;
            double alpha = 1;
            double posX = 0;
            double posY = 0;
            double scaleX = 1;
            double scaleY = 1;

            while (reader.hasNext()) {
                String name = reader.nextName();
                // "path" must match exactly, while the other keys here ignore case.
                if (name.equals("path")) {
                    path = reader.nextString();
                } else if (name.equalsIgnoreCase("angle")) {
                    angle = reader.nextDouble();
                } else if (name.equalsIgnoreCase("alpha")) {
                    alpha = reader.nextDouble();
                } else if (name.equalsIgnoreCase("pos_x")) {
                    posX = reader.nextDouble();
                } else if (name.equalsIgnoreCase("pos_y")) {
                    posY = reader.nextDouble();
                } else if (name.equalsIgnoreCase("scale_x")) {
                    scaleX = reader.nextDouble();
                } else if (name.equalsIgnoreCase("scale_y")) {
                    scaleY = reader.nextDouble();
                }
            }
            // An object without a path is dropped, but its closing brace is still consumed below
            // so the array stays aligned.
            if (path != null) {
                PhotoItem photo = new PhotoItem(path);
                // setTransform takes alpha, angle, scaleX, scaleY, posX, posY in that order. For
                // example {"path":"a.jpg","alpha":0.5} yields alpha 0.5, angle 0, scale 1 and 1,
                // position 0 and 0.
                photo.setTransform(
                        (float) alpha,
                        (float) angle,
                        (float) scaleX,
                        (float) scaleY,
                        (float) posX,
                        (float) posY
                );
                photos.add(photo);
            }

            reader.endObject();
        }
        project.setPhotos(photos);
        reader.endArray();
    }

    /**
     * Expects an array of sticker objects; each sticker is rebuilt from its drawable name plus
     * effect, duration and transform.
     */
    private void readStickers(JsonReader reader, Project project) throws IOException {
        reader.beginArray();
        ArrayList<Sticker> stickers = new ArrayList<>();
        while (reader.hasNext()) {
            reader.beginObject();
            String name = null;
            int effect = 0;
            // The file's "speed" key feeds this duration, which defaults to 600 when absent.
            long duration = 600;
            double angle = 0;
            double alpha = 1;
            double posX = 0;
            double posY = 0;
            double scaleX = 1;
            double scaleY = 1;

            while (reader.hasNext()) {
                String attribName = reader.nextName();
                if (attribName.equals("name")) {
                    name = reader.nextString();
                } else if (attribName.equalsIgnoreCase("effect")) {
                    effect = reader.nextInt();
                } else if (attribName.equalsIgnoreCase("speed")) {
                    duration = reader.nextLong();
                } else if (attribName.equalsIgnoreCase("angle")) {
                    angle = reader.nextDouble();
                } else if (attribName.equalsIgnoreCase("alpha")) {
                    alpha = reader.nextDouble();
                } else if (attribName.equalsIgnoreCase("pos_x")) {
                    posX = reader.nextDouble();
                } else if (attribName.equalsIgnoreCase("pos_y")) {
                    posY = reader.nextDouble();
                } else if (attribName.equalsIgnoreCase("scale_x")) {
                    scaleX = reader.nextDouble();
                } else if (attribName.equalsIgnoreCase("scale_y")) {
                    scaleY = reader.nextDouble();
                }
            }

            if (name != null) {
                // The stored name is turned back into a drawable resource id at load time.
                int res = DrawableResolver.getDrawableId(context, name);
                // A name that resolves to 0 or less drops the sticker, so entries whose drawable
                // cannot be resolved vanish silently.
                if (res > 0) {
                    Sticker sticker = new Sticker(res, name);
                    sticker.setDuration(duration);
                    sticker.setEffect(effect);
                    sticker.setTransform(
                            (float) alpha,
                            (float) angle,
                            (float) scaleX,
                            (float) scaleY,
                            (float) posX,
                            (float) posY
                    );
                    Logger2.log("Read Sticker Data pos_x = " + posX);
                    stickers.add(sticker);
                }
            }

            reader.endObject();
        }
        project.setStickers(stickers);
        reader.endArray();
    }

    /**
     * Expects an array of letter objects and builds one LetterItem per entry that has non-empty
     * text.
     */
    private void readLetters(JsonReader reader, Project project) throws IOException {
        reader.beginArray();
        ArrayList<LetterItem> letters = new ArrayList<>();

        while (reader.hasNext()) {
            reader.beginObject();
            String letterText = null;
            // Defaults match TextOverlay's fields, except text size (50 here, 60 there) and
            // outline width (1 here, 5 there).
            int effect = 1;
            int speed = 1500;
            int textsize = 50;
            int textColor = Color.WHITE;
            int outlineColor = Color.BLACK;
            int penWidthOut = 1;
            String typefaceName = null;
            int textAlign = 1;
            long startTime = 0;
            long endTime = -1;
            double angle = 0;
            double alpha = 1;
            double posX = 0;
            double posY = 0;
            double scaleX = 1;
            double scaleY = 1;

            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("letter")) {
                    // JSON null must be consumed with nextNull, because nextString throws on a
                    // null token.
                    if (reader.peek() != JsonToken.NULL) {
                        letterText = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                } else if (name.equalsIgnoreCase("effect")) {
                    effect = reader.nextInt();
                } else if (name.equalsIgnoreCase("speed")) {
                    speed = reader.nextInt();
                } else if (name.equalsIgnoreCase("textsize")) {
                    textsize = reader.nextInt();
                } else if (name.equalsIgnoreCase("backcolor")) {
                    // background color is read but not used
                    reader.nextInt();
                } else if (name.equalsIgnoreCase("pencolor")) {
                    textColor = reader.nextInt();
                } else if (name.equalsIgnoreCase("pencolorout")) {
                    outlineColor = reader.nextInt();
                } else if (name.equalsIgnoreCase("penwidthout")) {
                    penWidthOut = reader.nextInt();
                } else if (name.equalsIgnoreCase("typefacename")) {
                    if (reader.peek() != JsonToken.NULL) {
                        typefaceName = reader.nextString();
                    } else {
                        reader.nextNull();
                    }
                } else if (name.equalsIgnoreCase("align")) {
                    textAlign = reader.nextInt();
                } else if (name.equalsIgnoreCase("starttime")) {
                    startTime = reader.nextLong();
                } else if (name.equalsIgnoreCase("endtime")) {
                    endTime = reader.nextLong();
                } else if (name.equalsIgnoreCase("angle")) {
                    angle = reader.nextDouble();
                } else if (name.equalsIgnoreCase("alpha")) {
                    alpha = reader.nextDouble();
                } else if (name.equalsIgnoreCase("pos_x")) {
                    posX = reader.nextDouble();
                } else if (name.equalsIgnoreCase("pos_y")) {
                    posY = reader.nextDouble();
                } else if (name.equalsIgnoreCase("scale_x")) {
                    scaleX = reader.nextDouble();
                } else if (name.equalsIgnoreCase("scale_y")) {
                    scaleY = reader.nextDouble();
                }
            }

            // Entries whose text is null or empty are skipped, but the object is still closed
            // below.
            if (letterText != null && !letterText.isEmpty()) {
                LetterItem letter = new LetterItem(letterText);
                letter.setEffect(effect);
                // The file's "speed" value becomes the letter's duration.
                letter.setDuration(speed);
                letter.setTextSize(textsize);
                letter.setColor(textColor);
                letter.setOutlineColor(outlineColor);
                letter.setOutlineWidth(penWidthOut);
                letter.setTypeface(typefaceName);
                letter.setAlignment(textAlign);
                letter.setStartTime(startTime);
                // An end time of -1 is kept as is here; only the letter origin gets a default end
                // in loadProject.
                letter.setEndTime(endTime);
                letter.setTransform(
                        (float) alpha,
                        (float) angle,
                        (float) scaleX,
                        (float) scaleY,
                        (float) posX,
                        (float) posY
                );

                letters.add(letter);
            }

            reader.endObject();
        }
        project.setLetters(letters);
        reader.endArray();
    }

    /**
     * Reads the single "letter_origin" object into a TextOverlay. It accepts the same keys as
     * readLetters except "effect" and "backcolor", and either of those would cause the
     * unmatched-key failure.
     */
    private void readLetterOrigin(JsonReader reader, Project project) throws IOException {
        reader.beginObject();
        String letterText = null;
        int speed = 1500;
        int textsize = 50;
        int textColor = Color.WHITE;
        int outlineColor = Color.BLACK;
        int penWidthOut = 1;
        String typefaceName = null;
        int textAlign = 1;
        long startTime = 0;
        long endTime = -1;
        double angle = 0;
        double alpha = 1;
        double posX = 0;
        double posY = 0;
        double scaleX = 1;
        double scaleY = 1;

        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("letter")) {
                if (reader.peek() != JsonToken.NULL) {
                    letterText = reader.nextString();
                } else {
                    reader.nextNull();
                }
            } else if (name.equalsIgnoreCase("speed")) {
                speed = reader.nextInt();
            } else if (name.equalsIgnoreCase("textsize")) {
                textsize = reader.nextInt();
            } else if (name.equalsIgnoreCase("pencolor")) {
                textColor = reader.nextInt();
            } else if (name.equalsIgnoreCase("pencolorout")) {
                outlineColor = reader.nextInt();
            } else if (name.equalsIgnoreCase("penwidthout")) {
                penWidthOut = reader.nextInt();
            } else if (name.equalsIgnoreCase("typefacename")) {
                if (reader.peek() != JsonToken.NULL) {
                    typefaceName = reader.nextString();
                } else {
                    reader.nextNull();
                }
            } else if (name.equalsIgnoreCase("align")) {
                textAlign = reader.nextInt();
            } else if (name.equalsIgnoreCase("starttime")) {
                startTime = reader.nextLong();
            } else if (name.equalsIgnoreCase("endtime")) {
                endTime = reader.nextLong();
            } else if (name.equalsIgnoreCase("angle")) {
                angle = reader.nextDouble();
            } else if (name.equalsIgnoreCase("alpha")) {
                alpha = reader.nextDouble();
            } else if (name.equalsIgnoreCase("pos_x")) {
                posX = reader.nextDouble();
            } else if (name.equalsIgnoreCase("pos_y")) {
                posY = reader.nextDouble();
            } else if (name.equalsIgnoreCase("scale_x")) {
                scaleX = reader.nextDouble();
            } else if (name.equalsIgnoreCase("scale_y")) {
                scaleY = reader.nextDouble();
            }
        }

        // Stays null when the text is missing or empty, and that null is still passed to
        // setLetterOrigin, clearing any earlier value.
        TextOverlay letterOrigin = null;
        if (letterText != null && !letterText.isEmpty()) {
            letterOrigin = new TextOverlay(letterText);
            letterOrigin.setDuration(speed);
            letterOrigin.setTextSize(textsize);
            letterOrigin.setColor(textColor);
            letterOrigin.setOutlineColor(outlineColor);
            letterOrigin.setOutlineWidth(penWidthOut);
            letterOrigin.setTypeface(typefaceName);
            letterOrigin.setAlignment(textAlign);
            letterOrigin.setStartTime(startTime);
            letterOrigin.setEndTime(endTime);
            letterOrigin.setTransform(
                    (float) alpha,
                    (float) angle,
                    (float) scaleX,
                    (float) scaleY,
                    (float) posX,
                    (float) posY
            );

        }

        reader.endObject();
        project.setLetterOrigin(letterOrigin);
    }

    /**
     * Opens the file at filePath and parses it into a fresh Project. It throws IOException when
     * the file cannot be read or the JSON does not match the expected structure.
     */
    public Project loadProject(String filePath) throws IOException {
        Project project = new Project();
        FileInputStream is = new FileInputStream(filePath);
        JsonReader reader = new JsonReader(
                new InputStreamReader(is, "UTF-8")
        );

        // The value -1 marks "no interval in the file"; it is used only to derive a missing
        // duration below.
        int interval = -1;
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equalsIgnoreCase("file")) {
                    project.setTitle(reader.nextString());
                } else if (name.equalsIgnoreCase("bgm_mute")) {
                    project.setBgmMute(reader.nextBoolean());
                } else if (name.equalsIgnoreCase("filter")) {
                    project.setFilter(reader.nextInt());
                } else if (name.equalsIgnoreCase("interval")) {
                    interval = reader.nextInt();
                } else if (name.equalsIgnoreCase("duration")) {
                    project.setDuration(reader.nextLong());
                } else if (name.equalsIgnoreCase("bordersize")) {
                    project.setBorderSize(reader.nextInt());
                } else if (name.equalsIgnoreCase("cornersize")) {
                    project.setCornerSize(reader.nextInt());
                } else if (name.equalsIgnoreCase("background_color")) {
                    project.setBackgroundColor(reader.nextInt());
                } else if (name.equalsIgnoreCase("transition")) {
                    project.setTransition(reader.nextInt());
                } else if (name.equalsIgnoreCase("scaletype")) {
                    project.setScaleType(reader.nextInt());
                } else if (name.equalsIgnoreCase("bgm")) {
                    readBgm(reader, project);
                } else if (name.equalsIgnoreCase("photos")) {
                    readPhotos(reader, project);
                } else if (name.equalsIgnoreCase("stickers")) {
                    readStickers(reader, project);
                } else if (name.equalsIgnoreCase("letters")) {
                    readLetters(reader, project);
                } else if (name.equalsIgnoreCase("letter_origin")) {
                    readLetterOrigin(reader, project);
                }
            }
            reader.endObject();
        } finally {
            // Both the reader and the stream are closed even when parsing throws, so a failed load
            // does not leak the file handle.
            reader.close();
            is.close();
        }

        // A missing or non-positive duration is derived from the photos. For example, 12 photos
        // with no interval key give 12 × 500 = 6000, and 5 photos with interval 2000 give 10000.
        if (project.getDuration() <= 0) {
            if (interval <= 0) {
                interval = 500;
            }
            project.setDuration(project.getPhotoCount() * interval);
        }

        TextOverlay letterOrigin = project.getLetterOrigin();
        // The origin's default end time of -1 is replaced by the whole project duration, so it
        // covers the full show.
        if (letterOrigin != null && letterOrigin.getEndTime() <= 0) {
            letterOrigin.setEndTime(project.getDuration());
        }

        // Runs last so that the setters called while loading do not mark the project as changed.
        project.resetModified();

        return project;
    }

}

// Stand-in for the device's MediaStore provider (authority "media"), which Robolectric lacks.
// It answers queries on the images, audio and video tables (content://media/external/images/media,
// .../audio/media, .../video/media, with or without an appended id) from the image, audio and
// video files found under a folder, and from the rows inserted into them (the media scanner
// stand-in enters saved videos): the rows go into an in-memory SQLite table, and the query runs
// there with the columns, selection and order asked for. Register it, once the folder holds the
// files, with Robolectric.setupContentProvider(LocalMediaProvider.class, MediaStore.AUTHORITY).
package media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LocalMediaProvider extends ContentProvider {
    /** The folder searched, with its subfolders, on each query; null means external storage. */
    public static File folder;

    private static final List<String> IMAGE_TYPES = Arrays.asList(
            "jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "gif", "image/gif",
            "webp", "image/webp", "bmp", "image/bmp");
    private static final List<String> AUDIO_TYPES = Arrays.asList(
            "mp3", "audio/mpeg", "m4a", "audio/mp4", "aac", "audio/aac", "wav", "audio/x-wav",
            "ogg", "audio/ogg");
    private static final List<String> VIDEO_TYPES = Arrays.asList("mp4", "video/mp4", "3gp", "video/3gpp");
    /** Rows inserted so far, each with its table's uri. */
    private static final ArrayList<Object[]> inserted = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> segments = uri.getPathSegments();
        List<String> types = typesOf(uri);
        if (types == null) {
            return null;
        }
        if (segments.size() > 3) {
            selection = DatabaseUtils.concatenateWhere(selection, "_id=?");
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs,
                    new String[]{String.valueOf(ContentUris.parseId(uri))});
        }
        SQLiteDatabase db = SQLiteDatabase.create(null);
        try {
            db.execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                    + " mime_type TEXT, _size INTEGER, date_added INTEGER, date_modified INTEGER, datetaken INTEGER,"
                    + " bucket_id INTEGER, bucket_display_name TEXT, artist TEXT, album TEXT, album_id INTEGER,"
                    + " duration INTEGER, is_music INTEGER)");
            ArrayList<File> files = new ArrayList<>();
            collect(folder != null ? folder : Environment.getExternalStorageDirectory(), files);
            // Ids are renumbered on every query from the sorted walk, and skipped files count too,
            // so adding or removing a file shifts the ids of later ones; the device's provider
            // keeps one id for the life of its row.
            long id = 0;
            for (File file : files) {
                id++;
                String name = file.getName();
                int dot = name.lastIndexOf('.');
                int type = types.indexOf(name.substring(dot + 1).toLowerCase(Locale.US));
                if (dot < 0 || type < 0 || type % 2 == 1) {
                    continue;
                }
                File parent = file.getParentFile();
                ContentValues row = new ContentValues();
                row.put("_id", id);
                row.put("_data", file.getPath());
                row.put("_display_name", name);
                row.put("title", name.substring(0, dot));
                row.put("mime_type", types.get(type + 1));
                row.put("_size", file.length());
                row.put("date_added", file.lastModified() / 1000);
                row.put("date_modified", file.lastModified() / 1000);
                row.put("datetaken", file.lastModified());
                // As on a device: the bucket is the folder, its id the hash of the folder's path.
                row.put("bucket_id", parent.getPath().toLowerCase(Locale.US).hashCode());
                row.put("bucket_display_name", parent.getName());
                // Artist and album are never read from tags here: each file gets "<unknown>" and
                // its folder's name, which the device's provider uses only for files without such
                // tags.
                row.put("artist", "<unknown>");
                row.put("album", parent.getName());
                row.put("album_id", parent.getPath().toLowerCase(Locale.US).hashCode());
                // Only WAV headers give a duration; other audio and all videos get 0, whereas the
                // device's provider reads each file's real length.
                row.put("duration", types == AUDIO_TYPES ? wavDuration(file) : 0);
                row.put("is_music", types == AUDIO_TYPES ? 1 : 0);
                db.insert("media", null, row);
            }
            for (Object[] row : inserted) {
                if (typesOf((Uri) row[0]) == types) {
                    db.insert("media", null, (ContentValues) row[1]);
                }
            }
            Cursor rows = db.query("media", projection, selection, selectionArgs, null, null, sortOrder);
            MatrixCursor result = new MatrixCursor(rows.getColumnNames(), rows.getCount());
            while (rows.moveToNext()) {
                Object[] values = new Object[rows.getColumnCount()];
                for (int i = 0; i < values.length; i++) {
                    int kind = rows.getType(i);
                    values[i] = kind == Cursor.FIELD_TYPE_INTEGER ? (Object) rows.getLong(i)
                            : kind == Cursor.FIELD_TYPE_FLOAT ? (Object) rows.getDouble(i)
                            : kind == Cursor.FIELD_TYPE_BLOB ? rows.getBlob(i) : rows.getString(i);
                }
                result.addRow(values);
            }
            rows.close();
            return result;
        } finally {
            db.close();
        }
    }

    private static List<String> typesOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String table = segments.size() < 3 ? "" : segments.get(1);
        return table.equals("images") ? IMAGE_TYPES : table.equals("audio") ? AUDIO_TYPES
                : table.equals("video") ? VIDEO_TYPES : null;
    }

    private static void collect(File dir, ArrayList<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else {
                out.add(child);
            }
        }
    }

    /** Milliseconds of sound in a PCM WAV file (from its byte rate); 0 for other files. */
    private static long wavDuration(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] header = new byte[44];
            in.readFully(header);
            if (!new String(header, 0, 4, "US-ASCII").equals("RIFF")) {
                return 0;
            }
            long byteRate = (header[28] & 0xff) | (header[29] & 0xff) << 8 | (header[30] & 0xff) << 16
                    | (long) (header[31] & 0xff) << 24;
            return byteRate == 0 ? 0 : (file.length() - 44) * 1000 / byteRate;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Always null here, whereas the device's provider names a MIME type for these URIs.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (typesOf(uri) == null) {
            return null;
        }
        ContentValues row = new ContentValues(values);
        row.put("_id", 1_000_000 + inserted.size());
        inserted.add(new Object[]{uri, row});
        return ContentUris.withAppendedId(uri, row.getAsLong("_id"));
    }

    /**
     * Deletes nothing and returns 0, unlike the device's provider, which removes the matching rows
     * and returns their count.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

/*
 * Builds the album list from the MediaStore image table on the calling thread and shows it through
 * an inner BaseAdapter. loadAlbums fills the shared albums list before setupList runs, and both
 * the adapter and onItemClick index that same list by position. Row 0 is always the all-photos
 * entry, and the bucket rows follow in the order their newest photo appears.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;
import com.video.maker.videoeditor.slideshow.withmusicvideo.fragment.MyAbsListFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Lists the photo albums (MediaStore buckets), newest first, after an entry for all photos. A tap
 * hands the album's bucket id and name to the listener; the all-photos entry hands two nulls.
 */
public class AlbumListFragment extends MyAbsListFragment {
    /**
     * May stay null; taps are then ignored apart from the base class handling.
     */
    private AlbumSelectCallback listener;
    /** Each album: bucket id, name, cover path, photo count. */
    private final ArrayList<Object[]> albums = new ArrayList<>();

    public interface AlbumSelectCallback {
        void onAlbumSelected(String bucketId, String albumName);
    }

    public static AlbumListFragment newInstance() {
        return new AlbumListFragment();
    }

    public void setListener(AlbumSelectCallback listener) {
        this.listener = listener;
    }

    @Override
    public BaseAdapter createAdapter() {
        return new AlbumAdapter();
    }

    @Override
    public void setUpViews(View view) {
        loadAlbums();
        setupList();
    }

    /**
     * Rebuilds the list from scratch, so calling it again does not duplicate rows.
     */
    private void loadAlbums() {
        albums.clear();
        String[] projection = {MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA};
        // GIFs are left out, and rows come newest first by DATE_TAKEN. That ordering is what makes
        // the first path seen per bucket its cover, and the first path seen overall the all-photos
        // cover.
        Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Images.Media.MIME_TYPE + "!=?", new String[]{"image/gif"},
                MediaStore.Images.Media.DATE_TAKEN + " DESC");
        // Insertion order is kept, so albums are listed in the order of their newest photo. For
        // example, photos A (bucket 1), B (bucket 2), C (bucket 1) give rows: all (cover A, 3),
        // bucket 1 (cover A, 2), bucket 2 (cover B, 1).
        LinkedHashMap<String, Object[]> buckets = new LinkedHashMap<>();
        int total = 0;
        String cover = null;
        // A null cursor still yields the all-photos row, with a null cover and a count of 0.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(2);
                Object[] album = buckets.get(cursor.getString(0));
                if (album == null) {
                    album = new Object[]{cursor.getString(0), cursor.getString(1), path, 0};
                    buckets.put(cursor.getString(0), album);
                }
                // The count is stored as a boxed Integer in slot 3 and incremented once per photo
                // row.
                album[3] = (Integer) album[3] + 1;
                if (cover == null) {
                    cover = path;
                }
                total++;
            }
            cursor.close();
        }
        // The null id and null name mark this row as all photos; getView and the listener both
        // rely on those nulls.
        albums.add(new Object[]{null, null, cover, total});
        albums.addAll(buckets.values());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        if (listener != null) {
            // The position is used directly as an index into albums, matching the adapter's order.
            Object[] album = albums.get(position);
            listener.onAlbumSelected((String) album[0], (String) album[1]);
        }
    }

    class AlbumAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return albums.size();
        }

        @Override
        public Object getItem(int position) {
            return albums.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false);
            }
            Object[] album = albums.get(position);
            // A null name can only come from the all-photos row, which shows the localised label.
            // Every row's text is the name followed by its count in brackets.
            String name = album[1] == null ? getString(R.string.photo_all) : (String) album[1];
            ((TextView) view.findViewById(R.id.text)).setText(name + " (" + album[3] + ")");
            ImageView image = (ImageView) view.findViewById(R.id.image);
            // With no cover (no photos at all) no thumbnail is requested.
            if (album[2] != null) {
                PhotoCursorAdapter.loadThumbnail(image, (String) album[2]);
            }
            return view;
        }
    }
}

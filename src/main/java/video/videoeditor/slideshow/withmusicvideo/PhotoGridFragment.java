/*
 * Shows the device's images from MediaStore, GIFs excluded, in a three-column grid sorted newest
 * first by date taken, optionally limited to one bucket. Tapping a cell adds that image's file
 * path to the adapter's selection up to a cap, and getSelectedPaths reads the selection back. The
 * fragment owns the query cursor: reloadPhotos swaps a fresh one into the adapter and closes the
 * old one, and onDestroy closes the last. setBucketId and getSelectedPaths use the adapter, so
 * they need onCreateView to have run.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import java.util.ArrayList;
import java.util.LinkedList;

public class PhotoGridFragment extends Fragment implements AdapterView.OnItemClickListener {


    GridView gridView;
    PhotoCursorAdapter adapter;
    Cursor cursor;

    String bucketId;
    OnPhotoSelectedListener listener;
    /**
     * Paths preselected through newInstance; it stays null when no list was passed, and that null
     * goes to the adapter as is.
     */
    ArrayList<String> photoPaths;



    /**
     * The new cursor is swapped into the adapter before the old one is closed, so the adapter is
     * never left holding a closed cursor.
     */
    private void reloadPhotos() {

        Cursor oldCursor = cursor;

        String[] projection;
        String selection;
        String[] selectionArgs;

        projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.MIME_TYPE
        };

        // A non-null bucketId adds a bucket filter; null queries images from all buckets.
        if (bucketId != null) {

            selectionArgs = new String[]{bucketId, "image/gif"};
            selection = MediaStore.Images.Media.BUCKET_ID + "=? and " + MediaStore.Images.Media.MIME_TYPE + "!=?";

        } else {

            selection = MediaStore.Images.Media.MIME_TYPE + "!=?";
            selectionArgs = new String[]{"image/gif"};
        }

        cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, MediaStore.Images.Media.DATE_TAKEN + " DESC");

        adapter.swapCursor(cursor);
        adapter.notifyDataSetChanged();

        if (oldCursor != null) {
            Logger2.log("old cursor close");
            oldCursor.close();
        }
    }

    public LinkedList<String> getSelectedPaths() {
        return adapter.getSelectedPaths();
    }

    public PhotoGridFragment() {

    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
        reloadPhotos();
    }

    public static PhotoGridFragment newInstance(ArrayList<String> paths) {
        PhotoGridFragment fragment = new PhotoGridFragment();

        if (paths != null) {
            Bundle args = new Bundle();
            args.putStringArrayList("photos", paths);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            photoPaths = getArguments().getStringArrayList("photos");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photogrid, container, false);
        gridView = (GridView) view.findViewById(R.id.list);
        // cursor is null on first creation, or holds the previous query when the view is rebuilt;
        // reloadPhotos below swaps in a fresh query and closes the old one.
        adapter = new PhotoCursorAdapter(getContext(), cursor, 0);
        adapter.setSelectedPaths(photoPaths);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        gridView.setNumColumns(3);
        gridView.setHorizontalSpacing(2);
        gridView.setVerticalSpacing(2);
        reloadPhotos();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cursor != null && !cursor.isClosed()) {
            Logger2.log("cursor close in destroy");
            cursor.close();
        }
    }


    public void setListener(OnPhotoSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A listener must be set for taps to select photos; the cursor is moved to the tapped row
        // to read its file path.
        if (listener != null) {
            cursor.moveToPosition(position);
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            // Selection cap: 50 photos, or 70 when the settings report a premium user; when
            // addPhoto returns false the limit toast is shown.
            int maxCount = 50;
            if (AppSettings.getInstance(getContext()).isPrimium()) {
                maxCount = 70;
            }
            boolean photoAdded = adapter.addPhoto(maxCount, path);
            if (!photoAdded) {
                Toast.makeText(getContext(), R.string.photo_limit_max, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public interface OnPhotoSelectedListener {

    }

}

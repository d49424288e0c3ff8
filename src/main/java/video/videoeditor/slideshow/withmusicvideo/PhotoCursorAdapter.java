package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Grid cells for MediaStore image rows. Keeps the selected paths in the order they were picked;
 * a selected cell shows its place in that order.
 */
public class PhotoCursorAdapter extends CursorAdapter {
    private static final int THUMB_SIZE = 200;
    private final LinkedList<String> selectedPaths = new LinkedList<>();

    public PhotoCursorAdapter(Context context, Cursor cursor, int flags) {
        super(context, cursor, flags);
    }

    public LinkedList<String> getSelectedPaths() {
        return selectedPaths;
    }

    public void setSelectedPaths(ArrayList<String> paths) {
        selectedPaths.clear();
        if (paths != null) {
            selectedPaths.addAll(paths);
        }
        notifyDataSetChanged();
    }

    /**
     * Selects the path, or unselects it when it is already selected. Returns false, selecting
     * nothing, when maxCount photos are already selected.
     */
    public boolean addPhoto(int maxCount, String path) {
        if (!selectedPaths.remove(path)) {
            if (selectedPaths.size() >= maxCount) {
                return false;
            }
            selectedPaths.add(path);
        }
        notifyDataSetChanged();
        return true;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_photo_grid, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        loadThumbnail((ImageView) view.findViewById(R.id.image), path);
        TextView order = (TextView) view.findViewById(R.id.photo_order);
        int index = selectedPaths.indexOf(path);
        order.setVisibility(index < 0 ? View.GONE : View.VISIBLE);
        order.setText(String.valueOf(index + 1));
    }

    /**
     * Decodes a small copy of the image off the UI thread and shows it, unless the view was
     * rebound to another path meanwhile.
     */
    static void loadThumbnail(final ImageView view, final String path) {
        if (path.equals(view.getTag())) {
            return;
        }
        view.setTag(path);
        view.setImageDrawable(null);
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                return BitmapUtils.decodeScaled(path, THUMB_SIZE);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (path.equals(view.getTag())) {
                    view.setImageBitmap(bitmap);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}

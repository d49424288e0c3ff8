/*
 * Lists one square image per category row of a NationColorTable, using the row's first value as
 * its icon. Ids are plain positions.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * One row per sticker category of the table, shown by the category's first sticker.
 */
public class StickerListAdapter extends BaseAdapter {
    private final Context context;
    private final NationColorTable table;

    public StickerListAdapter(Context context, NationColorTable table) {
        this.context = context;
        this.table = table;
    }

    @Override
    public int getCount() {
        return table.getTableCount();
    }

    @Override
    public Object getItem(int position) {
        return table.getValue(position, 0);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycled views are always the ImageViews built below, so the cast holds; a new one is
        // made only when there is none.
        ImageView image = (ImageView) view;
        if (image == null) {
            image = new ImageView(context);
            // 64 dp in pixels; for example, 128 px at density 2.0, with padding of an eighth of
            // that, 16 px, on each side.
            int size = (int) (64 * context.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new AbsListView.LayoutParams(size, size));
            image.setPadding(size / 8, size / 8, size / 8, size / 8);
        }
        image.setImageResource(table.getValue(position, 0));
        return image;
    }
}

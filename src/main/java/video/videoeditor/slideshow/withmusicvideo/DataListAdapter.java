/*
 * Adapts a list of MusicTrack to ListView rows, each drawn by a MusicItemView. setItems keeps the
 * caller's list itself, not a copy, so later changes to it appear after the next notify.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Track rows of a category list, one MusicItemView each. A null list shows no rows.
 */
public class DataListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<MusicTrack> items;

    public DataListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(ArrayList<MusicTrack> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are never asked for a row.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a recycled view that is already a MusicItemView is reused; any other convertView is
        // replaced by a new one.
        MusicItemView view = convertView instanceof MusicItemView ? (MusicItemView) convertView : new MusicItemView(context);
        view.setItem(items.get(position));
        return view;
    }
}

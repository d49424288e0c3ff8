/*
 * Feeds a grid one TextView cell per entry of GenreList.GENRES, in list order. The count, item, id
 * and view methods all index that one static list, so a position always maps to the same genre.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The genre grid of the music screen: one cell per GenreList genre, its name on its colour.
 */
public class SongAdapter extends BaseAdapter {
    private Context context;

    public SongAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return GenreList.GENRES.size();
    }

    @Override
    public Object getItem(int position) {
        return GenreList.GENRES.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the genre's own id rather than the position.
        return GenreList.GENRES.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView only when it is a TextView; any other recycled view is dropped and a
        // new cell is built.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        GenreList.Genre genre = GenreList.GENRES.get(position);
        // The cell is set up again on every bind: full width and 64 dp tall, converted to pixels
        // by DisplayUtils.
        cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, 64)));
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.WHITE);
        cell.setShadowLayer(3, 1, 1, Color.BLACK);
        cell.setBackgroundColor(genre.color);
        cell.setText(genre.name);
        return cell;
    }
}

package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import java.util.ArrayList;

/**
 * Grid of the stickers of one category of the table. Taps toggle a sticker's selection, which is
 * kept across categories; getStickers hands the selection on as Stickers named by their drawable
 * entry names, the names a saved project resolves them by again.
 */
public class StickerGridAdapter extends BaseAdapter {
    private final Context context;
    private final NationColorTable table;
    private final ArrayList<Integer> selected = new ArrayList<>();
    private int row;

    public StickerGridAdapter(Context context, NationColorTable table, int row) {
        this.context = context;
        this.table = table;
        this.row = row;
    }

    /** Shows the stickers of category {@code row}. */
    public void select(int row) {
        this.row = row;
        notifyDataSetChanged();
    }

    public void toggle(int position) {
        Integer resId = table.getValue(row, position);
        if (!selected.remove(resId)) {
            selected.add(resId);
        }
        notifyDataSetChanged();
    }

    public ArrayList<Sticker> getStickers() {
        ArrayList<Sticker> stickers = new ArrayList<>();
        for (int resId : selected) {
            stickers.add(new Sticker(resId, context.getResources().getResourceEntryName(resId)));
        }
        return stickers;
    }

    @Override
    public int getCount() {
        return table.getRowLength(row);
    }

    @Override
    public Object getItem(int position) {
        return table.getValue(row, position);
    }

    @Override
    public long getItemId(int position) {
        return table.getValue(row, position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_sticker_grid, parent, false);
        }
        int resId = table.getValue(row, position);
        ((ImageView) view.findViewById(R.id.iv_sticker)).setImageResource(resId);
        view.findViewById(R.id.iv_check).setVisibility(selected.contains(resId) ? View.VISIBLE : View.GONE);
        return view;
    }
}

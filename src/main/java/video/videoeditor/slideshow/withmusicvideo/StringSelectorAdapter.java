/*
 * Shows an array of strings as padded TextView rows. The selection is matched by text, so every
 * row equal to it is coloured with the accent colour, and a null selection colours none. Each
 * holder remembers its bound position, and a tap hands both that row's string and its index to the
 * listener.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

/**
 * One row per string; the selected string is shown in the accent colour, and a tap reports the
 * row's string and index.
 */
public class StringSelectorAdapter extends RecyclerView.Adapter<StringSelectorAdapter.ViewHolder> {
    private final String[] items;
    private final String selected;
    private final OnItemClickListener listener;

    public StringSelectorAdapter(String[] items, String selected, OnItemClickListener listener) {
        this.items = items;
        this.selected = selected;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // 16 dp of padding on every side, converted to pixels with the parent's display metrics.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null array gives an empty list.
        return items == null ? 0 : items.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int position;

        ViewHolder(TextView itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        void bind(int position) {
            this.position = position;
            TextView view = (TextView) itemView;
            view.setText(items[position]);
            // Entries of items must be non-null, since equals is called on each one; selected
            // itself may be null.
            view.setTextColor(ContextCompat.getColor(view.getContext(),
                    items[position].equals(selected) ? R.color.accent : R.color.primary_white_text));
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Looks up items at click time, using the position last bound to this holder.
                listener.onItemClick(items[position], position);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String value, int index);
    }
}

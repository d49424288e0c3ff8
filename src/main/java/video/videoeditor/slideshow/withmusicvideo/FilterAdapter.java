/*
 * Lists one cell per entry in the renderer's filter table, labelled from R.array.filter_names by
 * position. The highlighted cell is fixed when the adapter is built: a tap only reports the
 * position, and it does not move the highlight. The reported index is the same index the renderer
 * uses for its filter table.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

/**
 * One cell per colour filter the renderer draws, named from R.array.filter_names; the current
 * filter is shown in the accent colour, and a tap reports the filter's index.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    private final OnFilterSelectedListener listener;
    /**
     * Fixed at construction; showing a new highlight needs a new adapter.
     */
    private final int currentFilter;

    public FilterAdapter(OnFilterSelectedListener listener, int currentFilter) {
        this.listener = listener;
        this.currentFilter = currentFilter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Each cell is 56 dp tall and full width, with centred text.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, parent.getResources().getDisplayMetrics());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(R.color.back_menu_press);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        // The names array is indexed by position, so it needs at least GlRenderer.FILTER_COUNT
        // entries.
        view.setText(view.getResources().getStringArray(R.array.filter_names)[position]);
        view.setTextColor(ContextCompat.getColor(view.getContext(),
                position == currentFilter ? R.color.accent : R.color.primary_white_text));
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the renderer's filter table, so adding a filter there adds
        // a cell here.
        return GlRenderer.FILTER_COUNT;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onFilterSelected(getAdapterPosition());
            }
        }
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(int index);
    }
}

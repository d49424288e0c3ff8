/*
 * Fills a grid of full-width colour bars, one per ColorPalette entry, taking each bar's colour
 * from the palette by position. A tap looks the colour up again from the palette and passes that
 * value, rather than the position, to the listener.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Grid of the ColorPalette colours, one swatch each; a tap reports the swatch's colour.
 */
public class ColorGridAdapter extends RecyclerView.Adapter<ColorGridAdapter.ViewHolder> {
    private final OnColorSelectedListener listener;

    public ColorGridAdapter(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        // Each bar is 48 dp tall and spans the full width of its grid column.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, parent.getResources().getDisplayMetrics());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setBackgroundColor(ColorPalette.getColor(position));
    }

    @Override
    public int getItemCount() {
        return ColorPalette.colorCount();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps with no listener, or on a holder with no adapter position, are ignored.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onColorSelected(ColorPalette.getColor(getAdapterPosition()));
            }
        }
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }
}

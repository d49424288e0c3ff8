/*
 * Shows a horizontal-style row of square colour swatches for the text colour and remembers the
 * chosen colour itself. A tap stores the swatch colour in currentColor, rebinds every swatch so
 * the accent frame moves to it, and then calls the listener. Colours come by position from
 * ColorPalette, so getItemCount and onBindViewHolder must read the same palette.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

/**
 * Row of the ColorPalette colours for a text colour; the current colour has an accent frame, and a
 * tap makes the swatch's colour current and reports it.
 */
public class ColorFontAdapter extends RecyclerView.Adapter<ColorFontAdapter.ViewHolder> {
    private final OnColorChangedListener listener;
    /**
     * Matched by exact colour value, not by position. A colour that is not in the palette frames
     * no swatch, and a colour that appears twice in the palette frames both.
     */
    private int currentColor;

    public ColorFontAdapter(OnColorChangedListener listener, int currentColor) {
        this.listener = listener;
        this.currentColor = currentColor;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        // Each swatch is a 40 dp square, converted to pixels for this display.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, parent.getResources().getDisplayMetrics());
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int color = ColorPalette.getColor(position);
        // A fresh drawable on every bind means a swatch that is no longer current loses its old
        // frame.
        GradientDrawable swatch = new GradientDrawable();
        swatch.setColor(color);
        if (color == currentColor) {
            // The frame is 4 dp wide, in the theme's accent colour.
            swatch.setStroke(size(holder.itemView, 4), ContextCompat.getColor(holder.itemView.getContext(), R.color.accent));
        }
        holder.itemView.setBackground(swatch);
    }

    private static int size(View view, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.getResources().getDisplayMetrics());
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
            // NO_POSITION comes up when a click lands while the item is being removed or laid out;
            // such a click is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            currentColor = ColorPalette.getColor(getAdapterPosition());
            // The rebind happens before the listener runs, so the frame has already moved when the
            // caller hears of the change.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onColorChanged(currentColor);
            }
        }
    }

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }
}

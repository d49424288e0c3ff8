/*
 * Feeds a RecyclerView with one cell per effect name, where each cell previews the effect at its
 * index applied to the shared LetterItem. The cell whose index equals the LetterItem's current
 * effect shows a selected marker. A tap reports the cell's index to the listener, and the caller
 * must rebind the cells to move the marker.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;
import com.video.maker.videoeditor.slideshow.withmusicvideo.view.TextEffect;

public class TextEffectAdapter extends RecyclerView.Adapter {
    private final OnEffectSelectedListener listener;

    /**
     * Only the length is used, and it sets the number of cells. A null array gives zero cells.
     */
    private String[] effectNames;
    /**
     * Drawn in every cell and read to find the selected effect, so it must not be null once
     * binding starts.
     */
    private LetterItem effectData;

    public TextEffectAdapter(String[] effectNames, LetterItem textDrawData, OnEffectSelectedListener listener) {
        this.listener = listener;
        this.effectNames = effectNames;
        this.effectData = textDrawData;
    }

    public TextEffectViewHolder createEffectViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new TextEffectViewHolder(inflater.inflate(R.layout.view_text_effect, parent, false));
    }

    public void bindEffectViewHolder(TextEffectViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        if (effectNames == null) {
            return 0;
        }
        return effectNames.length;
    }


    public class TextEffectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextEffect effectView;
        final View selectedMarker;
        /**
         * The adapter position from the latest bind, which a click reports back.
         */
        private int position = 0;

        public TextEffectViewHolder(View itemView) {
            super(itemView);
            effectView = (TextEffect) itemView.findViewById(R.id.texteffect_view);
            selectedMarker = itemView.findViewById(R.id.color_view_selected);
            itemView.setOnClickListener(this);
        }

        public void bind(int position) {
            this.position = position;

            // The cell's position doubles as the effect index, so the cell at position 2 previews
            // effect 2.
            effectView.setEffect(position);
            effectView.setData(effectData);

            // If the LetterItem's effect is 2, only the cell at position 2 shows the marker, and
            // the others are GONE.
            if (position == effectData.getEffect()) {
                selectedMarker.setVisibility(View.VISIBLE);
            } else {
                selectedMarker.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            // With no listener, taps are ignored.
            if (listener != null) {
                listener.onEffectSelected(position);
            }
        }
    }

    public interface OnEffectSelectedListener {
        void onEffectSelected(int position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is safe because onCreateViewHolder creates only TextEffectViewHolder instances.
        this.bindEffectViewHolder((TextEffectViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createEffectViewHolder(parent, viewType);
    }
}

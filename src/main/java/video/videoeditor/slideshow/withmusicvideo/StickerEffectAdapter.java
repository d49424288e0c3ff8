/*
 * Shows one row per effect name, each previewing the same Sticker with the effect numbered by that
 * row's index. The index is the effect number throughout: it is passed to StickersEffect, compared
 * with sticker.getEffect() and reported on tap. Applying the choice and refreshing the rows is
 * left to the listener.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;
import com.video.maker.videoeditor.slideshow.withmusicvideo.view.StickersEffect;

/**
 * One animated preview of the sticker per effect name; the sticker's current effect is marked.
 */
public class StickerEffectAdapter extends RecyclerView.Adapter<StickerEffectAdapter.ViewHolder> {
    private final OnStickerEffectListener listener;
    private final String[] effectNames;
    private final Sticker sticker;

    public StickerEffectAdapter(String[] effectNames, Sticker sticker, OnStickerEffectListener listener) {
        this.effectNames = effectNames;
        this.sticker = sticker;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sticker_effect, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null name array gives an empty list.
        return effectNames == null ? 0 : effectNames.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final StickersEffect effectView;
        final View selectedMarker;
        private int position;

        ViewHolder(View itemView) {
            super(itemView);
            effectView = (StickersEffect) itemView.findViewById(R.id.stickereffect_view);
            selectedMarker = itemView.findViewById(R.id.color_view_selected);
            itemView.setOnClickListener(this);
        }

        void bind(int position) {
            // Keeps the bound position so that onClick reports the row this recycled holder shows
            // now.
            this.position = position;
            effectView.setEffect(position);
            effectView.setSticker(sticker);
            // The marker shows only on the row whose index equals the sticker's current effect. It
            // is evaluated only at bind time, so after the effect changes it moves only when the
            // rows are bound again.
            selectedMarker.setVisibility(position == sticker.getEffect() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onStickerEffectSelected(position);
            }
        }
    }

    public interface OnStickerEffectListener {
        void onStickerEffectSelected(int effect);
    }
}

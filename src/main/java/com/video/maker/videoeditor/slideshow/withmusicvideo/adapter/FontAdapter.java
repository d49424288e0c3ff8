/*
 * RecyclerView adapter that shows one preview image for each font name in an array. Each row shows
 * a check mark on the selected font, and a blur with a download label when FontManager reports a
 * file still to fetch. Tapping a row either reports the selection and redraws all rows so the
 * check moves, or asks the listener to download that file. The RecyclerView callbacks at the end
 * delegate to typed helpers through casts.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import video.videoeditor.slideshow.withmusicvideo.FontManager;
import video.videoeditor.slideshow.withmusicvideo.ImageLoader;

/**
 * Declared with the raw adapter type, so onBindViewHolder must cast to FontAdapter.ViewHolder.
 */
public class FontAdapter extends
        RecyclerView.Adapter {

    private final OnFontSelectedListener listener;
    private String[] fonts;
    /**
     * Name of the checked font; null leaves every row unchecked.
     */
    private String selectedFont;

    public FontAdapter(String[] fonts, String selectedFont, OnFontSelectedListener listener) {
        this.listener = listener;
        this.fonts = fonts;
        this.selectedFont = selectedFont;
    }

    // Create new views
    public FontAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.item_font_selector, parent, false);
        return new FontAdapter.ViewHolder(context, itemView);
    }

    // Replace the contents of a view
    public void bindItemViewHolder(FontAdapter.ViewHolder holder, final int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null array shows zero rows.
        return fonts == null ? 0 : fonts.length;
    }

    public interface OnFontSelectedListener {
        void onFontSelected(String fileName, int index);

        /**
         * Receives the file name from FontManager.getFontFileToDownload, not the font name shown
         * in the list.
         */
        void onFontNeedsDownload(String fileName);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_check)
        ImageView mImageView;
        @BindView(R.id.imageview)
        ImageView mFontView;
        @BindView(R.id.tv_download)
        TextView mDownloadText;
        @BindView(R.id.view_blur)
        View mBlurView;

        Context context;
        String fontName;
        int position;

        public ViewHolder(Context context, View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.context = context;
        }

        /**
         * The position is stored for the click callback, which reports it with the font name.
         */
        public void bind(int position) {
            this.position = position;

            fontName = FontAdapter.this.fonts[position];
            ImageLoader.with(context)
                    .load(FontManager.getFontDrawableId(context, fontName))
                    .into(mFontView);

            // Matching is by name, so duplicate names in the array would all show the check.
            if (FontAdapter.this.selectedFont != null &&
                    fontName.equals(FontAdapter.this.selectedFont)) {
                mImageView.setVisibility(View.VISIBLE);
            } else {
                mImageView.setVisibility(View.GONE);
            }

            // A non-null download file name marks the font as not yet available locally.
            if (FontManager.getFontFileToDownload(context, fontName) != null) {
                mDownloadText.setVisibility(View.VISIBLE);
                mBlurView.setVisibility(View.VISIBLE);
            } else {
                mDownloadText.setVisibility(View.GONE);
                mBlurView.setVisibility(View.GONE);
            }
        }

        /**
         * The empty annotation carries no id; the binding class attaches this handler to the font
         * image.
         */
        @OnClick()
        void onItemSelected() {
            // Without a listener, clicks do nothing and the selection never changes.
            if (FontAdapter.this.listener != null) {
                String fileName = FontManager.getFontFileToDownload(context, fontName);
                if (fileName == null) {
                    FontAdapter.this.listener.onFontSelected(fontName, position);
                    FontAdapter.this.selectedFont = fontName;

                    // Rebinds every row so the check disappears from the old row and appears on
                    // the new one.
                    FontAdapter.this.notifyDataSetChanged();
                } else {
                    FontAdapter.this.listener.onFontNeedsDownload(fileName);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates FontAdapter.ViewHolder.
        bindItemViewHolder(((FontAdapter.ViewHolder) holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}

/*
 * Feeds a RecyclerView from a list of ItemModel entries, where each entry's viewType picks the
 * row: 0 an empty-state card, 1 a saved-video card keyed by its path, and 2 and 3 a category row
 * that hosts a native banner ad. Callers fill the list with addItem, showEmpty or showPlaceholder
 * and must notify the view themselves; only removeItem sends its own notification. Button and
 * empty-card clicks are posted to the Handler given to setListeners, which then calls the
 * ItemActions listener, so setListeners must run before any click. Video rows load duration and
 * thumbnail through the retriever passed to setRetriever.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import java.io.File;
import java.util.ArrayList;

import video.videoeditor.slideshow.withmusicvideo.AdManager4;
import video.videoeditor.slideshow.withmusicvideo.AppStorage;
import video.videoeditor.slideshow.withmusicvideo.Logger2;
import video.videoeditor.slideshow.withmusicvideo.MetadataLoadTask;
import video.videoeditor.slideshow.withmusicvideo.StorageUtils;

public class FrontViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Order matches adapter positions. For viewType 1 the data is the video's path string; the
     * other kinds built here carry none.
     */
    private ArrayList<ItemModel> items = new ArrayList<ItemModel>();
    private Handler handler;
    /**
     * Holds the ad most recently requested by loadNativeAd; IndexViewHolder.bind reads it right
     * after calling loadNativeAd to keep its own reference.
     */
    private NativeBannerAd nativeBannerAd;
    private ItemActions listener;
    private int viewType=2;
    private Context context;
    /**
     * Shared by every MetadataLoadTask started from bind, and null until setRetriever is called.
     */
    private MediaMetadataRetriever retriever;

    public FrontViewAdapter(Context context) {
        this.context = context;
    }



    /**
     * Requests a banner ad and, once it loads, renders a 120-high ad view into the given layout.
     * Errors and the other callbacks do nothing, so a failed request leaves the layout empty.
     */
    private void loadNativeAd(final LinearLayout parent) {
        final NativeBannerAd bannerAd = new NativeBannerAd(context, AdManager4.fbPlacementFour);
        nativeBannerAd = bannerAd;
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError error) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // An ad that was invalidated after loading is not shown.
                if (ad.isAdInvalidated()) {
                    return;
                }
                // Reads the ad requested by this call, not the shared field.
                if (!bannerAd.isAdLoaded()) {
                    return;
                }

                View adcard = NativeBannerAdView.render(context, bannerAd, NativeBannerAdView.Type.HEIGHT_120);
                parent.addView(adcard);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeBannerAd.loadAd();
    }

    /**
     * Replaces the list with a single viewType 3 row and, like showEmpty, sends no change
     * notification.
     */
    public void showPlaceholder() {
        clearItems();
        items.add(new ItemModel(3));
    }

    public void setRetriever(MediaMetadataRetriever retriever) {
        this.retriever = retriever;
    }

    public void setListeners(Handler handler,ItemActions action) {
        this.handler = handler;
        this.listener = action;
    }

    /**
     * Appends without notifying, so the caller must refresh the view.
     */
    public void addItem(ItemModel item) {
        items.add(item);
    }

    /**
     * Finds the first entry whose data equals path and removes it, counting its position along the
     * way. With entries a, b, c and path b, position ends at 1 and notifyItemRemoved(1) is sent.
     * Entries with null data, such as empty or category rows, never match, and no match means no
     * notification.
     */
    public void removeItem(String path) {
        int position = 0;
        boolean removed = false;
        if (this.items != null && !this.items.isEmpty()) {
            for (ItemModel model : this.items) {
                String pathdel = (String) model.getData();
                if (pathdel != null && pathdel.equals(path)) {
                    // The removal inside the for-each is followed at once by break, so the
                    // iterator is not advanced after the list has changed.
                    this.items.remove(model);
                    removed = true;
                    break;
                }
                position++;
            }
            if (!removed) {
                return;
            }
            // When the last video goes, the empty card takes its place. Since one row is swapped
            // for another, a full refresh is sent instead of a removal.
            if (this.items.isEmpty()) {
                showEmpty();
                notifyDataSetChanged();
                return;
            }
            notifyItemRemoved(position);
        }
    }

    public void showEmpty() {
        clearItems();
        items.add(new ItemModel(0));
    }

    public void clearItems() {
        items.clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The stored viewType goes straight to onCreateViewHolder, so only 0 to 3 produce a holder.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only types 1 and 2 have bind logic; 0 and 3 reach the default branch and are left as
        // created.
        switch (getItemViewType(position)) {
            case 1:
                ((LibraryViewHoler) holder).bind((String) items.get(position).getData(), position);
                return;
            case 2:
                ((IndexViewHolder) holder).bind((String) items.get(position).getData());
                return;
            default:
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Types 2 and 3 share the category layout and holder, and any other value yields null.
        switch (viewType) {
            case 0:
                return new EmptyViewHolder(inflater.inflate(R.layout.cardview_empty, container, false));
            case 1:
                return new LibraryViewHoler(inflater.inflate(R.layout.cardview_type1, container, false));
            case 2:
                return new IndexViewHolder(inflater.inflate(R.layout.view_list_category, container, false));
            case 3:
                return new IndexViewHolder(inflater.inflate(R.layout.view_list_category, container, false));
            default:
                return null;
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Every holder made by onCreateViewHolder implements WindowAware, so the cast that follows
        // holds for them.
        super.onViewAttachedToWindow(holder);
        ((WindowAware) holder).onAttached();
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((WindowAware) holder).onDetached();
    }

    /**
     * Runs on the handler's thread and forwards the empty-card click to the listener.
     */
    class EmptyClickTask implements Runnable {
        EmptyClickTask() {
        }

        @Override
        public void run() {
            listener.onEmptyClick();
        }
    }

    public interface WindowAware {
        void onAttached();

        void onDetached();
    }

    /**
     * Each String argument is the video path stored in the tapped row.
     */
    public interface ItemActions {
        void onDelete(String str);

        void onEdit(String str);

        void onEmptyClick();

        void onPlay(String str);

        void onShare(String str);
    }

    /**
     * Describes one row: viewType is fixed at construction, and data stays null until setData is
     * called.
     */
    public static class ItemModel {
        private Object data;
        private int viewType;

        public ItemModel(int viewType) {
            this.viewType = viewType;
        }

        public int getViewType() {
            return this.viewType;
        }

        public Object getData() {
            return this.data;
        }

        public void setData(Object data) {
            this.data = data;
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder implements WindowAware {
        @BindView(R.id.empty_subtitle)
        TextView mTvSubTitle;
        @BindView(R.id.empty_title)
        TextView mTvTitle;

        public EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole card is clickable. The click is posted to the handler, which must already
            // have been set by setListeners.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.post(new EmptyClickTask());
                }
            });
        }

        @Override
        public void onAttached() {
        }

        @Override
        public void onDetached() {
        }
    }

    public class IndexViewHolder extends RecyclerView.ViewHolder implements WindowAware {
        public LinearLayout addViewContainer;
        public LinearLayout adContainer;
        private NativeBannerAd ad;
        @BindView(R.id.index_title)
        TextView mTvTitle;

        public IndexViewHolder(View view) {
            super(view);
            this.addViewContainer = (LinearLayout) view.findViewById(R.id.lladdview);
            this.adContainer = (LinearLayout) view.findViewById(R.id.native_ad_container);
        }

        /**
         * The title argument is not shown; bind only refreshes the ad. It destroys any ad this
         * holder loaded earlier, clears the container so just one ad layout is present, and starts
         * a new request into a fresh layout.
         */
        public void bind(String title) {
            this.addViewContainer.setVisibility(View.VISIBLE);

            LinearLayout parent=new LinearLayout(context);
            if (ad != null) {
                ad.destroy();
            }
            adContainer.removeAllViews();
            adContainer.addView(parent);
            loadNativeAd(parent);
            // loadNativeAd assigns the shared field before returning, so this captures the ad just
            // requested for this holder.
            ad = nativeBannerAd;
        }

        @Override
        public void onAttached() {
        }

        @Override
        public void onDetached() {
        }
    }

    public class LibraryViewHoler extends RecyclerView.ViewHolder implements WindowAware {
        /**
         * The tasks read this when they run, not when they are posted, so a row rebound in between
         * reports its new path.
         */
        private String path = null;
        /**
         * Captures the layout's own image before any bind, so bind never recycles it.
         */
        private Bitmap defaultBitmap;
        @BindView(R.id.btn_edit)
        ImageButton mEditBtn;
        @BindView(R.id.iv_title)
        ImageView mImageView;
        @BindView(R.id.file_path)
        TextView mTextView_FilePath;
        @BindView(R.id.file_size)
        TextView mTvSize;
        @BindView(R.id.file_time)
        TextView mTvTime;

        class DeleteTask implements Runnable {
            DeleteTask() {
            }

            @Override
            public void run() {
                listener.onDelete(path);
            }
        }

        class EditTask implements Runnable {
            EditTask() {
            }

            @Override
            public void run() {
                listener.onEdit(path);
            }
        }

        class PlayTask implements Runnable {
            PlayTask() {
            }

            @Override
            public void run() {
                listener.onPlay(path);
            }
        }

        class ShareTask implements Runnable {
            ShareTask() {
            }

            @Override
            public void run() {
                listener.onShare(path);
            }
        }

        public LibraryViewHoler(View view) {
            super(view);
            ButterKnife.bind(this, view);
            if (this.mImageView.getDrawable() instanceof BitmapDrawable) {
                defaultBitmap = ((BitmapDrawable) this.mImageView.getDrawable()).getBitmap();
            }
        }

        @Override
        public void onAttached() {
        }

        /**
         * Each click handler posts a task instead of calling the listener directly, so the
         * listener runs on the handler's thread.
         */
        @OnClick
        void onPlay() {
            handler.post(new PlayTask());
        }

        @OnClick
        void onTabDelete() {
            handler.post(new DeleteTask());
        }

        @OnClick
        void onTabEdit() {
            handler.post(new EditTask());
        }

        @OnClick
        void onTabShare() {
            handler.post(new ShareTask());
        }

        /**
         * Shows the path, then derives two files from it. For t = "clip", the video is clip.mp4 in
         * the slide message dir and the project is clip.dat in the project dir.
         */
        public void bind(String t, int position) {
            this.path = t;
            this.mTextView_FilePath.setText(this.path);

            // Only a BitmapDrawable is read; a null or other drawable yields no bitmap. The old
            // bitmap is recycled so its pixel memory is freed now, not at
            // garbage collection.
            Bitmap bitmap = this.mImageView.getDrawable() instanceof BitmapDrawable
                    ? ((BitmapDrawable) this.mImageView.getDrawable()).getBitmap() : null;
            if (!(bitmap == null || bitmap.isRecycled() || bitmap == defaultBitmap)) {
                bitmap.recycle();
                Logger2.log("DsahBoard ImageVIew resycled");
            }
            // Cleared so the view stops drawing a bitmap that may just have been recycled, until
            // the load task supplies a new one.
            this.mImageView.setImageBitmap(null);
            String result =   AppStorage.getSlideMessageDir().getPath() + "/" + t + ".mp4";
            // The edit button is only offered when a saved project file exists for this video
            File file = new File(AppStorage.getProjectDir(context).getPath() + "/" + t + ".dat");
            if (file.exists()) {
                this.mEditBtn.setVisibility(View.VISIBLE);
            } else {
                this.mEditBtn.setVisibility(View.GONE);
            }

            // Placeholder duration until MetadataLoadTask fills in the real one along with the
            // thumbnail.
            this.mTvTime.setText("00:00");
            new MetadataLoadTask( mTvTime, mImageView, retriever).execute(new String[] {result});
            // File.length() returns 0 for a missing file, so a missing video shows a zero size.
            this.mTvSize.setText(StorageUtils.formatHumanReadableSize(new File(result).length(), false));
        }

        @Override
        public void onDetached() {
        }
    }

}

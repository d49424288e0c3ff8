/*
 * Shows one music track as a list row with title, artist, duration text and a square thumbnail
 * loaded from the track's URI. setItem binds a track, and setListener routes clicks on the row
 * back to the caller with whichever track is bound at click time.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

public class MusicItemView extends FrameLayout {
    private View container;
    private ImageView thumbnail;
    private TextView titleText;
    private TextView subtitleText;
    private TextView durationText;
    private ItemClickCallback listener;
    private MusicTrack item;
    private int size;

    public MusicItemView(Context context) {
        super(context);
        setUp();
    }

    private void setUp() {
        // Passing this as the root attaches the layout to this FrameLayout, and inflate then
        // returns this view itself, so container is the whole row.
        container = inflate(getContext(), R.layout.item_music, this);

        thumbnail = (ImageView) findViewById(R.id.item_music_aiv_thumnail);
        titleText = (TextView) findViewById(R.id.item_music_tv_title);
        subtitleText = (TextView) findViewById(R.id.item_music_tv_subtitle);
        durationText = (TextView) findViewById(R.id.item_music_tv_time);
        container.setFocusable(false);

        // The same pixel size is used for width and height, giving a square, center-cropped
        // thumbnail.
        size = getResources().getDimensionPixelSize(R.dimen.photo_thumnail_size);
    }

    /**
     * Rebinding replaces the track that later clicks report.
     */
    public void setItem(MusicTrack trackData) {
        item = trackData;

        titleText.setText(item.getTitle());
        subtitleText.setText(item.getArtist());
        durationText.setText(item.getDuration());

        ImageLoader.with(getContext())
                .load(item.getUri())
                .resize(size, size)
                .centerCrop()
                .fadeIn()
                .into(thumbnail);
    }

    /**
     * Until this is called the row has no click listener; the callback is checked for null again
     * at click time.
     */
    public void setListener(ItemClickCallback listener) {
        this.listener = listener;
        container.setOnClickListener(new ItemClickListener());
    }

    public interface ItemClickCallback {
        void onItemClick(MusicTrack item);
    }

    class ItemClickListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(item);
            }
        }
    }
}

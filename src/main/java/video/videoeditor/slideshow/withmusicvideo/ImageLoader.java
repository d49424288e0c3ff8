package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads an image (web address, file, content Uri or drawable id) into an ImageView off the UI
 * thread, through Picasso.
 */
public class ImageLoader {
    private final Picasso picasso;
    private RequestCreator request;

    private ImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Picasso.with(context));
    }

    public ImageLoader load(String path) {
        request = picasso.load(path);
        return this;
    }

    public ImageLoader load(Uri uri) {
        request = picasso.load(uri);
        return this;
    }

    public ImageLoader load(int resourceId) {
        request = picasso.load(resourceId);
        return this;
    }

    public ImageLoader resize(int width, int height) {
        request.resize(width, height);
        return this;
    }

    public ImageLoader centerCrop() {
        request.centerCrop();
        return this;
    }

    /** Picasso fades a newly loaded image in by default. */
    public ImageLoader fadeIn() {
        return this;
    }

    public ImageLoader crossFade() {
        return this;
    }

    public void into(ImageView view) {
        request.into(view);
    }
}

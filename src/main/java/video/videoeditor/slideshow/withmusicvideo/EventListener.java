package video.videoeditor.slideshow.withmusicvideo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Receives the renderer's messages on the main thread: 0 selection changed, 1 item closed,
 * 2 total count of items to load, 3 items loaded so far, 4 loading done.
 */
public abstract class EventListener extends Handler {

    public EventListener() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                onSelectionChanged((BaseItem) msg.obj);
                break;
            case 1:
                onItemRemoved((BaseItem) msg.obj);
                break;
            case 2:
                onShow((Integer) msg.obj);
                break;
            case 3:
                onProgress((Integer) msg.obj);
                break;
            case 4:
                onHide();
                break;
            default:
                break;
        }
    }

    public abstract void onSelectionChanged(BaseItem item);

    public abstract void onItemRemoved(BaseItem item);

    public abstract void onShow(int count);

    public abstract void onProgress(int count);

    public abstract void onHide();
}

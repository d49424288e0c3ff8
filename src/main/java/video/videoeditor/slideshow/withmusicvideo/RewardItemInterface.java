/*
 * Binder interface that exposes a reward's integer amount and its type string.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IInterface;

public interface RewardItemInterface extends IInterface {
    int getAmount();

    String getType();
}

/*
 * Binder callback type for signal generation; it declares no methods.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IInterface;

public interface SignalsCallback extends IInterface {}

// Stand-in for an ad-SDK piece: native ad view holder delegate creator binder interface
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IInterface;

interface NativeAdViewHolderDelegateCreator extends IInterface {}

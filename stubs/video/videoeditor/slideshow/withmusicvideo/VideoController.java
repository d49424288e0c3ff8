// Stand-in for an ad-SDK piece: video controller binder interface
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IInterface;

interface VideoController extends IInterface {}

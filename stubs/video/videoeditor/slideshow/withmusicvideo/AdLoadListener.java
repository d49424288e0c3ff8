// Stand-in for an ad-SDK piece: RTB ad load listener binder interface
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IInterface;

interface AdLoadListener extends IInterface {}

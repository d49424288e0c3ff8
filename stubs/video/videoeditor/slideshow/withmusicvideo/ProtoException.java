// Stand-in for an ad-SDK piece: nano-proto write failure
package video.videoeditor.slideshow.withmusicvideo;

import java.io.IOException;

class ProtoException extends IOException {}

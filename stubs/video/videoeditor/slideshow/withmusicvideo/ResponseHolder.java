// Stand-in for an ad-SDK piece: holder of a message response
package video.videoeditor.slideshow.withmusicvideo;

interface ResponseHolder {
    Object getResponse();
}

// Stand-in for an ad-SDK piece: native ad media content
package video.videoeditor.slideshow.withmusicvideo;

interface MediaContent {
    VideoController getVideoController();
}

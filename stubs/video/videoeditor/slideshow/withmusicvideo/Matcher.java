// Stand-in for an ad-SDK piece: matcher of registered handlers
package video.videoeditor.slideshow.withmusicvideo;

interface Matcher {
    boolean matches(Object o);
}

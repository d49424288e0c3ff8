// Stand-in for an ad-SDK piece: event filter
package video.videoeditor.slideshow.withmusicvideo;

interface EventFilter {
    boolean accept(Event event);
}

// Stand-in for an ad-SDK piece: event consumer
package video.videoeditor.slideshow.withmusicvideo;

interface EventConsumer {
    void consume(Event event);
}

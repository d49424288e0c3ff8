// Stand-in for an ad-SDK piece: registry of web view completion handlers
package video.videoeditor.slideshow.withmusicvideo;

interface ListenerRegistry {
    void add(CompletionCallback callback);
}

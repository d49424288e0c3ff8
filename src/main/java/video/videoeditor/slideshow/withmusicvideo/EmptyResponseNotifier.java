/*
 * Runnable that passes the ad manager a response holding only the stored request holder, with
 * every other field null, to report a load that produced nothing.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class EmptyResponseNotifier implements Runnable {
    private final AdManager adManager;
    private final AdRequestHolder response;

    EmptyResponseNotifier(AdManager adManager2, AdRequestHolder adRequestHolder) {
        this.adManager = adManager2;
        this.response = adRequestHolder;
    }

    @Override
    public final void run() {
        this.adManager.handleResponse(new AdResponse(this.response, null, null, null, null, null, null, null));
    }
}

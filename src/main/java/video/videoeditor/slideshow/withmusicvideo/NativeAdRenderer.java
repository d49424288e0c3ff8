/*
 * On render, starts visibility tracking of the response holder's view, built with the loader's
 * context, so the ad view's on-screen state is watched.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class NativeAdRenderer implements RenderCallback {
    private final AdResponse request;
    private final AdLoader target;

    NativeAdRenderer(AdLoader loader, AdResponse response) {
        this.target = loader;
        this.request = response;
    }

    @Override
    public final void render() {
        AdLoader adLoader = this.target;
        AdResponse adResponse = this.request;
        ViewVisibilityTracker tracker = new ViewVisibilityTracker(adLoader.params.context, adResponse.holder.getView());
        tracker.track(adResponse.holder);
    }
}

// Stand-in for an ad-SDK piece: renderer run in the background
package video.videoeditor.slideshow.withmusicvideo;

abstract class BackgroundTask implements AdRenderer {
    BackgroundTask() {}
    BackgroundTask(boolean onMainThread) {}
    public void execute() {}
    public void runInBackground() {}
    public void launch() {}
    public void onStop() {}
    public void cancel() {}
    public Object render() { return null; }
}

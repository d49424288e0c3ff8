/*
 * Runnable that, when run, asks the held controller to load an ad, passing the fixed argument 1.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class ControllerInitRunnable implements Runnable {
  private final RewardController controller;

  ControllerInitRunnable(RewardController controller) {
    this.controller = controller;
  }

  @Override
  public final void run() {
    this.controller.loadAd(1);
  }
}

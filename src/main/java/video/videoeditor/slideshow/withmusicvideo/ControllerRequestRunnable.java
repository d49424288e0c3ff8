/*
 * Runnable that, when run, delivers an ad response to the held controller. The response is built
 * from the stored request, and every other response field is null.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class ControllerRequestRunnable implements Runnable {
  private final RewardController controller;
  private final AdRequestHolder request;

  ControllerRequestRunnable(RewardController controller, AdRequestHolder request) {
    this.controller = controller;
    this.request = request;
  }

  @Override
  public final void run() {
    this.controller.onAdResponse(new AdResponse(this.request, null, null, null, null, null, null, null));
  }
}

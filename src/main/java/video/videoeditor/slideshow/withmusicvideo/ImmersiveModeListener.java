/*
 * Notified with the new on or off state when immersive mode changes.
 */
package video.videoeditor.slideshow.withmusicvideo;

public interface ImmersiveModeListener {

    void onImmersiveModeUpdated(boolean enabled);

}

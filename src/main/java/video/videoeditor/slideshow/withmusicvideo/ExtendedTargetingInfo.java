/*
 * Adds to the base targeting contract a media controller, a feature-flag map keyed by name, and
 * several boolean status queries.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.Map;

public interface ExtendedTargetingInfo extends TargetingInfo {

    MediaController getMediaController();

    boolean isEnabled();

    boolean isCustomized();

    boolean isConsentGiven();

    boolean isSensitive();

    Map<String, Boolean> getFeatureFlags();

}

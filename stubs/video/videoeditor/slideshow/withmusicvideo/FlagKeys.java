// Stand-in for an ad-SDK piece: flag keys
package video.videoeditor.slideshow.withmusicvideo;

final class FlagKeys {
    static final Long futureTimeout = 30000L;
    static final Integer HTTP_ASSETS_TIMEOUT = 30000;
    static final Integer IMPRESSION_BITMASK_CAP = 0;
    static final Integer IMPRESSION_BITMASK_LIMIT = 0;
    static final Integer IMPRESSION_RATIO_CAP = 0;
    static final Integer IMPRESSION_RATIO_LIMIT = 0;
    static final String POOL_KEY_PARAMS = "";
    static final Integer REFRESH_DELAY_JITTER_MS = 0;
    static final Integer REFRESH_DELAY_MS = 0;
    static final String jsEngineSource = "";
    static final Boolean rewardedFlag = false;
    static final String sdkLessServerKey = "";
    static final Boolean useEventHandlerEngine = false;
}

// Stand-in for an ad-SDK piece: flag keys
package video.videoeditor.slideshow.withmusicvideo;

final class FlagKeys {
    static final Flag<Long> futureTimeout = new Flag<>(30000L);
    static final Flag<Integer> HTTP_ASSETS_TIMEOUT = new Flag<>(30000);
    static final Flag<Integer> IMPRESSION_BITMASK_CAP = new Flag<>(0);
    static final Flag<Integer> IMPRESSION_BITMASK_LIMIT = new Flag<>(0);
    static final Flag<Integer> IMPRESSION_RATIO_CAP = new Flag<>(0);
    static final Flag<Integer> IMPRESSION_RATIO_LIMIT = new Flag<>(0);
    static final Flag<String> POOL_KEY_PARAMS = new Flag<>("");
    static final Flag<Long> REFRESH_DELAY_JITTER_MS = new Flag<>(0L);
    static final Flag<Long> REFRESH_DELAY_MS = new Flag<>(0L);
    static final Flag<String> jsEngineSource = new Flag<>("");
    static final Flag<Boolean> rewardedFlag = new Flag<>(false);
    static final Flag<String> sdkLessServerKey = new Flag<>("");
    static final Flag<Boolean> useEventHandlerEngine = new Flag<>(false);
}

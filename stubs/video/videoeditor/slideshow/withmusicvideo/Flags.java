// Stand-in for an ad-SDK piece: renderer and cache-service flags
package video.videoeditor.slideshow.withmusicvideo;

final class Flags {
    static final Flag<Long> webViewLoadTimeoutMs = new Flag<>(60000L);
    static final Flag<Long> cacheDisconnectDelayMs = new Flag<>(60000L);
    static final Flag<Boolean> popupRendererEnabled = new Flag<>(false);
    static final Flag<Boolean> cacheAutoDisconnect = new Flag<>(false);
    static final Flag<Boolean> cacheConnectOnInit = new Flag<>(false);
    static final Flag<Boolean> cacheConnectWithAppState = new Flag<>(false);
}

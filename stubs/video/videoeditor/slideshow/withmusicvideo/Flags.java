// Stand-in for an ad-SDK piece: renderer and cache-service flags
package video.videoeditor.slideshow.withmusicvideo;

final class Flags {
    static final Long webViewLoadTimeoutMs = 60000L;
    static final Long cacheDisconnectDelayMs = 60000L;
    static final Boolean popupRendererEnabled = false;
    static final Boolean cacheAutoDisconnect = false;
    static final Boolean cacheConnectOnInit = false;
    static final Boolean cacheConnectWithAppState = false;
}

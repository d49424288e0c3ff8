// Stand-in for an ad-SDK piece: handler of one JS-engine result
package video.videoeditor.slideshow.withmusicvideo;

final class JsResultCallback {
    JsResultCallback(JsEngineRequest request, EngineReference reference, SettableAsyncFuture future) {}
}

// Stand-in for an ad-SDK piece: shared message handlers of the JS engine
package video.videoeditor.slideshow.withmusicvideo;

import java.util.Map;

final class GmsgHandlers {
    static final GmsgHandler<Object> logHandler = (target, params) -> ClientLog.log(String.valueOf(params.get("string")));
    static final ResultHandler resultHandler = new ResultHandler();
    static final class ResultHandler implements GmsgHandler<Object> {
        void register(String requestId, JsResultCallback callback) {}
        @Override
        public void handle(Object target, Map<String, String> params) {}
    }
}

// Stand-in for an ad-SDK piece: executors of the SDK
package video.videoeditor.slideshow.withmusicvideo;

import java.util.concurrent.Executor;

final class DirectExecutor {
    static final Executor INSTANCE = new DirectExecutor2();
    static final Executor executor = INSTANCE;
}

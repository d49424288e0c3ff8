// Stand-in for an ad-SDK piece: executors of task listeners
package video.videoeditor.slideshow.withmusicvideo;

import java.util.concurrent.Executor;

final class ListenerExecutors {
    static final Executor awaitExecutor = DirectExecutor.INSTANCE;
}

// Stand-in for an ad-SDK piece: context of the signal probes: hidden-name method lookup, and a cipher that decodes nothing here
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

interface ProbeContext {
    interface Cipher {
        byte[] transform(byte[] data, String key) throws EncryptionException;
    }
    Context getContext();
    Method findMethod(String className, String methodName);
    ProbeStats getStats();
    ExecutorService getExecutor();
    byte[] getKeyBytes();
    ClassLoader getClassLoader();
    Cipher getCipher();
    AdInfoClient getAdInfoClient();
    boolean shouldSkip();
    boolean isAdIdEnabled();
    boolean isDebugMode();
    Future<?> getPendingFuture();
    ProbeResult getCachedResult();
}

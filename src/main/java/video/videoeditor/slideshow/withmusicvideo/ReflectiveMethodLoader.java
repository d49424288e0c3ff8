/*
 * Resolves a Method in the background. The constructor submits a MethodLoaderTask, which decodes
 * the class and method names with the context's cipher, loads the class through the context's
 * class loader and stores the public method. awaitMethod lets callers wait up to two seconds for
 * that single attempt. Any failure leaves the method null, and the latch is counted down on every
 * path.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ReflectiveMethodLoader {
    private static final String TAG = "btc";
    private final String classKey;
    private final ProbeContext context;
    private volatile Method loadedMethod;
    /**
     * One-shot latch that never resets, so each loader makes exactly one load attempt.
     */
    private CountDownLatch loadedLatch = new CountDownLatch(1);
    private final int attempts = 2;
    private final String methodKey;
    private final Class<?>[] parameterTypes;

    public ReflectiveMethodLoader(ProbeContext ctx, String classKey, String methodKey, Class<?>... paramTypes) {
        this.loadedMethod = null;
        this.context = ctx;
        this.classKey = classKey;
        this.methodKey = methodKey;
        this.parameterTypes = paramTypes;
        // Every field is assigned before the task is submitted, so the background load sees them
        // set.
        ctx.getExecutor().submit(new MethodLoaderTask(this));
    }

    // Class and method names are stored encoded and decoded with the context's cipher before lookup.
    final void loadMethod() {
        try {
            String className = decodeString(this.context.getKeyBytes(), this.classKey);
            Class<?> cls = this.context.getClassLoader().loadClass(className);
            if (cls != null) {
                String methodName = decodeString(this.context.getKeyBytes(), this.methodKey);
                // getMethod finds only public methods, including inherited ones, whose parameter
                // types match exactly.
                Method method = cls.getMethod(methodName, this.parameterTypes);
                this.loadedMethod = method;
                Method ignored = this.loadedMethod;
            }
        } catch (UnsupportedEncodingException | ClassNotFoundException | EncryptionException | NoSuchMethodException | NullPointerException ignored2) {
        } finally {
            this.loadedLatch.countDown();
        }
    }

    public final Method awaitMethod() {
        if (this.loadedMethod != null) {
            return this.loadedMethod;
        }
        try {
            // Returns null on timeout or interrupt. Once the latch opens, it returns whatever
            // loadMethod stored, which may be null.
            boolean loaded = this.loadedLatch.await(2, TimeUnit.SECONDS);
            if (!loaded) {
                return null;
            }
            return this.loadedMethod;
        } catch (InterruptedException ignored) {
            return null;
        }
    }

    /**
     * Passes the context's key bytes and the stored string to the cipher and reads the output as
     * UTF-8.
     */
    private String decodeString(byte[] encoded, String key) throws UnsupportedEncodingException, EncryptionException {
        byte[] decoded = this.context.getCipher().transform(encoded, key);
        return new String(decoded, "UTF-8");
    }
}

package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Photo and sticker textures, kept per GL context: the preview and the export render in different
 * contexts and each gets its own textures. A load pass starts with setup; release then frees the
 * textures that the pass did not use.
 */
public class TextureManager {

    private static TextureManager instance;

    private final Map<EGLContext, Map<String, TextureInfo>> contexts = new HashMap<>();
    private final Map<EGLContext, Set<String>> usedByContext = new HashMap<>();
    private Context context;
    private int sampleSize = 1;

    public static synchronized TextureManager getInstance() {
        if (instance == null) {
            instance = new TextureManager();
        }
        return instance;
    }

    /**
     * Called when the home screen shows: every renderer is gone by then, so the records of their
     * contexts are dropped (the textures went with the contexts).
     */
    public synchronized void load(Context context) {
        this.context = context.getApplicationContext();
        contexts.clear();
        usedByContext.clear();
    }

    /**
     * Starts a load pass in the current GL context; bitmaps are reduced by sampleSize (1 = full).
     */
    public synchronized void setup(Context context, int sampleSize) {
        this.context = context;
        this.sampleSize = Math.max(1, sampleSize);
        usedIn(EGL14.eglGetCurrentContext()).clear();
    }

    public synchronized TextureInfo loadPhoto(Context context, PhotoItem item) {
        return load(context, item);
    }

    public synchronized TextureInfo loadSticker(Context context, Sticker item) {
        return load(context, item);
    }

    /**
     * The texture already loaded for item in the current context, or null.
     */
    public synchronized TextureInfo get(BaseItem item) {
        Map<String, TextureInfo> map = contexts.get(EGL14.eglGetCurrentContext());
        return map == null ? null : map.get(keyOf(item));
    }

    /**
     * Ends a load pass: frees the textures of the current context that it did not use.
     */
    public synchronized void release() {
        Map<String, TextureInfo> map = contexts.get(EGL14.eglGetCurrentContext());
        if (map == null) {
            return;
        }
        Set<String> inUse = usedIn(EGL14.eglGetCurrentContext());
        for (Iterator<Map.Entry<String, TextureInfo>> it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, TextureInfo> entry = it.next();
            if (!inUse.contains(entry.getKey())) {
                GLES20.glDeleteTextures(1, new int[]{entry.getValue().id}, 0);
                it.remove();
            }
        }
    }

    /**
     * Frees every texture of the current context; the renderer calls it before destroying it.
     */
    synchronized void destroyContext() {
        Map<String, TextureInfo> map = contexts.remove(EGL14.eglGetCurrentContext());
        usedByContext.remove(EGL14.eglGetCurrentContext());
        if (map != null) {
            for (TextureInfo info : map.values()) {
                GLES20.glDeleteTextures(1, new int[]{info.id}, 0);
            }
        }
    }

    private TextureInfo load(Context context, BaseItem item) {
        String key = keyOf(item);
        EGLContext current = EGL14.eglGetCurrentContext();
        Map<String, TextureInfo> map = contexts.get(current);
        if (map == null) {
            map = new HashMap<>();
            contexts.put(current, map);
        }
        TextureInfo info = map.get(key);
        if (info == null) {
            Bitmap bitmap = ((ThumbnailSource) item).loadBitmap(context != null ? context : this.context);
            if (bitmap == null) {
                return null;
            }
            if (sampleSize > 1) {
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / sampleSize),
                        Math.max(1, bitmap.getHeight() / sampleSize), true);
                if (scaled != bitmap) {
                    bitmap.recycle();
                    bitmap = scaled;
                }
            }
            info = new TextureInfo(upload(bitmap), bitmap.getWidth(), bitmap.getHeight());
            bitmap.recycle();
            map.put(key, info);
        }
        usedIn(current).add(key);
        return info;
    }

    private Set<String> usedIn(EGLContext current) {
        Set<String> set = usedByContext.get(current);
        if (set == null) {
            set = new HashSet<>();
            usedByContext.put(current, set);
        }
        return set;
    }

    private static String keyOf(BaseItem item) {
        if (item instanceof Sticker) {
            return "res:" + ((Sticker) item).getResId();
        }
        return (item instanceof PhotoItem) ? "file:" + ((PhotoItem) item).getPath() : "item:" + item.getName();
    }

    /**
     * Uploads bitmap into a new texture with linear filtering and clamped edges.
     */
    static int upload(Bitmap bitmap) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        return ids[0];
    }

    public static class TextureInfo {
        final int id;
        private final int width;
        private final int height;

        TextureInfo(int id, int width, int height) {
            this.id = id;
            this.width = width;
            this.height = height;
        }

        public int width() {
            return width;
        }

        public int height() {
            return height;
        }
    }
}

/*
 * Owns the EGL context and the two shader programs, and draws slide items into the surface given
 * to setup. setup must run first, on the thread that will draw, because it makes the context
 * current there. After that: render calls the subclass's onDraw, optionally setPresentationTime
 * stamps the frame, and update or swapBuffers presents it; destroy ends the cycle. The draw
 * overloads share the projection matrix, the current filter matrix and two reused vertex buffers.
 * Textured items go through the sprite program, and flat shapes through the colour program.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Base of the slideshow renderer: owns the EGL display, context and window surface (RGBA 8888
 * with a stencil buffer, recordable so an encoder's input surface works), the two shader
 * programs and the projection of the slide space (y down) onto the surface. Subclasses draw in
 * onDraw with the draw overloads.
 */
public abstract class GlRenderer {

    /**
     * This attribute asks EGL for a config an encoder's input surface can use; chooseConfig adds
     * it with the value 1.
     */
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    /**
     * Filters as contrast, brightness, saturation, hue: none, black and white, vivid, warm, cool,
     * faded, bright, dramatic, inverted, hue shift.
     */
    private static final float[][] FILTERS = {
            {1, 0, 1, 0}, {1, 0, 0, 0}, {1.15f, 0, 1.6f, 0}, {1, 0.03f, 1.1f, -15}, {1, 0, 1.1f, 15},
            {0.75f, 0.12f, 0.6f, 0}, {1, 0.15f, 1, 0}, {1.4f, -0.05f, 1.1f, 0}, {-1, 0, 1, 0}, {1, 0, 1, 180}};
    /**
     * FilterAdapter shows this many cells; setFilter treats any index outside this range as the
     * first, unfiltered entry.
     */
    public static final int FILTER_COUNT = FILTERS.length;

    /**
     * The vertex shader maps slide-space positions through uMvp and passes the texture coordinates
     * on unchanged.
     */
    private static final String SPRITE_VERTEX = "uniform mat4 uMvp;attribute vec4 aPos;attribute vec2 aTex;"
            + "varying vec2 vTex;void main(){gl_Position=uMvp*aPos;vTex=aTex;}";
    /**
     * The fragment shader first divides out premultiplied alpha, then applies the colour matrix
     * and offset and clamps the result. It then scales alpha by the item's alpha and premultiplies
     * again, to suit the ONE, ONE_MINUS_SRC_ALPHA blend.
     */
    private static final String SPRITE_FRAGMENT = "precision mediump float;uniform sampler2D uTex;"
            + "uniform mat4 uColor;uniform vec4 uOffset;uniform float uAlpha;varying vec2 vTex;"
            + "void main(){vec4 c=texture2D(uTex,vTex);if(c.a>0.0)c.rgb/=c.a;"
            + "c=clamp(uColor*c+uOffset,0.0,1.0);c.a*=uAlpha;gl_FragColor=vec4(c.rgb*c.a,c.a);}";
    private static final String COLOR_VERTEX = "uniform mat4 uMvp;attribute vec4 aPos;"
            + "void main(){gl_Position=uMvp*aPos;}";
    /**
     * The flat colour is premultiplied by its alpha for the same blend function.
     */
    private static final String COLOR_FRAGMENT = "precision mediump float;uniform vec4 uColor;"
            + "void main(){gl_FragColor=vec4(uColor.rgb*uColor.a,uColor.a);}";

    protected Context context;
    protected Viewport viewport;

    /**
     * These start as EGL's "no" values, so a destroy before setup skips the EGL teardown.
     */
    private EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    private EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    private int spriteProgram;
    private int colorProgram;
    private final float[] projection = new float[16];
    /**
     * It starts as the identity matrix, which is what FILTERS[0] produces. That is why
     * setFilter(0) can return early on a fresh renderer and still be correct.
     */
    private float[] filterMatrix = colorMatrix(1, 0, 1, 0, 0);
    private int filter;
    private final float[] identityMatrix = colorMatrix(1, 0, 1, 0, 0);
    /**
     * The buffer holds 128 floats, or 64 two-float vertices; drawPoints copies at most that many
     * floats.
     */
    private final FloatBuffer positions = ByteBuffer.allocateDirect(4 * 128).order(ByteOrder.nativeOrder()).asFloatBuffer();
    /**
     * It holds eight floats: the texture coordinates of one four-vertex strip quad.
     */
    private final FloatBuffer texCoords = ByteBuffer.allocateDirect(4 * 8).order(ByteOrder.nativeOrder()).asFloatBuffer();

    public GlRenderer(Context context) {
        this.context = context;
    }

    protected abstract void init();

    protected abstract void onDraw();

    protected abstract void release();

    /**
     * Makes the EGL context and window surface for surface, current on the calling thread, then
     * calls init.
     */
    public void setup(Surface surface, Viewport viewport) {
        this.viewport = viewport;
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // The major and minor EGL versions are written into version[0] and version[1].
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            throw new RuntimeException("eglInitialize failed");
        }
        // The recordable config is tried first; if EGL has no match, a plain RGBA config with
        // stencil is used instead.
        EGLConfig config = chooseConfig(true);
        if (config == null) {
            config = chooseConfig(false);
        }
        eglContext = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        eglSurface = EGL14.eglCreateWindowSurface(display, config, surface, new int[]{EGL14.EGL_NONE}, 0);
        // All later GL calls, including those in destroy, need this thread, since the context is
        // current only here.
        EGL14.eglMakeCurrent(display, eglSurface, eglSurface, eglContext);

        // The GL viewport is in surface pixels, while the projection below is in slide units. So
        // if the slide is 640 units wide and the surface 1280 pixels wide, one unit covers two
        // pixels.
        GLES20.glViewport(0, 0, viewport.getSurfaceWidth(), viewport.getSurfaceHeight());
        // Passing bottom = height and top = 0 puts (0, 0) at the top-left with y growing downward,
        // as the slide items expect.
        Matrix.orthoM(projection, 0, 0, viewport.getWidth(), viewport.getHeight(), 0, -1, 1);
        spriteProgram = createProgram(SPRITE_VERTEX, SPRITE_FRAGMENT);
        colorProgram = createProgram(COLOR_VERTEX, COLOR_FRAGMENT);
        GLES20.glEnable(GLES20.GL_BLEND);
        // The source is taken as already premultiplied, which both fragment shaders produce.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // init runs last, so the subclass can create textures while the context is already
        // current.
        init();
    }

    public void setSurface(Surface surface, Viewport viewport) {
        setup(surface, viewport);
    }

    /**
     * Draws into the back buffer only; nothing appears until update or swapBuffers.
     */
    public void render() {
        onDraw();
    }

    public void update() {
        swapBuffers();
    }

    public void swapBuffers() {
        EGL14.eglSwapBuffers(display, eglSurface);
    }

    /**
     * Stamps the next swapped frame for the encoder, in nanoseconds.
     */
    public void setPresentationTime(long nanos) {
        EGLExt.eglPresentationTimeANDROID(display, eglSurface, nanos);
    }

    /**
     * Calls release, frees the textures and programs of this context and tears EGL down.
     */
    public void destroy() {
        // Subclass cleanup and texture freeing run first, while the context is still current,
        // because GL deletes need it.
        release();
        TextureManager.getInstance().destroyContext();
        GLES20.glDeleteProgram(spriteProgram);
        GLES20.glDeleteProgram(colorProgram);
        if (display != EGL14.EGL_NO_DISPLAY) {
            // The context is released from this thread before the surface and context are
            // destroyed.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(display, eglSurface);
            EGL14.eglDestroyContext(display, eglContext);
            EGL14.eglTerminate(display);
        }
        // The handles are reset, so a second destroy does no EGL work.
        display = EGL14.EGL_NO_DISPLAY;
        eglContext = EGL14.EGL_NO_CONTEXT;
        eglSurface = EGL14.EGL_NO_SURFACE;
    }

    /**
     * Picks the colour filter for photos; an index outside 0..FILTER_COUNT-1 means none.
     */
    protected void setFilter(int index) {
        // The comparison is on the index given, not on the matrix it maps to, so two different
        // out-of-range indices each rebuild the same unfiltered matrix.
        if (index == filter) {
            return;
        }
        filter = index;
        // For example, index 1 gives {1, 0, 0, 0}: saturation 0, which means greyscale.
        float[] f = (index >= 0 && index < FILTERS.length) ? FILTERS[index] : FILTERS[0];
        filterMatrix = colorMatrix(f[0], f[1], f[2], f[3], 0);
    }

    /**
     * Copies the top-left width x height of bitmap (which the caller reuses) into a new texture.
     */
    protected TextLine createTextLine(Bitmap bitmap, int width, int height) {
        // The size is clamped to the bitmap and to at least one pixel. For example, a width of 900
        // on a 512-wide bitmap becomes 512, and a width of 0 becomes 1.
        width = Math.max(1, Math.min(width, bitmap.getWidth()));
        height = Math.max(1, Math.min(height, bitmap.getHeight()));
        Bitmap copy = Bitmap.createBitmap(bitmap, 0, 0, width, height);
        int id = TextureManager.upload(copy);
        // Bitmap.createBitmap may hand back the source itself when the region covers all of it.
        // Only a distinct copy is recycled, so the caller's bitmap stays usable.
        if (copy != bitmap) {
            copy.recycle();
        }
        return new TextLine(id, width, height);
    }

    protected void draw(SpriteItem sprite) {
        int texture;
        if (sprite instanceof OverlayItem) {
            TextLine line = ((OverlayItem) sprite).getLine();
            // An overlay with no text line yet draws nothing.
            if (line == null) {
                return;
            }
            texture = line.getTextureId();
            ((OverlayItem) sprite).addDrawnLine();
        } else {
            TextureManager.TextureInfo info = TextureManager.getInstance().get(sprite.getItem());
            // An item whose texture is not loaded yet is skipped this frame.
            if (info == null) {
                return;
            }
            texture = info.id;
            // The sprite gets the texture's real size before it computes its vertices.
            sprite.setTextureSize(info.width(), info.height());
        }
        // Only photos get the colour filter; stickers and text always use the identity matrix.
        float[] matrix = (sprite.getItem() instanceof PhotoItem) ? filterMatrix : identityMatrix;
        GLES20.glUseProgram(spriteProgram);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(spriteProgram, "uTex"), 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(spriteProgram, "uMvp"), 1, false, projection, 0);
        // The 4 x 4 part of the 4 x 5 matrix is uploaded in column-major order, as GL expects when
        // transpose is false.
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(spriteProgram, "uColor"), 1, false, columnMajor(matrix), 0);
        // Elements 4, 9, 14 and 19 are the fifth, offset column of the r, g, b and a rows.
        GLES20.glUniform4f(GLES20.glGetUniformLocation(spriteProgram, "uOffset"), matrix[4], matrix[9], matrix[14], matrix[19]);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(spriteProgram, "uAlpha"), sprite.getAlpha());
        texCoords.clear();
        // Resetting the position to 0 after the put makes GL read the coordinates from the start
        // of the buffer.
        texCoords.put(sprite.getTexCoords()).position(0);
        int texLoc = GLES20.glGetAttribLocation(spriteProgram, "aTex");
        GLES20.glEnableVertexAttribArray(texLoc);
        GLES20.glVertexAttribPointer(texLoc, 2, GLES20.GL_FLOAT, false, 0, texCoords);
        // The vertices form a triangle strip, so four vertices make the quad.
        drawPoints(spriteProgram, sprite.getVertices(), GLES20.GL_TRIANGLE_STRIP);
        GLES20.glDisableVertexAttribArray(texLoc);
    }

    protected void draw(QuadBuffer buffer) {
        float[] c = buffer.getColor();
        drawColored(buffer.getVertices(), buffer.getMode(), c[0], c[1], c[2], c[3]);
    }

    protected void draw(ShapeBuffer buffer) {
        int c = buffer.getColor();
        // The ARGB int is split into floats in 0..1. For example, 0x80FF0000 becomes r 1, g 0, b
        // 0, a about 0.502.
        drawColored(buffer.getPoints(), buffer.getMode(), ((c >> 16) & 0xFF) / 255f, ((c >> 8) & 0xFF) / 255f,
                (c & 0xFF) / 255f, ((c >>> 24) & 0xFF) / 255f);
    }

    protected void draw(FrameShape shape) {
        // The frame's corner discs are always drawn opaque white.
        drawColored(shape.getPoints(), GLES20.GL_TRIANGLE_FAN, 1, 1, 1, 1);
    }

    private void drawColored(float[] points, int mode, float r, float g, float b, float a) {
        GLES20.glUseProgram(colorProgram);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(colorProgram, "uMvp"), 1, false, projection, 0);
        GLES20.glUniform4f(GLES20.glGetUniformLocation(colorProgram, "uColor"), r, g, b, a);
        drawPoints(colorProgram, points, mode);
    }

    private void drawPoints(int program, float[] points, int mode) {
        positions.clear();
        // Two floats per vertex, x and y in slide units. The shader's aPos gets z 0 and w 1 from
        // GL's attribute defaults.
        positions.put(points, 0, Math.min(points.length, positions.capacity())).position(0);
        int posLoc = GLES20.glGetAttribLocation(program, "aPos");
        GLES20.glEnableVertexAttribArray(posLoc);
        GLES20.glVertexAttribPointer(posLoc, 2, GLES20.GL_FLOAT, false, 0, positions);
        GLES20.glDrawArrays(mode, 0, points.length / 2);
        // The attribute is disabled after the draw, so the next program starts with none enabled.
        GLES20.glDisableVertexAttribArray(posLoc);
    }

    private EGLConfig chooseConfig(boolean recordable) {
        // When recordable is false, EGL_NONE sits in the key slot and ends the list there, so the
        // trailing 1 and EGL_NONE are ignored.
        int[] attributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_STENCIL_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                recordable ? EGL_RECORDABLE_ANDROID : EGL14.EGL_NONE, 1, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // Returns null when EGL reports no matching config, and the first match otherwise.
        if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            return null;
        }
        return configs[0];
    }

    private static int createProgram(String vertexSource, String fragmentSource) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, vertexSource));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // A failed link is only logged; the program id is still returned and used.
        if (status[0] == 0) {
            Logger2.error("program link failed: " + GLES20.glGetProgramInfoLog(program));
        }
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            Logger2.error("shader compile failed: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }

    /**
     * A 4 x 5 colour matrix (rows r, g, b, a; the fifth column is the offset in 0..1): saturation
     * (0 grey, 1 unchanged), then a hue rotation in degrees, then contrast around mid-grey (-1
     * inverts) plus brightness; alpha gains the alpha offset.
     */
    static float[] colorMatrix(float contrast, float brightness, float saturation, float hue, float alpha) {
        // These are luminance weights for red, green and blue.
        float lr = 0.213f, lg = 0.715f, lb = 0.072f;
        // At saturation 0 every row equals the weights, so each channel becomes the same grey; at
        // saturation 1 the matrix is the identity.
        float[] sat = {lr * (1 - saturation) + saturation, lg * (1 - saturation), lb * (1 - saturation),
                lr * (1 - saturation), lg * (1 - saturation) + saturation, lb * (1 - saturation),
                lr * (1 - saturation), lg * (1 - saturation), lb * (1 - saturation) + saturation};
        float cos = (float) Math.cos(Math.toRadians(hue));
        float sin = (float) Math.sin(Math.toRadians(hue));
        // At hue 0, cos is 1 and sin is 0, which reduces this matrix to the identity.
        float[] rot = {lr + cos * (1 - lr) - sin * lr, lg - cos * lg - sin * lg, lb - cos * lb + sin * (1 - lb),
                lr - cos * lr + sin * 0.143f, lg + cos * (1 - lg) + sin * 0.140f, lb - cos * lb - sin * 0.283f,
                lr - cos * lr - sin * (1 - lr), lg - cos * lg + sin * lg, lb + cos * (1 - lb) + sin * lb};
        float[] m = new float[20];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                float sum = 0;
                for (int k = 0; k < 3; k++) {
                    // The product rot × sat applies saturation first and the hue rotation second;
                    // contrast then scales the result.
                    sum += rot[i * 3 + k] * sat[k * 3 + j];
                }
                m[i * 5 + j] = contrast * sum;
            }
            // The offset keeps mid-grey fixed under contrast. For example, contrast -1 gives 1 -
            // x, so 0.2 becomes 0.8. Contrast 1.4 with brightness -0.05 gives an offset of 0.5 -
            // 0.7 - 0.05 = -0.25.
            m[i * 5 + 4] = 0.5f - 0.5f * contrast + brightness;
        }
        // The alpha row passes alpha through unchanged and adds the alpha offset.
        m[18] = 1;
        m[19] = alpha;
        return m;
    }

    /**
     * Applies a colour matrix to an ARGB colour; returns r, g, b, a in 0..1.
     */
    static float[] applyColorMatrix(float[] m, int argb) {
        // Unpacking puts the channels in r, g, b, a order to match the matrix columns. For
        // example, the identity applied to 0xFF336699 gives 0.2, 0.4, 0.6, 1.0.
        float[] in = {((argb >> 16) & 0xFF) / 255f, ((argb >> 8) & 0xFF) / 255f, (argb & 0xFF) / 255f,
                ((argb >>> 24) & 0xFF) / 255f};
        float[] out = new float[4];
        for (int i = 0; i < 4; i++) {
            float v = m[i * 5 + 4];
            for (int j = 0; j < 4; j++) {
                v += m[i * 5 + j] * in[j];
            }
            // Each result is clamped to 0..1.
            out[i] = Math.max(0, Math.min(1, v));
        }
        return out;
    }

    private static float[] columnMajor(float[] m) {
        float[] out = new float[16];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                // This transposes the 4 x 4 part into column-major order (column j, row i) and
                // leaves out the offset column, which draw sends separately.
                out[j * 4 + i] = m[i * 5 + j];
            }
        }
        return out;
    }
}

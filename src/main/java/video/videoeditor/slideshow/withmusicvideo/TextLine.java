package video.videoeditor.slideshow.withmusicvideo;

import android.opengl.GLES20;

/**
 * One rendered line of text held in its own texture (made by GlRenderer.createTextLine).
 */
public class TextLine {

    private int textureId;
    private final int width;
    private final int height;

    TextLine(int textureId, int width, int height) {
        this.textureId = textureId;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    int getTextureId() {
        return textureId;
    }

    /**
     * Frees the texture; runs on the thread that owns the GL context.
     */
    void recycle() {
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
    }
}

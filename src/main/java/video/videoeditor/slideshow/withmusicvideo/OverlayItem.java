package video.videoeditor.slideshow.withmusicvideo;

import android.graphics.RectF;

import java.util.List;

/**
 * Draws a TextOverlay line by line: setLine picks the line the next draw shows. layout measures
 * the block (widest line by the sum of the line heights); the text bounds collect the lines drawn
 * since the last layout.
 */
public class OverlayItem extends SpriteItem {

    private List<TextLine> lines;
    private TextLine line;
    private int width;
    private int height;
    private final RectF textBounds = new RectF();
    private boolean boundsStale = true;

    public OverlayItem(TextOverlay item) {
        super(item);
    }

    /**
     * Frees the textures of the previous lines.
     */
    public void setLines(List<TextLine> lines) {
        if (this.lines != null && this.lines != lines) {
            recycle();
        }
        this.lines = lines;
    }

    public List<TextLine> getLines() {
        return lines;
    }

    public void layout() {
        width = 0;
        height = 0;
        if (lines != null) {
            for (TextLine textLine : lines) {
                width = Math.max(width, textLine.getWidth());
                height += textLine.getHeight();
            }
        }
        boundsStale = true;
    }

    public void setLine(TextLine line) {
        this.line = line;
    }

    TextLine getLine() {
        return line;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Vertical centre of the current line on the slide.
     */
    public float getY() {
        RectF rect = getBounds();
        return rect.centerY();
    }

    @Override
    float baseWidth() {
        return line == null ? 0 : line.getWidth();
    }

    @Override
    float baseHeight() {
        return line == null ? 0 : line.getHeight();
    }

    /**
     * Adds the current line's box to the text bounds; GlRenderer calls it when the line is drawn.
     */
    void addDrawnLine() {
        RectF rect = getBounds();
        if (boundsStale) {
            textBounds.set(rect);
            boundsStale = false;
        } else {
            textBounds.union(rect);
        }
    }

    public RectF getTextBounds() {
        return textBounds;
    }

    @Override
    public boolean hitTest(float x, float y) {
        return textBounds.contains(x, y);
    }

    public void recycle() {
        if (lines != null) {
            for (TextLine textLine : lines) {
                textLine.recycle();
            }
        }
        line = null;
    }
}

/*
 * Holds a text element's content, styling and a start/end window measured in the same units as the
 * project duration. Style setters raise a dirty flag that a renderer can check with isDirty and
 * clear with markClean. Setters for alignment, duration and times leave that flag alone. The shift
 * and move methods read the duration of the shared Project instance and clamp the window to it;
 * the plain time setters do not clamp.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.graphics.Color;

public class TextOverlay extends BaseItem {

    protected int alignment = 1;
    protected int color = Color.WHITE;
    protected int outlineColor = Color.BLACK;
    /**
     * Starts dirty so that a new overlay is rendered at least once.
     */
    protected boolean dirty = true;
    /**
     * The value -1 means no end has been set; ProjectLoader replaces a non-positive end on the
     * letter origin with the project duration.
     */
    protected long endTime = -1;

    protected int duration = 1500;
    protected long startTime = 0;
    protected int outlineWidth = 5;
    protected int textSize = 60;
    protected String typeface = null;
    protected String text;

    public TextOverlay(String text) {
        super(text);
        this.text = text;
    }


    public int getDuration() {
        return duration;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTypeface() {
        return typeface;
    }

    public void markClean() {
        dirty = false;
    }

    /**
     * Converts a fraction of the project duration into a time offset; for example, ratio 0.1 of
     * 20000 gives 2000. The cast truncates toward zero.
     */
    public void shiftStartByRatio(float ratio) {
        long duration = Project.getInstance().getDuration();
        shiftStart((long)(ratio * duration));
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Moves only the start, clamped to the range 0 to the project duration; it is not checked
     * against endTime. For example, start 2000 with diff -3000 gives 0.
     */
    public void shiftStart(long diff) {
        long longStart = startTime + diff;
        if(longStart < 0){
            startTime = 0;
        }else if(longStart > Project.getInstance().getDuration()){
            startTime = Project.getInstance().getDuration();
        }else{
            startTime = longStart;
        }
    }

    public void setTypeface(String typeface) {
        this.typeface = typeface;
        dirty = true;
    }

    public void setText(String text) {
        this.text = text;
        dirty = true;
    }
    public boolean isDirty() {
        return dirty;
    }


    public int getColor() {
        return color;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getText() {
        return text;
    }

    @Override
    protected void onReset() {

    }

    public void markDirty() {
        dirty = true;
    }

    /**
     * Same ratio-to-offset conversion as shiftStartByRatio, applied to the end time.
     */
    public void shiftEndByRatio(float ratio) {
        long duration = Project.getInstance().getDuration();
        shiftEnd((long)(ratio * duration));
    }

    public void setColor(int color) {
        this.color = color;
        dirty = true;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getOutlineColor() {
        return outlineColor;
    }

    /**
     * Converts the ratio to a time offset and moves the whole window by it.
     */
    public void moveByRatio(float ratio) {
        long duration = Project.getInstance().getDuration();
        long diff = (long)(ratio * duration);
        move(diff);
    }

    public void setOutlineColor(int outlineColor) {
        this.outlineColor = outlineColor;
        dirty = true;
    }

    /**
     * Moves only the end, keeping it at least 1000 after the start and at most the project
     * duration. The minimum-length check runs first, so it wins when both limits apply.
     */
    public void shiftEnd(long diff) {
        long longEnd = endTime + diff;
        long max = Project.getInstance().getDuration();
        // Example: start 500, end 3000, diff -2800 gives 200, which is below 1500, so the end
        // becomes 1500.
        if(longEnd < startTime + 1000){
            endTime = startTime + 1000;
        }else if(longEnd > max){
            endTime = max;
        }else{
            endTime = longEnd;
        }
    }

    public int getOutlineWidth() {
        return outlineWidth;
    }

    public void setOutlineWidth(int outlineWidth) {
        this.outlineWidth = outlineWidth;
        dirty = true;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    /**
     * Shifts both ends by diff and keeps the window length when it hits either boundary.
     */
    public void move(long diff) {
        long longStart = startTime + diff;
        long longEnd = endTime + diff;
        long projectDuration = Project.getInstance().getDuration();
        if((longStart) < 0){
            endTime -= startTime; // keeps the length, now starting at zero
            startTime = 0;
        }else if(longEnd > projectDuration){
            // Example: start 1000, end 3000, duration 10000, diff 8000. The end would be 11000, so
            // the start becomes 1000 + 7000 = 8000 and the end 10000, keeping the length of 2000.
            startTime += projectDuration - endTime;
            endTime = projectDuration;
        }else{
            startTime = longStart;
            endTime = longEnd;
        }
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        dirty = true;
    }
}

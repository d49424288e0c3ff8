/*
 * Sets the position-based operations that a reorderable list and its items must provide: count,
 * lookup, move, swap and remove. Each item exposes an id, flags, text and a payload.
 */
package video.videoeditor.slideshow.withmusicvideo;

public abstract class DraggableItemList {
    public abstract int getItemCount();
    public abstract DraggableItem getItem(int index);
    public abstract void moveItem(int fromPosition, int toPosition);
    public abstract void swapItems(int position1, int position2);
    public abstract void removeItem(int position);

    public static abstract class DraggableItem {
        public abstract long getId();
        public abstract int getFlags();
        public abstract String getText();
        public abstract Object getPayload();

        /**
         * Returns whatever the subclass gives from getPayload.
         */
        public Object getValue() {
            return getPayload();
        }
    }
}

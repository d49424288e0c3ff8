/*
 * Holds a fixed list of 52 draggable text items that a drag-and-drop grid can reorder, swap or
 * remove by position. The constructor fills a linked list with the alphabet twice, and each item's
 * id is the list size at the moment it is added, so ids run 0 to 51 in first-built order. Moves
 * and swaps change only the order, never the ids. The last removed item and its position are
 * recorded, and any later move or swap resets that position to -1.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class AlphabetItemList extends DraggableItemList {
    private static final String ALPHABETS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * How many times the alphabet is appended, so the list starts with 26 × 2 = 52 items.
     */
    private static final int REPEAT = 2;

    private List<AlphabetItem> items;
    private AlphabetItem removedItem;
    /**
     * -1 means no removal is on record; it is reset by each effective move or swap.
     */
    private int removedPosition = -1;

    public AlphabetItemList() {
        items = new LinkedList<>();
        for (int i = 0; i < REPEAT; i++) {
            for (int j = 0; j < ALPHABETS.length(); j++) {
                // The id is read before the add, so the second 'A' gets id 26 and the text "26 -
                // A".
                items.add(new AlphabetItem(
                        items.size(),
                        0,
                        Character.toString(ALPHABETS.charAt(j)),
                        524416));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DraggableItem getItem(int index) {
        // The range check covers negative indexes too, and the message carries the bad index.
        if (index < 0 || index >= getItemCount()) {
            throw new IndexOutOfBoundsException("index = " + index);
        }

        return items.get(index);
    }

    @Override
    public void removeItem(int position) {
        //noinspection UnnecessaryLocalVariable
        final AlphabetItem removedItem = items.remove(position);

        // Only the latest removal is kept, and each call overwrites the one before it.
        this.removedItem = removedItem;
        this.removedPosition = position;
    }

    @Override
    public void moveItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }

        // Removing first shifts the later items, so toPosition counts in the shortened list:
        // moving 0 to 2 in [A,B,C,D] gives [B,C,A,D].
        final AlphabetItem item = items.remove(fromPosition);
        items.add(toPosition, item);
        removedPosition = -1;
    }

    @Override
    public void swapItems(int position1, int position2) {
        if (position1 == position2) {
            return;
        }

        // A swap is symmetric, so the order of the arguments makes no difference.
        Collections.swap(items, position2, position1);
        removedPosition = -1;
    }

    public static final class AlphabetItem extends DraggableItem {
        private final long itemId;
        private final int flags;
        private final String text;


        AlphabetItem(long id, int flags, String text, int swipeReaction) {
            this.itemId = id;
            this.flags = flags;
            // The display text joins the id and the letter with " - ", and toString returns the
            // same string.
            this.text = buildText(id, text, swipeReaction);
        }

        private static String buildText(long id, String text, int swipeReaction) {
            return id + " - " + text;
        }

        @Override
        public long getId() {
            return itemId;
        }

        @Override
        public int getFlags() {
            return flags;
        }

        @Override
        public String getText() {
            return text;
        }

        @Override
        public Object getPayload() {
            return null;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}

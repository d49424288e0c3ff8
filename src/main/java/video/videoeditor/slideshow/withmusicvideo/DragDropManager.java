/*
 * Subclasses advrecyclerview's RecyclerViewDragDropManager and adds plain-named setters for its
 * shadow, long-press and move-to-drag options. It also adapts the library's drag event listener to
 * DragSortListener. Wrap the item adapter with wrapAdapter, put the returned adapter in the
 * RecyclerView, then call attachTo.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.graphics.drawable.NinePatchDrawable;
import android.support.v7.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;

/**
 * advrecyclerview's drag-and-drop manager, with the shorter names the order screen calls.
 */
public class DragDropManager extends RecyclerViewDragDropManager {

    public interface DragSortListener {
        void onDragStart(int position);

        void onDragMove(int fromPosition, int toPosition);

        void onDragEnd(int fromPosition, int toPosition, boolean inAnimation);

        void onItemSwapped(int fromPosition, int toPosition);
    }

    /**
     * The nine-patch is drawn around the item while it is being dragged.
     */
    public void setDragShadow(NinePatchDrawable drawable) {
        setDraggingItemShadowDrawable(drawable);
    }

    /** A long press starts a drag. */
    public void setDragEnabled(boolean enabled) {
        setInitiateOnLongPress(enabled);
    }

    /** A plain move of the finger starts a drag. */
    public void setSwipeEnabled(boolean enabled) {
        setInitiateOnMove(enabled);
    }

    /**
     * The delay is in milliseconds before a press counts as long and starts a drag.
     */
    public void setLongPressDelay(int millis) {
        setLongPressTimeout(millis);
    }

    /**
     * This replaces any drag event listener set earlier; the listener must be non-null, since
     * every event is forwarded to it.
     */
    public void setDragSortListener(final DragSortListener listener) {
        setOnItemDragEventListener(new OnItemDragEventListener() {
            @Override
            public void onItemDragStarted(int position) {
                listener.onDragStart(position);
            }

            @Override
            public void onItemDragPositionChanged(int fromPosition, int toPosition) {
                // Each position change fires both onDragMove and onItemSwapped with the same pair,
                // so a listener that implements both sees every change twice.
                listener.onDragMove(fromPosition, toPosition);
                listener.onItemSwapped(fromPosition, toPosition);
            }

            @Override
            public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
                // result is passed on as inAnimation.
                listener.onDragEnd(fromPosition, toPosition, result);
            }

            @Override
            public void onItemDragMoveDistanceUpdated(int offsetX, int offsetY) {
                // Pixel offsets are not item positions; swaps are reported on position change.
            }
        });
    }

    /**
     * The returned wrapper, not the original adapter, has to be the one the RecyclerView shows;
     * otherwise dragging does not work.
     */
    public RecyclerView.Adapter wrapAdapter(RecyclerView.Adapter adapter) {
        return createWrappedAdapter(adapter);
    }

    public void attachTo(RecyclerView recyclerView) {
        attachRecyclerView(recyclerView);
    }
}

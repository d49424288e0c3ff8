/*
 * Adapts a DraggableItemList to advrecyclerview's drag-and-drop grid, showing each item's text in
 * an item_drag_grid cell. The drag manager asks it whether a drag may start or drop, and calls
 * onMoveItem to change the list. At drag start and finish every cell is rebound. The move mode
 * chosen here decides only which list operation runs.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

/**
 * Text cells of the drag-grid sample. A drop moves the item, or swaps the two items in swap mode.
 */
public class DraggableAdapterWrapper extends RecyclerView.Adapter<DraggableAdapterWrapper.TextHolder>
        implements DraggableItemAdapter<DraggableAdapterWrapper.TextHolder> {
    private final DraggableItemList items;
    private int itemMoveMode = RecyclerViewDragDropManager.ITEM_MOVE_MODE_DEFAULT;

    static class TextHolder extends AbstractDraggableItemViewHolder {
        final TextView text;

        TextHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.text);
        }
    }

    public DraggableAdapterWrapper(DraggableItemList items) {
        this.items = items;
        // Item ids come from the items, not from their positions, so an item keeps its id while it
        // moves. Each getId therefore has to be unique in the list.
        setHasStableIds(true);
    }

    /**
     * This changes only the list operation onMoveItem uses; the drag manager keeps its own move
     * mode setting.
     */
    public void setItemMoveMode(int itemMoveMode) {
        this.itemMoveMode = itemMoveMode;
    }

    @Override
    public long getItemId(int position) {
        return items.getItem(position).getId();
    }

    @Override
    public int getItemCount() {
        return items.getItemCount();
    }

    @Override
    public TextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drag_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(TextHolder holder, int position) {
        holder.text.setText(items.getItem(position).getText());
    }

    @Override
    public boolean onCheckCanStartDrag(TextHolder holder, int position, int x, int y) {
        // Any touch point on any cell may start a drag.
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(TextHolder holder, int position) {
        // A null range leaves the drag unrestricted, so an item can reach any position.
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // Swap mode exchanges the two items; every other mode calls moveItem.
        if (itemMoveMode == RecyclerViewDragDropManager.ITEM_MOVE_MODE_SWAP) {
            items.swapItems(fromPosition, toPosition);
        } else {
            items.moveItem(fromPosition, toPosition);
        }
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        // Every position accepts a drop.
        return true;
    }

    @Override
    public void onItemDragStarted(int position) {
        // Rebinds every cell when a drag begins.
        notifyDataSetChanged();
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        // Rebinds every cell after a drop, so the grid shows the list as it now stands.
        notifyDataSetChanged();
    }
}

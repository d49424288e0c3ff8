/*
 * Shows the items of an ItemListAdapter, whose values are PhotoItems, as thumbnail cells and
 * serves as the advrecyclerview drag library's DraggableItemAdapter. Each bound cell gets its
 * thumbnail through PhotoCursorAdapter.loadThumbnail and a scale type from the current scale mode.
 * Any cell can be dragged and dropped anywhere; each move reorders the underlying list through
 * moveItem, and the grid is redrawn when a drag starts and when it ends.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

/**
 * Cells of the photo order grid. A drag moves the photo in the list; scale mode 1 fills the cell
 * with the photo, 2 fits the whole photo in it.
 */
public class PhotoOrderAdapter extends RecyclerView.Adapter<PhotoOrderAdapter.PhotoHolder>
        implements DraggableItemAdapter<PhotoOrderAdapter.PhotoHolder> {
    private final Context context;
    private final ItemListAdapter items;
    private int scaleMode;

    static class PhotoHolder extends AbstractDraggableItemViewHolder {
        final ImageView image;

        PhotoHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
        }
    }

    public PhotoOrderAdapter(Context context, ItemListAdapter items, int scaleMode) {
        this.context = context;
        this.items = items;
        this.scaleMode = scaleMode;
        // The drag manager needs stable ids to follow an item while it moves.
        setHasStableIds(true);
    }

    public void setScaleMode(int scaleMode) {
        // Nothing is notified here, so the new mode shows only on cells bound afterwards.
        this.scaleMode = scaleMode;
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the item, not its position, so it stays with the photo while it moves.
        return items.getItem(position).getId();
    }

    @Override
    public int getItemCount() {
        return items.getItemCount();
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.item_photo_order, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, int position) {
        // Any mode other than 1, not just 2, gives FIT_CENTER.
        holder.image.setScaleType(scaleMode == 1 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        // The cast expects every item's value to be a PhotoItem; any other value throws
        // ClassCastException.
        PhotoCursorAdapter.loadThumbnail(holder.image, ((PhotoItem) items.getItem(position).getValue()).getPath());
    }

    @Override
    public boolean onCheckCanStartDrag(PhotoHolder holder, int position, int x, int y) {
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(PhotoHolder holder, int position) {
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // The list is reordered as the drag goes on, so positions already match the screen when
        // the drag ends.
        items.moveItem(fromPosition, toPosition);
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        // Every drop position is accepted.
        return true;
    }

    @Override
    public void onItemDragStarted(int position) {
        notifyDataSetChanged();
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        // A full redraw rebinds every cell against the reordered list.
        notifyDataSetChanged();
    }
}

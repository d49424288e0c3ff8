/*
 * Wraps photos in draggable list entries and keeps them in a list that the drag operations reorder
 * in place. setItems rebuilds the list and gives each entry an id. removeItem, moveItem and
 * swapItems then change the order without touching those ids.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ItemListAdapter  extends DraggableItemList{

	private List<ListItem> items;
	private ListItem selectedItem;
	/**
	 * Position of the last removed entry; -1 means none, and any move or swap resets it.
	 */
	private int removedPosition = -1;

	{
		items = new LinkedList<>();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public DraggableItem getItem(int position) {
		if (position < 0 || position >= getItemCount()) {
			throw new IndexOutOfBoundsException("index = " + position);
		}

		return items.get(position);
	}

	@Override
	public void removeItem(int position) {
		
		// The removed entry is kept in selectedItem, alongside its former position.
		selectedItem = items.remove(position);
		removedPosition = position;
	}

	@Override
	public void moveItem(int fromPosition, int toPosition) {
		// toPosition counts after the removal: in [A,B,C], moving 0 to 2 gives [B,C,A].
		if (fromPosition != toPosition) {
			ListItem item = items.remove(fromPosition);
			items.add(toPosition,item);
			removedPosition = -1;
		}
	}
	
	public void setItems(ArrayList<PhotoItem> photos){
		if (items != null) {items.clear();}
		int index = 0;
		for (PhotoItem p : photos){
		items.add(new ListItem(p,index++));
		}
	}

	@Override
	public void swapItems(int fromPosition, int toPosition) {
		if (fromPosition != toPosition) {
			Collections.swap(items, toPosition, fromPosition);
			removedPosition = -1;
		}
	}

	public static final class ListItem extends DraggableItem{

		private final long itemId;
		private final PhotoItem item;
		private boolean selected = false;
		private boolean pinned = false;

		/**
		 * The id is the entry's index at the time setItems ran, so it does not follow later moves.
		 */
		ListItem(PhotoItem item, long id) {
			this.item = item;
			this.itemId = id;
		}

		@Override
		public long getId() {
			return this.itemId;
		}

		@Override
		public String getText() {
			
			return item.getName();
		}

		
		@Override
		public int getFlags() {
			return 0;
		}

		@Override
		public String toString() {
			return item.getName();
		}
		
		@Override
		public Object getPayload(){
			return item;
		}
		
	}
}

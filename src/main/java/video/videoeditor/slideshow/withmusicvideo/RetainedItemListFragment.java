/*
 * Creates one AlphabetItemList and keeps it in a retained fragment, so the same list, with its
 * current order and last removal, survives the host activity being recreated.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class RetainedItemListFragment extends Fragment {
    private DraggableItemList itemList;

    public DraggableItemList getItemList() {
        return itemList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Because the fragment is retained, onCreate does not run again on recreation, and the
        // list is not rebuilt.
        setRetainInstance(true);
        itemList = new AlphabetItemList();
    }
}

/*
 * Lets the user reorder the project's photos and pick a scale mode in PhtOrderFragment, which is
 * found by the tag "data provider". initViews copies the project's current photo list so it can be
 * restored. The confirm item writes the dragged order and any changed scale mode back to Project.
 * Back or any other menu item restores the saved copy. A one-time hint dialog appears until the
 * user chooses the "don't show again" button.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;

import com.video.maker.videoeditor.slideshow.withmusicvideo.fragment.PhtOrderFragment;

import java.util.ArrayList;

import video.videoeditor.slideshow.withmusicvideo.AppSettings;
import video.videoeditor.slideshow.withmusicvideo.DraggableItemList;
import video.videoeditor.slideshow.withmusicvideo.PhotoItem;
import video.videoeditor.slideshow.withmusicvideo.Project;

/**
 * 화상순서를 조종할수 있는 액티비티이다.
 */
public class PhtOrdersActivity extends BaseActivity {

    private MenuItem confirmItem;

    /**
     * A separate list holding the original order. It is written back on back press and on
     * non-confirm menu items, which undoes the reordering.
     */
    private ArrayList<PhotoItem> photoItems;

    // fragment로부터 사진목록을 얻는다.
    public DraggableItemList getDraggableList()  {
        // Looks the fragment up by the "data provider" tag. This works only after the transaction
        // in initViews has run, or after the system has restored the fragment.
        return ((PhtOrderFragment)getSupportFragmentManager()
                .findFragmentByTag("data provider")).getPhotoData();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        mActionBar.setTitle("");
        mActionBar.setHomeAsUpIndicator(R.drawable.icon_back_white_24dp);

        photoItems = new ArrayList<>();
        photoItems.addAll(Project.getInstance().getPhotos()); // 원래의 사진목록을 보관한다.

        // The fragment is added only on a fresh start. After recreation, the FragmentManager
        // restores it under the same tag, so adding it again would create a duplicate.
        if (savedInstanceState == null) {
            final FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction()
                    .add(R.id.container, new PhtOrderFragment(), "data provider")
                    .commit();

        }

        // The hint is shown until the negative button records the setting. OK only closes the
        // dialog, so the hint appears again next time.
        if(!AppSettings.getInstance(this).isPhotoOrderAlert()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
            builder.setTitle(R.string.common_confirm);
            builder.setMessage(R.string.photoorder_alert);
            builder.setCancelable(true);
            builder.setPositiveButton(R.string.common_ok, new AcknowledgeListener());
            builder.setNegativeButton(R.string.common_noretry, new SkipAlertListener());
            builder.create().show();
        }
    }

    // fragment에서 선택된 배율방식을 얻는다.
    public int currentScaleMode() {
        final FragmentManager fm = getSupportFragmentManager();
        final PhtOrderFragment fragment = (PhtOrderFragment)
                fm.findFragmentByTag("data provider");
        return fragment.getScaleMode();
    }

    @Override
    public void onBackPressed() { // 뒤로가기
        // 뒤로가기를 누를때는 사진목록을 원래대로 돌린다.
        Project.getInstance().setPhotos(photoItems);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        confirmItem = menu.add(0, R.id.confirm, 1, R.string.action_confirm);
        confirmItem.setIcon(R.drawable.icon_ok_white_24dp);
        confirmItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        confirmItem.setVisible(true).setEnabled(true);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // Confirm copies each item's value in its dragged order into a new list. It updates the
        // scale type only if it differs, then stores the list in Project and finishes.
        if(itemId == R.id.confirm) {
            ArrayList<PhotoItem> draggedPhotos = new ArrayList<>();
            DraggableItemList items = getDraggableList();

            int currentScaleMode = currentScaleMode();

            int count = items.getItemCount();
            // With no photos left, a dialog is shown and the method returns false without
            // finishing, so the user stays on this screen.
            if(count == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
                builder.setMessage(R.string.photo_one_exist);
                builder .setCancelable(true);
                builder.setPositiveButton(R.string.common_ok, new EmptyPhotoListener());
                builder.create().show();
                return false;
            }
            for(int i = 0; i < count; i++) {
                draggedPhotos.add((PhotoItem) items.getItem(i).getValue());
            }

            // set scale type if changed
            if(Project.getInstance().getScaleType() != currentScaleMode) {
                Project.getInstance().setScaleType(currentScaleMode);
            }

            Project.getInstance().setPhotos(draggedPhotos);
        } else {
            // 이동하기전에 원래의 사진목록을 돌려놓는다.
            Project.getInstance().setPhotos(photoItems);
        }

        // finish the activity
        finish();

        return super.onOptionsItemSelected(item);
    }

    class SkipAlertListener implements DialogInterface.OnClickListener {
        /**
         * Records the setting so that initViews skips the order hint on later visits.
         */
        public void onClick(DialogInterface dialog, int id) {
            // set preference for future
            AppSettings.getInstance(PhtOrdersActivity.this).setPhotoOrderAlertShown();
        }
    }

    class AcknowledgeListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int id) {
            // do nothing
        }
    }

    class EmptyPhotoListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int id) {
            // do nothing
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

}

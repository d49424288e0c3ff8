/*
 * Drives the slideshow editing screen: a preview slide view, a thumbnail timeline strip, a
 * swappable tool menu, a full-screen sub-menu frame and bottom-sheet pickers, all reading and
 * writing the shared Project singleton. Touches on the preview arrive through SlideCallback, which
 * picks the tool menu that showToolMenu installs. Menu listeners then open pickers, full menus or
 * other activities, and those results come back through onActivityResult. Playback is a
 * PlaybackTicker reposted on the static uiHandler; each tick moves the strip, the preview and the
 * labels, and each run plays background music through a fresh MusicPlayer. Strip drags reach the
 * preview through messageHandler, and font downloads report to the screen through a
 * FontDownloadHandler.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.video.maker.videoeditor.slideshow.withmusicvideo.AddLettersActivity;
import com.video.maker.videoeditor.slideshow.withmusicvideo.AddMusicActivity;
import com.video.maker.videoeditor.slideshow.withmusicvideo.PhtOrdersActivity;
import com.video.maker.videoeditor.slideshow.withmusicvideo.R;
import com.video.maker.videoeditor.slideshow.withmusicvideo.StActivity;
import com.video.maker.videoeditor.slideshow.withmusicvideo.SubtActivity;
import com.video.maker.videoeditor.slideshow.withmusicvideo.adapter.FontAdapter;
import com.video.maker.videoeditor.slideshow.withmusicvideo.view.BorderlessBtn;
import com.video.maker.videoeditor.slideshow.withmusicvideo.view.CustomPhotoStreamView;
import com.video.maker.videoeditor.slideshow.withmusicvideo.view.MyPhotoSlideView;

import java.io.File;
import java.lang.ref.WeakReference;

import video.videoeditor.slideshow.withmusicvideo.AdView2;
import video.videoeditor.slideshow.withmusicvideo.AppSettings;
import video.videoeditor.slideshow.withmusicvideo.AppStorage;
import video.videoeditor.slideshow.withmusicvideo.AudioClip;
import video.videoeditor.slideshow.withmusicvideo.BaseBottomDialog;
import video.videoeditor.slideshow.withmusicvideo.BaseDialog;
import video.videoeditor.slideshow.withmusicvideo.BaseItem;
import video.videoeditor.slideshow.withmusicvideo.BorderEditMenu;
import video.videoeditor.slideshow.withmusicvideo.ColorGridAdapter;
import video.videoeditor.slideshow.withmusicvideo.DownloadManager;
import video.videoeditor.slideshow.withmusicvideo.DownloadTask;
import video.videoeditor.slideshow.withmusicvideo.DownloadView;
import video.videoeditor.slideshow.withmusicvideo.DurationFormatter;
import video.videoeditor.slideshow.withmusicvideo.EditMenuView;
import video.videoeditor.slideshow.withmusicvideo.EventListener;
import video.videoeditor.slideshow.withmusicvideo.FileUtils;
import video.videoeditor.slideshow.withmusicvideo.FilterAdapter;
import video.videoeditor.slideshow.withmusicvideo.FontColorMenu;
import video.videoeditor.slideshow.withmusicvideo.FontSizeMenu;
import video.videoeditor.slideshow.withmusicvideo.GridSpacingItemDecoration;
import video.videoeditor.slideshow.withmusicvideo.LetterItem;
import video.videoeditor.slideshow.withmusicvideo.Logger2;
import video.videoeditor.slideshow.withmusicvideo.MusicPlayer;
import video.videoeditor.slideshow.withmusicvideo.MenuFactory;
import video.videoeditor.slideshow.withmusicvideo.MusicMenu;
import video.videoeditor.slideshow.withmusicvideo.OnFailureListener;
import video.videoeditor.slideshow.withmusicvideo.OnProgressListener;
import video.videoeditor.slideshow.withmusicvideo.OnSuccessListener;
import video.videoeditor.slideshow.withmusicvideo.PhotoItem;
import video.videoeditor.slideshow.withmusicvideo.Project;
import video.videoeditor.slideshow.withmusicvideo.SpeedMenu;
import video.videoeditor.slideshow.withmusicvideo.Sticker;
import video.videoeditor.slideshow.withmusicvideo.StickerEffectAdapter;
import video.videoeditor.slideshow.withmusicvideo.StringSelectorAdapter;
import video.videoeditor.slideshow.withmusicvideo.TextEffectAdapter;
import video.videoeditor.slideshow.withmusicvideo.TextOverlay;
import video.videoeditor.slideshow.withmusicvideo.TimeMenu;

public class EditingFragment extends Fragment {

    public static long timestamp = 0;

    /**
     * Turns strip events into preview updates: what 0 carries a Long time for updateProgress, what
     * 1 stops playback. It is created in onCreateView, so strip events can only be handled after
     * that.
     */
    FragmentHandler messageHandler;
    @BindView(R.id.ll_controls)
    ViewGroup mSlideControl;
    @BindView(R.id.btn_slide_pre)
    ImageButton mSlidePreBtn;
    @BindView(R.id.btn_play)
    ImageButton mSlidePlayBtn;
    @BindView(R.id.progress_small)
    ProgressBar mSlideProgress;
    @BindView(R.id.slide_frame)
    FrameLayout mSlideFrame;
    @BindView(R.id.fl_menu)
    FrameLayout mMenuFrame;
    @BindView(R.id.fl_menu_timeline)
    FrameLayout mMenuTimeLineFrame;
    @BindView(R.id.fl_menu_full)
    FrameLayout mMenuFullFrame;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.tv_max)
    TextView mTvMax;
    @BindView(R.id.main_slide_view)
    MyPhotoSlideView mGlSlideView;
    /**
     * Thumbnail timeline strip built in onCreateView and placed in mMenuTimeLineFrame; its photos
     * are reloaded on every onResume.
     */
    private CustomPhotoStreamView photoStreamView;
    /**
     * Current playback run, or null when stopped; stopPlayback cancels it and clears it, so every
     * run gets a fresh ticker with its own start time.
     */
    PlaybackTicker playbackTicker;
    /**
     * Bottom sheet currently shown, or null; both its dismiss listener and dismissBottomSheet set
     * it back to null.
     */
    private BaseBottomDialog dialog;
    /**
     * Music player for the current run only; startPlayback makes a new one each time and
     * stopPlayback releases it and sets it to null.
     */
    private MusicPlayer mediaPlayer;
    private AdView2 resourceHolder;
    /**
     * No-op listener attached to every MusicPlayer that startPlayback creates.
     */
    private MusicPlayer.MusicPlayerListener playerListener = new EmptyPlayerListener();

    private Unbinder unbinder;
    /**
     * Index of the open full-screen menu, or -1 when none; set by showFullMenu and reset by
     * clearFullMenu.
     */
    private int fullMenuType = -1;
    /**
     * Behavior of the most recently opened bottom sheet; every close button and picker callback
     * hides whichever sheet this points to at that moment.
     */
    private BottomSheetBehavior bottomSheet;
    /**
     * Host activity, set in onAttach; it is told the tool menu index on each swap, and -1 when a
     * full menu opens.
     */
    private MenuChangeListener listener;
    private EditMenuView.EditMenuListener mainMenuListener = new MainMenuListener();
    private EditMenuView.EditMenuListener addMenuListener = new AddMenuListener();
    /**
     * Static, so all instances share it and each onCreateView replaces it; PlaybackTicker reposts
     * itself on this handler.
     */
    private static Handler uiHandler;
    /**
     * Index of the tool menu now in mMenuFrame, -1 before the first one; showToolMenu skips
     * rebuilding when asked for this same index.
     */
    private int menuIndex = -1;
    private EditMenuView.EditMenuListener transformMenuListener = new TransformMenuListener();
    private EditMenuView.EditMenuListener effectMenuListener = new EffectMenuListener();
    private EditMenuView.EditMenuListener letterMenuListener = new LetterMenuListener();
    private EditMenuView.EditMenuListener transitionMenuListener = new TransitionMenuListener();
    /**
     * Receives selection, removal and loading-progress events from mGlSlideView; set on the view
     * in onCreateView.
     */
    SlideCallback slideCallback;

    /**
     * Must be implemented by the host activity; onAttach throws a RuntimeException if it is not.
     */
    public interface MenuChangeListener {
        void onMenuChanged(int type);
    }

    /**
     * The weak reference lets the fragment be collected while messages are still queued; a message
     * that arrives after that is dropped.
     */
    public static class FragmentHandler extends Handler {
        private final WeakReference<EditingFragment> fragmentRef;

        public FragmentHandler(EditingFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            EditingFragment fragment = fragmentRef.get();
            if (fragment != null) {
                switch (msg.what) {
                    case 0:
                        // Used when the strip itself moved, so only the preview and labels follow
                        // and the strip is not set again from its own value.
                        fragment.updateProgress(((Long) msg.obj).longValue());
                        break;
                    case 1:
                        fragment.stopPlayback();
                        break;
                }
            }
            super.handleMessage(msg);
        }
    }

    // Advances the preview on every tick; the first run also starts the background music.
    public class PlaybackTicker implements Runnable {

        /**
         * Weak reference to the fragment; once it is gone, run neither seeks nor reposts, which
         * ends the loop.
         */
        final WeakReference<EditingFragment> fragmentRef;
        private boolean cancelled = false;
        /**
         * -1 marks a ticker that has not run yet; the first run records the wall clock here and
         * starts the music.
         */
        private long startTime = -1;
        /**
         * Project time at which this run began; elapsed clock time is added to it on every tick.
         */
        private long offset = 0;
        /**
         * Project end time; the first tick that passes it rewinds to offset and stops the run.
         */
        private long duration;

        public PlaybackTicker(EditingFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Only sets the flag; stopPlayback also removes the pending post, so a queued run does not
         * fire after the cancel.
         */
        public void cancel() {
            cancelled = true;
        }

        public void setOffset(long offset) {
            this.offset = offset;
        }

        public boolean isRunning() {
            return !cancelled;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        @Override
        public void run() {
            if (startTime < 0) {
                startTime = System.currentTimeMillis();
                AudioClip clip = Project.getInstance().getBgm();
                // Music starts only when a clip is set, the project is not muted and the clip's
                // file exists on disk; otherwise the preview plays silently.
                if (clip != null && !Project.getInstance().isBgmMute()) {
                    String localPath = clip.getFilePath();
                    if (localPath != null && new File(localPath).exists()) {
                        EditingFragment.this.mediaPlayer.setDataSource(localPath);
                        try {
                            // The player starts at the clip's own start point plus the resume
                            // offset, narrowed to int: resuming at 4000 with a clip start of 1000
                            // seeks to 5000. A failure is logged and the preview keeps playing.
                            EditingFragment.this.mediaPlayer.seekTo((int) (clip.getStartTime() + offset));
                            EditingFragment.this.mediaPlayer.start();
                        } catch (Exception e) {
                            Logger2.logError(e);
                        }
                    }
                }
            }
            EditingFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // Example: offset 2000 and duration 10000; after 8001 ms on the clock time is
                // 10001, so the preview jumps back to 2000 and playback stops.
                long time = (System.currentTimeMillis() - startTime) + offset;
                if (time > duration) {
                    fragment.seekToProgress(offset);
                    fragment.stopPlayback();
                    return;
                } else {
                    fragment.seekToProgress(time);
                    // A cancel between posts ends the loop here, after one last seek and without
                    // reposting.
                    if (cancelled) {
                        Logger2.log("call interrupted + " + time);
                        return;
                    }
                }
                // Reposts with a 1 ms delay, so the preview advances about as often as the looper
                // of uiHandler can run it.
                uiHandler.postDelayed(this, 1);
            }
        }
    }

    /**
     * Border and corner editor, shown as full menu 2; its size changes go straight to Project and
     * reset returns to the main menu.
     */
    private View createSeekPanel() {
        return new BorderEditMenu(getContext(), new TimelineCallback()).getRootView();
    }

    class TimelineCallback extends BorderEditMenu.BorderEditHandler {
        @Override
        public void onReset() {
            resetSelection();
        }

        @Override
        public void onBorderSizeChanged(int borderSize) {
            Project.getInstance().setBorderSize(borderSize);
        }

        @Override
        public void onRoundSizeChanged(int cornerSize) {
            Project.getInstance().setCornerSize(cornerSize);
        }
    }

    /**
     * Index map: 0 music, 1 timing, 2 border, 3 font size, 4 font colour, 5 speed. A builder that
     * returns null, as music does with no clip or the font menus do with nothing selected, leaves
     * the frame empty and the host is not notified.
     */
    private void showFullMenu(int index) {
        mMenuFullFrame.removeAllViews();
        View view = null;
        switch (index) {
            case 0:
                view = createDurationMenu();
                break;
            case 1:
                view = createTimingMenu();
                break;

            case 2:
                view = createSeekPanel();
                break;
            case 3:
                view = createVolumePanel();
                break;
            case 4:
                view = createOpacityPanel();
                break;
            case 5:
                view = createFilterPanel();
                break;
        }
        if (view != null) {
            mMenuFullFrame.addView(view);
            // Made clickable while a menu is open; clearFullMenu turns this off again when it
            // empties the frame.
            mMenuFullFrame.setClickable(true);
            fullMenuType = index;
            listener.onMenuChanged(-1);
        }
    }

    /**
     * Acts as a toggle: if a sheet is already showing it is dismissed and the new view is not
     * shown, so a second tap closes the picker instead of stacking another.
     */
    private void showBottomSheet(View view) {
        if (!dismissBottomSheet()) {
            dialog = new BaseBottomDialog(getContext());
            dialog.setContentView(view);
            dialog.setTitle("타이틀");
            // Must follow setContentView, which gives the view its parent; the sheet behavior is
            // taken from that parent and kept for the close buttons.
            bottomSheet = BottomSheetBehavior.from((View) view.getParent());
            bottomSheet.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
            dialog.show();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    dialog = null;
                }
            });
        }
    }

    /**
     * Handles the menu that showToolMenu builds for index 0. Every button stops playback first,
     * then opens an activity, a full menu, another tool menu or a picker; the 1001 and 1004
     * results return through onActivityResult.
     */
    class AddMenuListener implements EditMenuView.EditMenuListener {
        @Override
        public void onButtonClicked(EditMenuView menuview, BorderlessBtn view, int btnIndex) {
            EditingFragment.this.stopPlayback();
            switch (btnIndex) {
                case 0:
                    // Photo order screen, started without a request code; onResume reloads the
                    // strip when the user comes back.
                    EditingFragment.this.startActivity(new Intent(EditingFragment.this.getContext(), PhtOrdersActivity.class));
                    return;
                case 1:
                    EditingFragment.this.showFullMenu(0);
                    return;
                case 2:
                    EditingFragment.this.showFullMenu(1);
                    return;
                case 3:
                    EditingFragment.this.showToolMenu(2);
                    return;
                case 4:
                    EditingFragment.this.showIndexDialog();
                    return;
                case 5:
                    EditingFragment.this.openSubtitleEditor();
                    return;
                case 6:
                    EditingFragment.this.startActivityForResult(new Intent(EditingFragment.this.getContext(), StActivity.class), 1001);
                    return;
                case 7:
                    EditingFragment.this.showToolMenu(5);
                    return;
                case 8:
                    EditingFragment.this.showRatioDialog();
                    return;
                case 9:
                    EditingFragment.this.showFullMenu(2);
                    return;
                default:
                    return;
            }
        }

        @Override
        public void onBackClicked(EditMenuView menuview) {
        }
    }

    /**
     * Handles the photo menu built for index 1: removal, rotation by 90 or by plus or minus 10,
     * flips, scaling by 1.1 or 0.9 and one-unit moves of the selected item. Indices with no case
     * do nothing.
     */
    class TransformMenuListener implements EditMenuView.EditMenuListener {
        TransformMenuListener() {
        }

        @Override
        public void onButtonClicked(EditMenuView menuview, BorderlessBtn view, int btnIndex) {
            switch (btnIndex) {
                case 0:
                    EditingFragment.this.mGlSlideView.removeSelected();
                    return;
                case 3:
                    EditingFragment.this.mGlSlideView.setObjRotate(90.0f);
                    return;
                case 4:
                    EditingFragment.this.mGlSlideView.setObjRotate(-10.0f);
                    return;
                case 5:
                    EditingFragment.this.mGlSlideView.setObjRotate(10.0f);
                    return;
                case 6:
                    EditingFragment.this.mGlSlideView.flipHorizontal();
                    return;
                case 7:
                    EditingFragment.this.mGlSlideView.flipVertical();
                    return;
                case 8:
                    EditingFragment.this.mGlSlideView.setObjScale(1.1f);
                    return;
                case 9:
                    EditingFragment.this.mGlSlideView.setObjScale(0.9f);
                    return;
                case 10:
                    EditingFragment.this.mGlSlideView.moveSelected(1.0f, 0.0f);
                    return;
                case 11:
                    EditingFragment.this.mGlSlideView.moveSelected(-1.0f, 0.0f);
                    return;
                case 12:
                    EditingFragment.this.mGlSlideView.moveSelected(0.0f, 1.0f);
                    return;
                case 13:
                    EditingFragment.this.mGlSlideView.moveSelected(0.0f, -1.0f);
                    return;
                default:
                    return;
            }
        }

        @Override
        public void onBackClicked(EditMenuView menuview) {
            EditingFragment.this.resetSelection();
        }
    }

    /**
     * Handles the sticker menu built for index 4, applying effect, duplication, layer order and
     * flips to the selected item.
     */
    class EffectMenuListener implements EditMenuView.EditMenuListener {
        EffectMenuListener() {
        }

        @Override
        public void onButtonClicked(EditMenuView menuview, BorderlessBtn view, int btnIndex) {
            switch (btnIndex) {
                case 1:
                    EditingFragment.this.showStickerEffectDialog();
                    return;
                case 2:
                    EditingFragment.this.mGlSlideView.duplicateSelected();
                    return;
                case 3:
                    EditingFragment.this.mGlSlideView.setObjLayer(true);
                    return;
                case 4:
                    EditingFragment.this.mGlSlideView.setObjLayer(false);
                    return;
                case 5:
                    EditingFragment.this.mGlSlideView.flipVertical();
                    return;
                case 6:
                    EditingFragment.this.mGlSlideView.flipHorizontal();
                    return;
                default:
                    return;
            }
        }

        @Override
        public void onBackClicked(EditMenuView menuview) {
            EditingFragment.this.resetSelection();
        }
    }

    /**
     * Handles the subtitle menu built for index 3; its align and font pickers pass isLetter false,
     * so the text defaults in AppSettings are the ones updated.
     */
    class LetterMenuListener implements EditMenuView.EditMenuListener {
        LetterMenuListener() {
        }

        @Override
        public void onButtonClicked(EditMenuView menuview, BorderlessBtn view, int btnIndex) {
            switch (btnIndex) {
                case 0:
                    EditingFragment.this.openSubtitleEditor();
                    return;
                case 1:
                    EditingFragment.this.showAlignDialog(false);
                    return;
                case 2:
                    EditingFragment.this.showLetterEffectDialog();
                    return;
                case 3:
                    EditingFragment.this.showFontDialog(false);
                    return;
                case 4:
                    EditingFragment.this.showFullMenu(3);
                    return;
                case 5:
                    EditingFragment.this.showFullMenu(4);
                    return;
                default:
                    return;
            }
        }

        @Override
        public void onBackClicked(EditMenuView menuview) {
            EditingFragment.this.resetSelection();
        }
    }

    /**
     * Any button index is stored as the project transition as it is, then playback restarts from
     * 0.
     */
    class TransitionMenuListener implements EditMenuView.EditMenuListener {
        TransitionMenuListener() {
        }

        @Override
        public void onButtonClicked(EditMenuView menuview, BorderlessBtn view, int btnIndex) {
            Project.getInstance().setTransition(btnIndex);
            EditingFragment.this.startPlayback(0);
        }

        @Override
        public void onBackClicked(EditMenuView menuview) {
            EditingFragment.this.resetSelection();
        }
    }

    /**
     * Handles the letter menu built for index 5; its align and font pickers pass isLetter true, so
     * the letter defaults in AppSettings are updated.
     */
    class MainMenuListener implements EditMenuView.EditMenuListener {
        MainMenuListener() {
        }

        @Override
        public void onButtonClicked(EditMenuView menuview, BorderlessBtn view, int btnIndex) {
            switch (btnIndex) {
                case 0:
                    EditingFragment.this.openAddLetters();
                    return;
                case 1:
                    EditingFragment.this.showAlignDialog(true);
                    return;
                case 2:
                    EditingFragment.this.showFullMenu(5);
                    return;
                case 3:
                    EditingFragment.this.showFontDialog(true);
                    return;
                case 4:
                    EditingFragment.this.showFullMenu(3);
                    return;
                case 5:
                    EditingFragment.this.showFullMenu(4);
                    return;
                case 6:
                    // Button 6 clears the letter overlay from the project and from the strip
                    // before returning to the main menu.
                    Project.getInstance().setLetterOrigin((TextOverlay) null);
                    EditingFragment.this.photoStreamView.setSelectedLetter((TextOverlay) null);
                    EditingFragment.this.showToolMenu(0);
                    return;
                default:
                    return;
            }
        }

        @Override
        public void onBackClicked(EditMenuView menuview) {
            EditingFragment.this.resetSelection();
        }
    }

    public class SlideCallback extends EventListener {
        private DownloadView progressDialog;

        SlideCallback() {
        }

        @Override
        public void onShow(int count) {
            // A new dialog for each onShow, with count as its maximum; onProgress and onHide do
            // nothing when no dialog is open.
            progressDialog = new DownloadView(getContext(), null);
            progressDialog.setMax(count);
            progressDialog.show();
        }

        @Override
        public void onHide() {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }

        @Override
        public void onProgress(int index) {
            if (progressDialog != null) {
                progressDialog.setProgress(index);
            }
        }

        @Override
        public void onSelectionChanged(BaseItem selectedObj) {
            // A touch during playback only stops it, and an open full menu blocks any selection
            // change; stopPlayback returns true only if the preview was playing.
            if (!EditingFragment.this.stopPlayback() && !EditingFragment.this.hasFullMenu()) {
                if (selectedObj == null) {
                    // Read before showToolMenu(0), which clears the selection, so a letter that is
                    // being deselected can still move the preview to its start time.
                    BaseItem item = mGlSlideView.getSelectData();
                    EditingFragment.this.showToolMenu(0);
                    if (item != null && item instanceof LetterItem) {
                        EditingFragment.this.seekToProgress(((LetterItem) item).getStartTime());
                    }
                    EditingFragment.this.mGlSlideView.setSelectData(null);
                    EditingFragment.this.photoStreamView.setSelectedCaption(null);
                    EditingFragment.this.photoStreamView.setSelectedLetter(null);
                    return;
                }
                // Selection type picks the tool menu: photo 1, sticker 4, LetterItem 3,
                // TextOverlay 5. The LetterItem test runs before the TextOverlay one, so a
                // LetterItem never reaches the last branch.
                if (selectedObj instanceof PhotoItem) {
                    EditingFragment.this.showToolMenu(1);
                    EditingFragment.this.mGlSlideView.setSelectData(selectedObj);
                } else if (selectedObj instanceof Sticker) {
                    EditingFragment.this.showToolMenu(4);
                    EditingFragment.this.mGlSlideView.setSelectData(selectedObj);
                } else if (selectedObj instanceof LetterItem) {
                    EditingFragment.this.showToolMenu(3);
                    EditingFragment.this.mGlSlideView.setSelectData(selectedObj);
                    EditingFragment.this.photoStreamView.setSelectedCaption((TextOverlay) selectedObj);
                    EditingFragment.this.seekToProgress(((LetterItem) selectedObj).getStartTime());
                } else if (selectedObj instanceof TextOverlay) {
                    EditingFragment.this.showToolMenu(5);
                }
            }
        }

        /**
         * Only stickers and letters are removed from Project and bring back the main menu; other
         * item types return with nothing changed.
         */
        @Override
        public void onItemRemoved(BaseItem item) {
            if (item != null) {
                if (item instanceof Sticker) {
                    Project.getInstance().removeSticker((Sticker) item);
                } else if (item instanceof LetterItem) {
                    Project.getInstance().removeLetter((LetterItem) item);
                    EditingFragment.this.photoStreamView.setSelectedCaption(null);
                } else {
                    return;
                }
                EditingFragment.this.showToolMenu(0);
            }
        }
    }

    class PhotoStreamListener implements CustomPhotoStreamView.PhotoStreamListener {
        PhotoStreamListener() {
        }

        @Override
        public void onProgressChanged(float progressPercent) {
            // Strip fraction times project duration: 0.25 of 20000 posts 5000. It goes through
            // messageHandler, so updateProgress runs and the strip is not set again.
            EditingFragment.this.messageHandler.obtainMessage(0, (long) (((float) Project.getInstance().getDuration()) * progressPercent)).sendToTarget();
        }

        @Override
        public void onTouchDown() {
            // A touch on the strip stops playback through the handler's what 1.
            EditingFragment.this.messageHandler.obtainMessage(1).sendToTarget();
        }

        @Override
        public void onPhotoSelected(int index) {
            // Seeks to the middle of the chosen photo: with 3000 per photo, index 2 gives 6000 +
            // 1500 = 7500. Integer division rounds an odd half down.
            int duration = Project.getInstance().getPhotoDuration();
            EditingFragment.this.seekToProgress((long) ((duration * index) + (duration / 2)));
        }

        @Override
        public void onCaptionTimeChanged(long time) {
            EditingFragment.this.messageHandler.obtainMessage(0, time).sendToTarget();
        }
    }

    /**
     * Handles font download events on the thread whose looper created it: what 0 opens a
     * cancellable progress dialog, 1 sets the percent, 2 copies the finished file from the cache
     * root to the files root and refreshes the list, 3 reports failure. Once cancelled, progress
     * and failure messages are dropped, and success skips the copy.
     */
    static class FontDownloadHandler extends Handler {
        private Context context;
        private DownloadView progressDialog;
        private boolean cancelled = false;
        /**
         * Weak, so a closed font list is not kept alive; a null list only skips the refresh.
         */
        private WeakReference<RecyclerView> recyclerRef;
        private DownloadTask downloadTask;

        class CancelCallback implements BaseDialog.ActionCallback {
            CancelCallback() {
            }

            @Override
            public void onClick() {
                FontDownloadHandler.this.downloadTask.cancel();
                // Set right after cancelling the task, so messages already queued are ignored.
                FontDownloadHandler.this.cancelled = true;
            }
        }

        public FontDownloadHandler(Context context, DownloadTask downloadTask, RecyclerView recyclerView) {
            this.context = context;
            this.downloadTask = downloadTask;
            this.recyclerRef = new WeakReference(recyclerView);
        }

        @Override
        public void handleMessage(Message msg) {
            RecyclerView recyclerView = recyclerRef.get();
            switch (msg.what) {
                case 0:
                    // Message 0 is sent by downloadFont before any task listener is added, so this
                    // dialog exists before the first progress message is handled.
                    progressDialog = new DownloadView(context, null);
                    progressDialog.setNegativeButton(R.string.common_cancel, new CancelCallback());
                    progressDialog.setMax(100);
                    progressDialog.show();
                    Logger2.log("FontDownload Start");
                    break;
                case 1:
                    if (!cancelled) {
                        progressDialog.setProgress(((Integer) msg.obj).intValue());
                        Logger2.log("FontDownload Progress");
                        break;
                    } else {
                        Logger2.log("FontDownload cancel 1");
                        return;
                    }
                case 2:
                    if (!cancelled) {
                        try {
                            // msg.obj is the font name the task wrote under the cache root; it is
                            // copied to the same name under the files root.
                            String cacheFontsPath = new File(AppStorage.getCacheRoot(context), (String) msg.obj).getPath();
                            File localDir = new File(AppStorage.getFilesRoot(context), (String) msg.obj);
                            FileUtils.copyFile(cacheFontsPath, localDir.getPath());
                            if (recyclerView != null) {
                                recyclerView.getAdapter().notifyDataSetChanged();
                                Logger2.log("FontDownload success");
                            }
                        } catch (Exception ex) {
                            // A failed copy shows the failure toast, but the dialog below is still
                            // dismissed.
                            Logger2.logError(ex);
                            Toast.makeText(context, "Download Fail", Toast.LENGTH_SHORT).show();
                        }
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            progressDialog = null;
                            break;
                        }
                    }
                    Logger2.log("FontDownload cancel 2");
                    break;
                case 3:
                    // Failure dismisses the dialog and, if the list still exists, refreshes it and
                    // shows the toast.
                    if (!cancelled) {
                        if (this.progressDialog != null) {
                            this.progressDialog.dismiss();
                            this.progressDialog = null;
                        }
                        if (recyclerView != null) {
                            recyclerView.getAdapter().notifyDataSetChanged();
                            Toast.makeText(context, "Download Fail", Toast.LENGTH_SHORT).show();
                        }
                        Logger2.log("FontDownload fail");
                        break;
                    }
                    Logger2.log("FontDownload cancel 3");
                    return;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Downloads a named font into the cache root. Every task callback is turned into a message for
     * a FontDownloadHandler, so dialog and list updates run on the thread that called this method.
     */
    private void downloadFont(String fontName, RecyclerView recyclerView) {
        final String str = fontName;
        // Remote path is the font name under a font folder; the local target is the same name in
        // the cache root, which message 2 later copies.
        DownloadTask task = DownloadManager.getInstance().reference("gs://storage-bucket.example/").child("font" + File.separator + str).toFile(new File(AppStorage.getCacheRoot(getContext()), str));
        final FontDownloadHandler handler = new FontDownloadHandler(getContext(), task, recyclerView);
        handler.sendEmptyMessage(0);
        task.addOnSuccessListener(new OnSuccessListener<DownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(DownloadTask.TaskSnapshot result) {
                handler.obtainMessage(2, str).sendToTarget();
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                handler.sendEmptyMessage(3);
                Logger2.logError(exception);
            }
        });
        task.addOnProgressListener(new OnProgressListener<DownloadTask.TaskSnapshot>() {
            @Override
            public void onProgress(DownloadTask.TaskSnapshot taskSnapshot) {
                // Percent of bytes moved, capped at 100: 512 of 2048 gives 25. A zero total gives
                // a non-finite double, which the int cast and the cap turn into 0 or 100.
                int progress = (int) ((((double) taskSnapshot.getBytesTransferred()) / taskSnapshot.getTotalByteCount()) * 100.0d);
                if (progress > 100) {
                    progress = 100;
                }
                handler.obtainMessage(1, progress).sendToTarget();
                Logger2.log("download = " + progress);
            }
        });
    }

    /**
     * Always closes any full menu first, then returns false without rebuilding if that index is
     * already showing. On success the view replaces the content of mMenuFrame, menuIndex is
     * updated and the host is notified. Case 0 restores the slide controls and clears the
     * selection; the item menus hide the controls and tint the slide frame.
     */
    private boolean showToolMenu(int index) {
        clearFullMenu();
        if (menuIndex == index) {
            return false;
        }
        View view = null;
        switch (index) {
            case 0:
                view = MenuFactory.createMainMenu(getContext(), addMenuListener);
                mSlideFrame.setBackgroundResource(R.color.list_background1);
                setSlideControlsVisible(true);
                mGlSlideView.setSelectData(null);
                break;
            case 1:
                view = MenuFactory.createPhotoMenu(getContext(), transformMenuListener);
                mSlideFrame.setBackgroundColor(0xffff0000);
                setSlideControlsVisible(false);
                break;
            case 2:
                view = MenuFactory.createTransitionMenu(getContext(), transitionMenuListener);
                break;
            case 3:
                view = MenuFactory.createSubtitleMenu(getContext(), letterMenuListener);
                mSlideFrame.setBackgroundColor(0xffff0000);
                setSlideControlsVisible(false);
                break;
            case 4:
                view = MenuFactory.createStickerMenu(getContext(), effectMenuListener);
                mSlideFrame.setBackgroundColor(0xffff0000);
                setSlideControlsVisible(false);
                break;
            // With no letter overlay yet, the add-letters screen opens and no view is built, so
            // the method returns false and menuIndex stays; the 1003 result calls back here with
            // the new overlay.
            case 5:
                if (Project.getInstance().getLetterOrigin() == null) {
                    openAddLetters();
                    break;
                }
                view = MenuFactory.createLetterMenu(getContext(), mainMenuListener);
                mSlideFrame.setBackgroundColor(0xffff0000);
                setSlideControlsVisible(false);
                // A text overlay that is already selected is kept; otherwise the letter overlay
                // becomes the selection on both views and the preview goes to 0.
                BaseItem item = mGlSlideView.getSelectData();
                if (item == null || !(item instanceof TextOverlay)) {
                    mGlSlideView.setSelectData(Project.getInstance().getLetterOrigin());
                    photoStreamView.setSelectedLetter(Project.getInstance().getLetterOrigin());
                    seekToProgress(0L);
                    break;
                }
        }
        if (view == null) {
            return false;
        }
        mMenuFrame.removeAllViews();
        mMenuFrame.addView(view);
        menuIndex = index;
        listener.onMenuChanged(index);
        return true;
    }

    /**
     * Showing the controls hides the small progress bar; hiding them only syncs its max to the
     * project duration and leaves its visibility to callers such as startPlayback.
     */
    private void setSlideControlsVisible(boolean visible) {
        if (visible) {
            mSlideControl.setVisibility(View.VISIBLE);
            mSlideProgress.setVisibility(View.GONE);
            return;
        }
        mSlideControl.setVisibility(View.GONE);
        mSlideProgress.setMax((int) Project.getInstance().getDuration());
    }

    /**
     * Bottom sheet with a one-column string list; the listener is the one that hides the sheet
     * after a pick.
     */
    private void showStringListDialog(String[] items, String selectedString, StringSelectorAdapter.OnItemClickListener listener) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_base_bottom_dialog, null);
        ((ImageButton) view.findViewById(R.id.btn_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new StringSelectorAdapter(items, selectedString, listener));
        showBottomSheet(view);
    }

    /**
     * Without background music this opens the music picker and returns null; the 1002 result then
     * calls showFullMenu(0) again.
     */
    private View createDurationMenu() {
        AudioClip sound = Project.getInstance().getBgm();
        if (sound == null) {
            openMusicPicker();
            return null;
        }
        return new MusicMenu(getContext(), new MusicMenu.MusicHandler() {
            @Override
            public void onBack() {
                seekToProgress(0);
                resetSelection();
            }

            @Override
            public void onSearch() {
                openMusicPicker();
            }

            @Override
            public void onStartDrag() {
                seekToProgress(0);
                stopPlayback();
            }
        }).getView();
    }

    private View createTimingMenu() {
        return new TimeMenu(getContext(), new TimeMenu.TimeHandler() {
            @Override
            public void onStartDrag() {
                seekToProgress(0);
                stopPlayback();
            }

            @Override
            public void onBack() {
                seekToProgress(0);
                resetSelection();
            }
        }).getView();
    }

    /**
     * Font size menu for the selected text item, or null with nothing selected, so showFullMenu
     * leaves the frame empty.
     */
    private View createVolumePanel() {
        TextOverlay letterItem = (TextOverlay) EditingFragment.this.mGlSlideView.getSelectData();
        if (letterItem == null) {
            return null;
        }
        return new FontSizeMenu(getContext(), letterItem, new FontSizeMenu.FontSizeHandler() {
            @Override
            public void onChanged() {
            }

            @Override
            public void onBack() {
                resetSelection();
            }
        }).getView();
    }

    /**
     * Font colour menu for the selected text item, or null with nothing selected; its dismiss
     * returns to the main menu.
     */
    private View createOpacityPanel() {
        TextOverlay letterItem = (TextOverlay) EditingFragment.this.mGlSlideView.getSelectData();
        if (letterItem == null) {
            return null;
        }
        return new FontColorMenu(getContext(), letterItem, new FontColorMenu.ColorMenuHandler() {
            @Override
            public void onColorsChanged() {
            }

            @Override
            public void onDismiss() {
                resetSelection();
            }
        }).getRootView();
    }

    /**
     * Speed menu; any change returns to the main menu through resetSelection.
     */
    private View createFilterPanel() {
        return new SpeedMenu(getContext(), new SpeedMenu.SpeedHandler() {
            @Override
            public void onChanged() {
                resetSelection();
            }
        }).getView();
    }

    /**
     * Returns true only if a full menu was actually open; fullMenuType is reset either way.
     */
    private boolean clearFullMenu() {
        fullMenuType = -1;
        if (mMenuFullFrame.getChildCount() <= 0) {
            return false;
        }
        mMenuFullFrame.removeAllViews();
        mMenuFullFrame.setClickable(false);
        return true;
    }

    private void openMusicPicker() {
        startActivityForResult(new Intent(getContext(), AddMusicActivity.class), 1002);
    }

    private void openAddLetters() {
        startActivityForResult(new Intent(getContext(), AddLettersActivity.class), 1003);
    }

    /**
     * Passes the current preview time and the project index of the selected letter, or -1 when
     * none is selected; the result returns as request 1004.
     */
    private void openSubtitleEditor() {
        BaseItem selectedObj = this.mGlSlideView.getSelectData();
        int letterIndex = -1;
        if (selectedObj != null && selectedObj instanceof LetterItem) {
            letterIndex = Project.getInstance().indexOfLetter((LetterItem) selectedObj);
        }
        Intent intent = new Intent(getContext(), SubtActivity.class);
        intent.putExtra("letter_time", EditingFragment.this.mGlSlideView.getProgress());
        intent.putExtra("letter_index", letterIndex);
        startActivityForResult(intent, 1004);
    }

    /**
     * Five-column colour grid for the project background.
     */
    private void showRatioDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_base_bottom_dialog, null);
        ((ImageButton) view.findViewById(R.id.btn_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerView.setAdapter(new ColorGridAdapter(new ColorGridAdapter.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                Project project = Project.getInstance();
                project.setBackgroundColor(color);
                // A colour picked while the project has no border and no corners also gets border
                // 10 and corner 5; any non-zero setting is kept as it is.
                if (project.getBorderSize() == 0 && project.getCornerSize() == 0) {
                    project.setBorderSize(10);
                    project.setCornerSize(5);
                }
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        }));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(5, 5, true));
        showBottomSheet(view);
    }

    /**
     * Five-column filter grid that starts from the project's current filter; a pick stores its
     * index and hides the sheet.
     */
    private void showIndexDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_base_bottom_dialog, null);
        ((ImageButton) view.findViewById(R.id.btn_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerView.setAdapter(new FilterAdapter(new FilterAdapter.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(int index) {
                Project.getInstance().setFilter(index);
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        }, Project.getInstance().getFilter()));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(0, 5, false));
        showBottomSheet(view);
    }

    /**
     * Opens only for a selected sticker. Next to the effect grid it shows a seek bar for the
     * sticker duration.
     */
    private void showStickerEffectDialog() {
        BaseItem selectedObj = this.mGlSlideView.getSelectData();
        if (selectedObj != null && (selectedObj instanceof Sticker)) {
            final Sticker sticker = (Sticker) selectedObj;
            String[] values = getResources().getStringArray(R.array.sticker_effect);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_base_bottom_dialog, null);
            ((ImageButton) view.findViewById(R.id.btn_close)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            });
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setAdapter(new StickerEffectAdapter(values, sticker, new StickerEffectAdapter.OnStickerEffectListener() {
                @Override
                public void onStickerEffectSelected(int effect) {
                    sticker.setEffect(effect);
                    bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }));
            ((ViewGroup) view.findViewById(R.id.seekframe)).setVisibility(View.VISIBLE);
            // The bar is inverted: progress is 1000 minus duration over a max of 800, so durations
            // run from 1000 at the left to 200 at the right; a duration of 600 shows as 400. The
            // new value is written only when the drag ends.
            int progress = (int) (1000 - sticker.getDuration());
            SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekBar);
            seekBar.setMax(800);
            seekBar.setProgress(progress);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    sticker.setDuration((long) (1000 - seekBar.getProgress()));
                }
            });
            showBottomSheet(view);
        }
    }

    /**
     * Opens only for a selected LetterItem; effect and speed picks are also saved in AppSettings
     * as text defaults.
     */
    private void showLetterEffectDialog() {
        BaseItem selectedObj = this.mGlSlideView.getSelectData();
        if (selectedObj != null && (selectedObj instanceof LetterItem)) {
            final LetterItem sticker = (LetterItem) selectedObj;
            String[] values = getResources().getStringArray(R.array.letter_effect);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_base_bottom_dialog, null);
            ((ImageButton) view.findViewById(R.id.btn_close)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            });
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setAdapter(new TextEffectAdapter(values, sticker, new TextEffectAdapter.OnEffectSelectedListener() {
                @Override
                public void onEffectSelected(int effect) {
                    sticker.setEffect(effect);
                    AppSettings.getInstance(getContext()).setTextEffect(effect);
                    bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }));

            ((ViewGroup) view.findViewById(R.id.seekframe)).setVisibility(View.VISIBLE);
            // Inverted like the sticker bar: 2500 minus duration over a max of 2000 covers
            // durations 2500 down to 500; 1500 shows as 1000.
            int progress = 2500 - sticker.getDuration();
            SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekBar);
            seekBar.setMax(2000);
            seekBar.setProgress(progress);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    int speed = 2500 - seekBar.getProgress();
                    sticker.setDuration(speed);
                    AppSettings.getInstance(getContext()).setTextSpeed(speed);
                }
            });
            showBottomSheet(view);
        }
    }

    /**
     * Returns true only when a showing sheet was dismissed; showBottomSheet uses this to skip
     * opening another one.
     */
    private boolean dismissBottomSheet() {
        if (this.dialog == null || !this.dialog.isShowing()) {
            return false;
        }
        this.dialog.dismiss();
        this.dialog = null;
        return true;
    }

    /**
     * Font grid for a selected text item; isLetter picks which AppSettings typeface default is
     * updated. A font not yet on disk goes to downloadFont with this grid, which is refreshed
     * after success.
     */
    private void showFontDialog(boolean isLetter) {
        BaseItem selectedObj = this.mGlSlideView.getSelectData();
        if (selectedObj != null && (selectedObj instanceof TextOverlay)) {
            final TextOverlay caption = (TextOverlay) selectedObj;
            String[] fontArray = getResources().getStringArray(R.array.typeface);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_base_bottom_dialog, null);
            ((ImageButton) view.findViewById(R.id.btn_close)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            });
            final RecyclerView fontList = (RecyclerView) view.findViewById(R.id.recycler_view);
            fontList.setHasFixedSize(true);
            fontList.setBackgroundResource(R.color.list_background1);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            fontList.setLayoutManager(layoutManager);
            fontList.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
            fontList.setAdapter(new FontAdapter(fontArray, caption.getTypeface(), new FontAdapter.OnFontSelectedListener() {
                @Override
                public void onFontSelected(String fontName, int index) {
                    if (isLetter) {
                        AppSettings.getInstance(getContext()).setLetterTypeface(fontName);
                    } else {
                        AppSettings.getInstance(getContext()).setTextTypeface(fontName);
                    }
                    caption.setTypeface(fontName);
                    bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                }

                @Override
                public void onFontNeedsDownload(String fontName) {
                    downloadFont(fontName, fontList);
                }
            }));
            showBottomSheet(view);
        }
    }

    /**
     * The item's current alignment indexes the letter_align array to mark the selected entry; the
     * picked index is stored on the item and in AppSettings.
     */
    private void showAlignDialog(boolean isLetter) {
        BaseItem selectedObj = this.mGlSlideView.getSelectData();
        if (selectedObj != null && (selectedObj instanceof TextOverlay)) {
            final TextOverlay caption = (TextOverlay) selectedObj;
            int alignPos = caption.getAlignment();
            String[] values = getResources().getStringArray(R.array.letter_align);
            showStringListDialog(values, values[alignPos], new StringSelectorAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String value, int index) {
                    if (isLetter) {
                        AppSettings.getInstance(getContext()).setLetterAlign(index);
                    } else {
                        AppSettings.getInstance(getContext()).setTextAlign(index);
                    }
                    caption.setAlignment(index);
                    bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            });
        }
    }

    /**
     * Moves only the preview and the labels; used for changes that come from the strip, so the
     * strip is not set again from its own value.
     */
    public void updateProgress(long time) {
        if (mGlSlideView != null) {
            mGlSlideView.setProgress(time);
        }
        updateTimeLabels(time);
    }

    /**
     * Restarts playback from scratch each time. Any running ticker and player are dropped, and a
     * new MusicPlayer is made for this run. A seek of 0, or a slide already at its end, starts
     * from 0; any other value resumes from the current slide position. The play button passes -1
     * to resume, and the transition menu passes 0 to replay from the start.
     */
    private void startPlayback(long seek) {
        // Stops any earlier run first, so two tickers never post at the same time.
        stopPlayback();
        long progress = this.mGlSlideView.getProgress();
        long duration = Project.getInstance().getDuration();
        // Example: duration 20000 with the preview at 20000 restarts at 0; at 7000 with seek -1 it
        // resumes at 7000.
        if (progress == duration || ((long) seek) == 0) {
            progress = 0;
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        this.mediaPlayer = new MusicPlayer();
        this.mediaPlayer.setListener(this.playerListener);
        this.mGlSlideView.setPlayMode(true);
        this.mSlideProgress.setVisibility(View.VISIBLE);
        setSlideControlsVisible(false);
        this.playbackTicker = new PlaybackTicker(this);
        this.playbackTicker.setOffset(progress);
        this.playbackTicker.setDuration(duration);
        // Posted rather than run inline, so the first tick and the music start happen on a later
        // pass of the looper.
        uiHandler.post(this.playbackTicker);
    }

    /**
     * Releases the player and cancels the ticker in any case, but returns true only if the preview
     * was in play mode; callers use the result to treat a touch as nothing more than a stop.
     */
    public boolean stopPlayback() {
        if (mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        if (this.playbackTicker != null && this.playbackTicker.isRunning()) {
            uiHandler.removeCallbacks(playbackTicker);
            this.playbackTicker.cancel();
            this.playbackTicker = null;
        }
        if (!this.mGlSlideView.getPlayMode()) {
            return false;
        }
        this.mGlSlideView.setPlayMode(false);
        setSlideControlsVisible(true);
        return true;
    }

    /**
     * True while a full menu view sits in mMenuFullFrame.
     */
    public boolean hasFullMenu() {
        return this.mMenuFullFrame.getChildCount() > 0;
    }

    /**
     * Request codes: 1001 stickers, 1002 music, 1003 add letters, 1004 subtitle editor. Each branch
     * selects what came back and shows its menu, or falls back to the main menu, index 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger2.log("onActivityResult requestCode = " + requestCode);
        // Stays 0, the main menu, when nothing usable came back.
        int index = 0;
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            Sticker obj = Project.getInstance().getLastSticker();
            if (obj != null) {
                // The newest sticker becomes the selection, so the sticker menu acts on it.
                index = 4;
                mGlSlideView.setSelectData(obj);
            }
            showToolMenu(index);
        } else if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            showFullMenu(0);
        } else if (requestCode == 1004) {
            if (resultCode == Activity.RESULT_OK) {
                // Only a result carrying letter_index changes the menu; without it the current
                // menu stays.
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("letter_index")) {
                    LetterItem caption = Project.getInstance().getLetter(bundle.getInt("letter_index"));
                    if (caption != null) {
                        index = 3;
                        mGlSlideView.setSelectData(caption);
                        seekToProgress(((LetterItem) caption).getStartTime());
                        photoStreamView.setSelectedCaption((TextOverlay) caption);
                    }
                    showToolMenu(index);
                }
            }
        } else if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            // Selecting the overlay on both views before showing menu 5 makes showToolMenu keep it
            // rather than reselect it and seek to 0.
            TextOverlay letterObj = Project.getInstance().getLetterOrigin();
            if (letterObj != null) {
                index = 5;
                mGlSlideView.setSelectData(letterObj);
                photoStreamView.setSelectedLetter(letterObj);
            }
            showToolMenu(index);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MenuChangeListener) {
            this.listener = (MenuChangeListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding comes first because showToolMenu(0) uses bound views and the host listener set
        // in onAttach.
        View v = inflater.inflate(R.layout.fragment_edit, container, false);
        this.unbinder = ButterKnife.bind(this, v);
        showToolMenu(0);
        this.messageHandler = new FragmentHandler(this);
        this.photoStreamView = new CustomPhotoStreamView(getContext());
        this.photoStreamView.setVisiblePlayLine(true);
        this.photoStreamView.setListener(new PhotoStreamListener());
        this.mMenuTimeLineFrame.addView(this.photoStreamView);
        this.slideCallback = new SlideCallback();
        this.mGlSlideView.setCallback(this.slideCallback);
        // Made here on the thread running onCreateView, which is the thread every PlaybackTicker
        // then runs on.
        uiHandler = new Handler();
        return v;
    }

    @Override
    public void onDestroy() {
        if (this.resourceHolder != null) {
            this.resourceHolder.release();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; bound views must not be used after this.
        this.unbinder.unbind();
    }

    @Override
    public void onPause() {
        // Stops the ticker and releases the music player before the fragment pauses.
        stopPlayback();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Reloads the photos each time the fragment comes back, so changes made in other screens
        // show on the strip.
        photoStreamView.setPhotos(Project.getInstance().getPhotos());
        super.onResume();
    }

    @OnClick({R.id.btn_play})
    void onPlay() {
        // -1 resumes from the current preview position unless the preview is at the end.
        startPlayback(-1);
    }

    @OnClick({R.id.btn_slide_pre})
    void onSlidePre() {
        seekToProgress(0);
    }

    /**
     * Moves strip, preview and labels together; the strip gets a fraction, so 5000 of 20000
     * becomes 0.25.
     */
    private void seekToProgress(long progress) {
        photoStreamView.setProgress(((float) progress) / ((float) Project.getInstance().getDuration()));
        photoStreamView.suppressProgress();
        if (this.mGlSlideView != null) {
            this.mGlSlideView.setProgress(progress);
        }
        updateTimeLabels(progress);
    }


    /**
     * The progress bar max is reset only when the duration changed; its values are narrowed to
     * int.
     */
    public void updateTimeLabels(long progress) {
        long duration = Project.getInstance().getDuration();
        if (this.mSlideProgress.getMax() != duration) {
            this.mSlideProgress.setMax((int) duration);
        }
        this.mTvProgress.setText(DurationFormatter.formatDuration(progress));
        this.mTvMax.setText(DurationFormatter.formatDuration(duration));
        this.mSlideProgress.setProgress((int) progress);
    }

    public void refreshSlide() {
        this.mGlSlideView.stopRenderThread();
    }

    /**
     * Shared back action: stops playback and announces the current menu again. An open full menu
     * is just closed and false is returned. Otherwise the selection is cleared on both views and
     * the main menu shown; true comes back only when showToolMenu(0) made no swap, such as when
     * the main menu was already showing.
     */
    public boolean resetSelection() {
        stopPlayback();
        this.listener.onMenuChanged(this.menuIndex);
        if (clearFullMenu()) {
            return false;
        }
        mGlSlideView.setSelectData(null);
        if (photoStreamView.getSelectedCaption() != null) {
            photoStreamView.setSelectedCaption(null);
        }
        if (photoStreamView.getSelectedLetter() != null) {
            photoStreamView.setSelectedLetter(null);
        }
        return !showToolMenu(0);
    }

    /**
     * Attached to every MusicPlayer; it ignores all player events.
     */
    class EmptyPlayerListener implements MusicPlayer.MusicPlayerListener {
        @Override
        public void onPrepared(MusicPlayer player) {
        }

        @Override
        public void onStart(MusicPlayer player) {
        }


        @Override
        public void onPaused(MusicPlayer player) {
        }

        @Override
        public void onStop(MusicPlayer player) {
        }

        @Override
        public void onCompleted(MusicPlayer player) {
        }

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onBuffer(int percent) {
        }
    }
}

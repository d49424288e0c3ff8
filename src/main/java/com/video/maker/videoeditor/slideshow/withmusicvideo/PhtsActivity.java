/*
 * Lets the user pick photos for the shared Project from a grid, which can be filtered by album,
 * and writes the chosen list back. onCreate copies the project's current photos into photoMap
 * (path to item) and photoNames (paths in order). On a fresh start it adds the grid seeded with
 * those paths; after recreation it instead reattaches listeners to the restored fragments. The
 * album list is stacked over the grid on the back stack, and a chosen album is passed to the grid
 * after that stack entry is popped. The next button rebuilds the project's photo list from the
 * grid's selection and then either finishes (add mode) or opens the editor.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import video.videoeditor.slideshow.withmusicvideo.AdManager4;
import video.videoeditor.slideshow.withmusicvideo.AlbumListFragment;
import video.videoeditor.slideshow.withmusicvideo.AppSettings;
import video.videoeditor.slideshow.withmusicvideo.PhotoGridFragment;
import video.videoeditor.slideshow.withmusicvideo.PhotoItem;
import video.videoeditor.slideshow.withmusicvideo.Project;
import video.videoeditor.slideshow.withmusicvideo.xx;
import video.videoeditor.slideshow.withmusicvideo.xy;
import video.videoeditor.slideshow.withmusicvideo.xz;

public class PhtsActivity extends AppCompatActivity {
    /**
     * Existing project photos keyed by path, so a reselected photo keeps its PhotoItem object
     * instead of getting a new one.
     */
    private HashMap<String, PhotoItem> photoMap;
    /**
     * Paths of the existing photos in project order, handed to the grid when it is first opened.
     */
    private ArrayList<String> photoNames;
    private TextView albumNameView;
    /**
     * Taken from the "add" intent extra; when true, the next button only finishes this activity
     * and skips the duration update and the editor.
     */
    private boolean addMode = false;

    /**
     * Acts as a toggle: if the album list is already showing, the back press pops its back-stack
     * entry instead of adding a second list.
     */
    public void openAlbumList() {
        if (this.getSupportFragmentManager().findFragmentByTag( "list_fragment") != null) {
            onBackPressed();
            return;
        } 
        AlbumListFragment albumListFragment = AlbumListFragment.newInstance();
        albumListFragment.setListener(new AlbumSelectListener());
        FragmentTransaction supportFragmentManager = getSupportFragmentManager().beginTransaction();
        supportFragmentManager.setCustomAnimations(R.anim.p_l_a, R.anim.p_g_d);
        // The list is added over the grid rather than replacing it, so the grid and its selection
        // stay underneath, and the back-stack entry lets back close the list.
        supportFragmentManager.add(R.id.container, albumListFragment, "list_fragment");
        supportFragmentManager.addToBackStack(null);
        supportFragmentManager.commit();
    }
    /**
     * This transaction is not put on the back stack, so back closes the activity rather than
     * removing the grid.
     */
    public void openPhotoGrid(ArrayList<String> arrayList) {
        PhotoGridFragment photoGridFragment = PhotoGridFragment.newInstance(arrayList);
        photoGridFragment.setListener( new GridChangeListener());
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.setCustomAnimations(R.anim.pg_g_a, R.anim.p_l_d);
        beginTransaction.add(R.id.container, photoGridFragment, "grid_fragment");
        beginTransaction.commit();
    }

    /**
     * The grid is always opened first. The dialog keeps appearing until the negative button
     * records the guide as shown; the positive button stores nothing.
     */
    public void showGuideDialog() {
        openPhotoGrid(this.photoNames);
        if (!AppSettings.getInstance(this).isPhotoGuide()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
            builder.setTitle(R.string.common_confirm);
            builder.setMessage(R.string.photo_guide);
            builder.setCancelable(true);
            builder.setPositiveButton(R.string.common_ok, new GuideConfirmListener());
            builder.setNegativeButton(R.string.common_noretry, new GuideDeclineListener());
            builder.create().show();
        }
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_photo);
        // The banner is built and given its request only when AdManager4 reports a network; the
        // initAds call below runs either way.
        if(AdManager4.isNetworkAvailable(this)) {
            xz adView = new xz(this);
            adView.setAdSize(xy.g);
            adView.setAdUnitId(AdManager4.adUnitOne);
            ((RelativeLayout) findViewById(R.id.adView)).addView(adView);

            xx.a builder = new xx.a();

            adView.a(builder.a());
        }
        AdManager4.initAds(this, AdManager4.adUnitFour);
        ArrayList<PhotoItem> photos = Project.getInstance().getPhotos();
        this.photoMap = new HashMap();
        this.photoNames = new ArrayList();
        // A path that occurs twice keeps only the last item in photoMap but is listed twice in
        // photoNames.
        for (PhotoItem photoItem : photos ) {
            this.photoMap.put(photoItem.getPath(), photoItem);
            this.photoNames.add(photoItem.getPath());
        }
        Bundle extras = getIntent().getExtras();
        // If the extra is missing, addMode stays false.
        if (extras != null && extras.containsKey("add")) {
            this.addMode = extras.getBoolean("add");
        }
        ((ImageButton) findViewById(R.id.close_btn)).setOnClickListener(new CloseClickListener());
        findViewById(R.id.album_btn).setOnClickListener(new AlbumButtonListener());
        ((ImageButton) findViewById(R.id.next_btn)).setOnClickListener(new NextClickListener());
        this.albumNameView = (TextView) findViewById(R.id.album_name);
        // A null bundle means a fresh start, so the grid is created; otherwise the fragment
        // manager has already restored the fragments.
        if (bundle == null) {
            showGuideDialog();
        } else {
            // The restored grid and album list get their listeners again.
            ((PhotoGridFragment) getSupportFragmentManager().findFragmentByTag("grid_fragment")).setListener(new GridChangeListener());
            // The album list is only present if it was open when the state was saved, hence the
            // null check.
            AlbumListFragment albumList = (AlbumListFragment) getSupportFragmentManager().findFragmentByTag("list_fragment");
            if (albumList != null) {
                albumList.setListener(new AlbumSelectListener());
            }
        }
    }

    class AlbumButtonListener implements View.OnClickListener {
        AlbumButtonListener() {
        }

        public void onClick(View view) {
            PhtsActivity.this.openAlbumList();
        }
    }

    class AlbumSelectListener implements AlbumListFragment.AlbumSelectCallback {
        AlbumSelectListener() {
        }

        @Override
        public void onAlbumSelected(final String bucketId, final String albumName) {
            (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                public void run() {
                    ((PhotoGridFragment) PhtsActivity.this.
                            getSupportFragmentManager().findFragmentByTag( "grid_fragment")).setBucketId(bucketId);
                    // A null album name gets the photo_all string as the title.
                    if (albumName == null) {
                        PhtsActivity.this.albumNameView.setText(R.string.photo_all);
                    } else {
                        PhtsActivity.this.albumNameView.setText(albumName);
                    }

                }
            }, 0L);
            PhtsActivity.this.onBackPressed();
        }
    }

    class CloseClickListener implements View.OnClickListener {
        CloseClickListener() {
        }

        public void onClick(View view) {
            PhtsActivity.this.onBackPressed();
        }
    }

    class GridChangeListener implements PhotoGridFragment.OnPhotoSelectedListener {
        GridChangeListener() {
        }

    }

    class GuideConfirmListener implements DialogInterface.OnClickListener {
        GuideConfirmListener() {
        }

        public void onClick(DialogInterface dialog, int which) {
        }
    }

    class GuideDeclineListener implements DialogInterface.OnClickListener {
        GuideDeclineListener() {
        }

        public void onClick(DialogInterface dialog, int which) {
            AppSettings.getInstance(PhtsActivity.this).setPhotoGuideShown();
        }
    }

    class NextClickListener implements View.OnClickListener {
        NextClickListener() {
        }

        public void onClick(View view) {
                LinkedList selectedPaths = ((PhotoGridFragment)PhtsActivity.this.getSupportFragmentManager().
                        findFragmentByTag( "grid_fragment")).getSelectedPaths();
                // A null or empty selection shows a notice and leaves the project unchanged.
                if (selectedPaths == null || selectedPaths.isEmpty()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PhtsActivity.this,  R.style.MyDialog);
                    builder.setTitle(R.string.common_confirm);
                    builder.setMessage(R.string.photo_is_empty);
                    builder.setPositiveButton(R.string.common_ok, new EmptyAlertListener());
                    builder.create().show();
                    return;
                }
                // Each selected path, in the grid's order, becomes a PhotoItem. A path missing
                // from photoMap, or mapped to null, gets a new PhotoItem.
                ArrayList arrayList = new ArrayList();
                Iterator it = selectedPaths.iterator();
                while (it.hasNext()) {
                    PhotoItem photoItem;
                    String str = (String)it.next();
                    if (PhtsActivity.this.photoMap.containsKey(str)) {
                        photoItem = (PhotoItem)PhtsActivity.this.photoMap.get(str);
                    } else {
                        photoItem = null;
                    }
                    if (photoItem == null) {
                        photoItem = new PhotoItem(str);
                    }
                    arrayList.add(photoItem);
                }
                // This replaces the whole project list, so earlier photos that are no longer
                // selected are dropped.
                Project.getInstance().setPhotos(arrayList);
                if (PhtsActivity.this.addMode) {
                    PhtsActivity.this.finish();
                } else {
                    // The duration is 1000 per photo: 5 selected photos give 5 * 1000 = 5000.
                    Project.getInstance().setDuration( (long) (arrayList.size() * 1000));
                    PhtsActivity.this.startActivity(new Intent(PhtsActivity.this, VideoEditingActivity.class));
                    // The interstitial is shown only if it has already loaded; initAds is then
                    // called again with the same unit that onCreate used.
                    if (AdManager4.interstitialAd.isLoaded()) {
                        AdManager4.interstitialAd.show();
                    }
                    AdManager4.initAds(PhtsActivity.this, AdManager4.adUnitFour);
                }
        }

        class EmptyAlertListener implements DialogInterface.OnClickListener {
            EmptyAlertListener() {
            }

            public void onClick(DialogInterface dialog, int which) {
            }
        }
    }
}

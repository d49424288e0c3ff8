/*
 * Runs the export of the project and shows its outcome. On a fresh start initViews adds a
 * SavFragment, which reports back through onExportSuccess or onExportError. Each of these swaps
 * the container for a success or failure fragment and updates the two bottom text lines.
 * savFragment is non-null only while the export fragment is current, and the exit dialog (from
 * back or the up arrow) uses it to cancel a running export before finishing. After a success, a
 * rate dialog may be posted a second later depending on values in the "mypref" preferences;
 * onCreate also requests a native ad for the layout.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.video.maker.videoeditor.slideshow.withmusicvideo.fragment.SavFailFragment;
import com.video.maker.videoeditor.slideshow.withmusicvideo.fragment.SavFragment;
import com.video.maker.videoeditor.slideshow.withmusicvideo.fragment.SavSuccessFragment;

import video.videoeditor.slideshow.withmusicvideo.AdManager4;
import video.videoeditor.slideshow.withmusicvideo.Logger2;

public class SavingActivity extends BaseActivity implements SavFragment.ExportCallback {
    /**
     * Preference key whose presence marks the rate-now choice; while it is absent, every success
     * posts the rate dialog.
     */
    public static String rateNowKey = "rate_now";
    /**
     * Preference key written when the user picks rate-later.
     */
    public static String rateLaterKey = "rate_later";
    private TextView subTitleView;
    private TextView titleView;
    /**
     * Set while the export runs, set to null once a result fragment replaces it, and re-read from
     * the container after recreation.
     */
    private SavFragment savFragment;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefEditor;
    private NativeBannerAd nativeBannerAd;
    private ImageView closeRateButton;
    private TextView rateNowView;
    private TextView rateLaterView;

    /**
     * Requested from onCreate. On load, unless the ad is invalidated, it is rendered with the
     * HEIGHT_300 type and appended to native_ad_container. Load errors are ignored, so the
     * container stays unchanged.
     */
    private void loadNativeAd() {
        final NativeAd nativeAd = new NativeAd(this, AdManager4.fbPlacementFour);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (ad.isAdInvalidated()) {
                    return;
                }
                // Render and add the ad's view to your app's UI.

                View adView;
                adView = NativeAdView.render(SavingActivity.this, nativeAd, NativeAdView.Type.HEIGHT_300);

                LinearLayout nativeAdContainer = (LinearLayout)
                        findViewById(R.id.native_ad_container);

                // Add the ad view to your activity layout
                nativeAdContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }
        });

        // Request an ad
        nativeAd.loadAd();
    }

    /**
     * Serves both back and the up arrow. A null savFragment is only logged, and the dialog still
     * lets the user leave.
     */
    private void showExitDialog() {
        if (this.savFragment == null) {
            Logger2.log("SavFragment null");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
        builder.setTitle(R.string.common_confirm);
        builder.setMessage(R.string.save_back);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.common_ok, new ExitConfirmListener());
        builder.setNegativeButton(R.string.common_cancel, new ExitCancelListener());
        builder.create().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_save;
    }

    public void showSavFragment() {
        this.savFragment = SavFragment.newInstance();
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.add(R.id.container, this.savFragment);
        beginTransaction.commit();
    }

    /**
     * When restoring, the fragment in the container decides the title text, and only an export
     * fragment is kept in savFragment.
     */
    @Override
    protected void initViews(Bundle bundle) {
        super.initViews(bundle);
        this.mActionBar.setTitle(R.string.title_save);
        this.mActionBar.setHomeAsUpIndicator(R.drawable.icon_back_white_24dp);
        this.titleView = (TextView) findViewById(R.id.save_bottom_title);
        this.subTitleView = (TextView) findViewById(R.id.save_bottom_sub);
        if (bundle == null) {
            showSavFragment();
        } else {
            Fragment findFragmentById = getSupportFragmentManager().findFragmentById(R.id.container);
            if (findFragmentById instanceof SavFragment) {
                this.savFragment = (SavFragment) findFragmentById;
                this.titleView.setText(R.string.save_comment);
            } else if (findFragmentById instanceof SavSuccessFragment) {
                this.titleView.setText(R.string.save_comment_done);
            } else if (findFragmentById instanceof SavFailFragment) {
                this.titleView.setText(R.string.dialog_errorreport_msg1);
            }
        }
    }

    /**
     * ExportCallback method, answered by replacing the export fragment with a failure fragment.
     */
    @Override
    public void onExportError(String str) {
        showFailFragment(str);
    }

    @Override
    public void onExportSuccess(String str) {
        showSuccessFragment(str);
    }

    /**
     * commitAllowingStateLoss lets the swap happen even if the result arrives after the activity's
     * state was saved, though the change may then be missing after a restore.
     */
    public void showFailFragment(String str) {
        this.savFragment = null;
        this.titleView.setText(R.string.dialog_errorreport_msg1);
        this.subTitleView.setText(R.string.dialog_errorreport_msg2);
        SavFailFragment newInstance = SavFailFragment.newInstance(str);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.setCustomAnimations(R.anim.pg_g_a, R.anim.p_l_d);
        beginTransaction.replace(R.id.container, newInstance);
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * Besides showing the result, this decides whether the rate dialog is scheduled.
     */
    public void showSuccessFragment(String str) {
        this.savFragment = null;
        this.titleView.setText(R.string.save_comment_done);
        this.subTitleView.setText(R.string.save_comment_sub);
        SavSuccessFragment newInstance = SavSuccessFragment.newInstance(str);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.setCustomAnimations(R.anim.pg_g_a, R.anim.p_l_d);
        beginTransaction.replace(R.id.container, newInstance);
        beginTransaction.commitAllowingStateLoss();
        Logger2.log("replaceSuccessFragment done");

        // Mode 0 is MODE_PRIVATE; prefs is stored in a field because the dialog's buttons write
        // through it later.
        prefs = getSharedPreferences("mypref", 0);
        final int rate_count = prefs.getInt("iii", 0);

        // The two checks are independent: a missing rate_now posts the dialog, and a count of
        // exactly 4 clears every key in "mypref" and posts it too. With no rate_now and "iii" at
        // 4, both runnables are posted.
        if(!prefs.contains(rateNowKey)){
            // new Handler() is tied to the calling thread's looper; the dialog is built there one
            // second later.
            Handler h = new Handler();
            h.postDelayed(new RateDialogRunnable(), 1000);
        }
        if (rate_count == 4) {
            prefEditor = prefs.edit();
            prefEditor.clear();
            prefEditor.commit();

            Handler h = new Handler();
            h.postDelayed(new RateDialogRunnable(), 1000);
        }
    }

    /**
     * Back never finishes directly and always goes through the confirmation dialog.
     */
    public void onBackPressed() {
        showExitDialog();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loadNativeAd();
    }

    protected void onDestroy() {
        // The banner is destroyed only if it was assigned.
        if (this.nativeBannerAd != null) {
            this.nativeBannerAd.destroy();
        }
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow asks for confirmation first; the call still passes on to super.
        if(menuItem.getItemId() == android.R.id.home) {
            this.showExitDialog();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
    }

    class ExitCancelListener implements DialogInterface.OnClickListener {
        ExitCancelListener() {
        }

        public void onClick(DialogInterface dialog, int which) {
        }
    }

    class ExitConfirmListener implements DialogInterface.OnClickListener {
        ExitConfirmListener() {
        }

        /**
         * Cancels a running export if there is one, then finishes in either case.
         */
        public void onClick(DialogInterface dialog, int which) {
            if (SavingActivity.this.savFragment != null) {
                    SavingActivity.this.savFragment.cancelExport();
            } else {
                Logger2.log("SavFragment fini sh null");
            }
            SavingActivity.this.finish();
        }
    }

    /**
     * Builds a translucent dialog that cannot be cancelled, so only its three controls close it.
     * Its views go into the activity's fields, so each new dialog overwrites them.
     */
    class RateDialogRunnable implements Runnable {
        @Override
        public void run() {
            final Dialog rateDialog = new Dialog(SavingActivity.this,   android.R.style.Theme_Translucent);
            rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            rateDialog.setContentView(R.layout.it_repix_rate_us_dailog);
            rateDialog.setCancelable(false);
            closeRateButton = (ImageView) rateDialog
                    .findViewById(R.id.ivCloseRate);
            rateNowView = (TextView) rateDialog.findViewById(R.id.tv_rateNow);
            rateLaterView = (TextView) rateDialog.findViewById(R.id.tv_rateLater);


            rateNowView.setBackgroundColor(Color.WHITE);
            rateLaterView.setBackgroundColor(Color.WHITE);

            rateNowView.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("WrongConstant")
                public void onClick(View v) {
                    try {

                        // SharedPreferences.Editor applies clear before any puts on commit,
                        // whatever their order, so rate_now ends up stored as "true" and all other
                        // keys in "mypref" are removed.
                        prefEditor = prefs.edit();
                        prefEditor.putString(rateNowKey, "true");
                        prefEditor.clear();
                        prefEditor.commit();

                        // Opens the store listing for this package. Any exception, for example no
                        // app able to handle the intent, shows a toast instead, and finally
                        // dismisses the dialog in both cases.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("market://details?id=" + getPackageName())));
                    } catch (Exception e) {
                        Toast.makeText(SavingActivity.this,
                                "You don't have Google Play installed",
                                Toast.LENGTH_LONG).show();

                    } finally {
                        rateDialog.dismiss();
                    }
                }
            });

            rateLaterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Writes Counter_Later_Now as 4 and sets rate_later, ignoring any
                        // exception. rate_now is not written, so the next success posts the dialog
                        // again.
                        prefEditor = prefs.edit();
                        prefEditor.putInt("Counter_Later_Now", 4);
                        prefEditor.putString(rateLaterKey, "true");
                        prefEditor.commit();
                    } catch (Exception e) {

                    } finally {
                        rateDialog.dismiss();

                    }
                }
            });
            // Close only dismisses and stores nothing, so the dialog returns after the next
            // success.
            closeRateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rateDialog.dismiss();
                }
            });
            rateDialog.show();
        }
    }
}

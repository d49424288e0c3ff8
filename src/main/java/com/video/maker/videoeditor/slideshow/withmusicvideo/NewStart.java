/*
 * Shows a full-screen splash with a transparent spinner dialog while an interstitial ad
 * initializes, and after a 5000 ms delay moves on to MainActivity. If the ad has loaded by then,
 * it is shown, and MainActivity opens only when the ad is closed. Otherwise the spinner is
 * cancelled and MainActivity opens straight away. The handler, runnable and dialog are kept in
 * fields so that onDestroy can cancel the pending step and close the dialog.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import video.videoeditor.slideshow.withmusicvideo.AdManager4;
import video.videoeditor.slideshow.withmusicvideo.SpinnerDialog;

public class NewStart extends AppCompatActivity {

    private SpinnerDialog loadingDialog;
    private Handler handler;
    private Runnable r;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_new_start);

        loadingDialog = new SpinnerDialog(this, R.drawable.spinner);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.show();

        AdManager4.initAds(this, AdManager4.interstitialAdId);

        handler = new Handler();
        r = new Runnable() {
            public void run() {

                // Runs once, 5000 ms after onCreate. Both branches cancel the spinner, then open
                // MainActivity and finish the splash, either after the ad closes or immediately.
                if (AdManager4.interstitialAd.isLoaded()) {
                    loadingDialog.cancel();
                    AdManager4.interstitialAd.show();
                    AdManager4.interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            Intent mainIntent = new Intent(NewStart.this, MainActivity.class);
                            startActivity(mainIntent);
                            finish();
                        }
                    });

                } else {
                    loadingDialog.cancel();
                    Intent mainIntent = new Intent(NewStart.this, MainActivity.class);
                    startActivity(mainIntent);
                    finish();

                }

            }
        };
        handler.postDelayed(r, 5000);

    }

    @Override
    protected void onDestroy() {
        // Removing the callback stops the delayed step from starting MainActivity after this
        // screen is already gone.
        if (handler != null) {
            handler.removeCallbacks(r);
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}

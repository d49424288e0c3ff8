/*
 * Gates the first launch on accepting terms, then forwards to NewStart. isFirstRun reads a
 * "RanBefore" flag from this activity's own preferences. On the first run the splash layout offers
 * a privacy-policy link and a start button, which works only while the checkbox is ticked. Later
 * launches skip the layout and go straight to NewStart.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import video.videoeditor.slideshow.withmusicvideo.AdManager4;

public class Splash1 extends Activity {

    private CheckBox termsCheckBox;
    private ImageView startButton;
    private Snackbar snackbar;
    private LinearLayout mainLayout;
    private SharedPreferences prefs;
    private TextView privacyView;

    /**
     * getPreferences uses a file private to this activity. This call also assigns prefs, which the
     * start button's listener writes through later.
     */
    private boolean isFirstRun() {
        prefs = getPreferences(Context.MODE_PRIVATE);
        boolean ranBefore = prefs.getBoolean("RanBefore", false);
        return (!ranBefore);
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Every call to setContentView and findViewById below happens only on the first run; other
        // launches never touch those fields.
        if (isFirstRun()) {
            setContentView(R.layout.splash1);
            privacyView = (TextView) findViewById(R.id.privacy);
            mainLayout = (LinearLayout) findViewById(R.id.mainlay);
            termsCheckBox = (CheckBox) findViewById(R.id.Ckeckbox);

            privacyView.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The policy link opens only when AdManager4 reports a network; otherwise a
                    // toast asks the user to retry.
                    if (AdManager4.isNetworkAvailable(Splash1.this)) {
                        Uri uri = Uri.parse(AdManager4.privacyPolicyUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                    else {
                        Toast.makeText(Splash1.this, "Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show();
                    }
                }
            } );

            startButton = (ImageView) findViewById(R.id.start);
            startButton.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an accepted checkbox stores RanBefore; otherwise a snackbar appears and
                    // the splash stays.
                    if (termsCheckBox.isChecked()) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("RanBefore", true);
                        // commit writes the flag synchronously before the next screen starts, so a
                        // quick relaunch already sees it.
                        editor.commit();
                        Intent intent = new Intent(getApplicationContext(), NewStart.class);
                        startActivity(intent);
                        // finish removes the splash so back from NewStart does not return to it.
                        finish();
                    } else {
                        snackbar = Snackbar.make(mainLayout, "Please Accept terms of Service to Continue", Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            } );
        } else {
            Intent intent = new Intent(this, NewStart.class);
            startActivity(intent);
            finish();
        }
    }
}

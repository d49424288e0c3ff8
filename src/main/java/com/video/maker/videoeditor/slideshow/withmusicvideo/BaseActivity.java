/*
 * Provides the common base for the app's activities. onCreate inflates the layout from
 * getLayoutId, binds the toolbar and root views with ButterKnife, creates a Handler on the main
 * thread and then calls initViews. Subclasses extend initViews after calling super. Lifecycle
 * callbacks log the local class name through Logger2.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import video.videoeditor.slideshow.withmusicvideo.Logger2;

public class BaseActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;
    @BindView(R.id.root)
    protected View mRootView;

    protected Handler mHandler;

    protected ActionBar mActionBar = null;

    /**
     * Subclasses can override this to use another layout, which must contain the root and toolbar
     * views bound below.
     */
    protected int getLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger2.log(getLocalClassName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.log(getLocalClassName());
        setContentView(getLayoutId());
        // Must follow setContentView, since binding looks up views in the inflated layout, and
        // must precede initViews, which uses mToolbar.
        ButterKnife.bind(this);
        // Created before initViews, so subclasses can already use it there.
        mHandler = new Handler();
        initViews(savedInstanceState);
    }

    protected void initViews(Bundle savedInstanceState) {
        setSupportActionBar(mToolbar);
        // Stays null if there is no action bar, and subclasses read mActionBar after calling
        // super.initViews.
        mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger2.log(getLocalClassName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger2.log(getLocalClassName());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger2.log(getLocalClassName());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger2.log(getLocalClassName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger2.log(getLocalClassName());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger2.log(getLocalClassName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger2.log(getLocalClassName());
    }
}

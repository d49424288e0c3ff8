/*
 * Shows the home screen: it lists finished slideshow videos and starts new projects. On each
 * resume, VideoFileLoader lists the video folder on a worker thread, sorts it newest first and
 * fills FrontViewAdapter. The adapter reports taps back through VideoActionListener, which plays,
 * shares, deletes or edits an entry. The start button, the toolbar plus item and the empty-list
 * item each call checkPermissions before opening the photo picker. Alongside this, the activity
 * loads a native ad and fetches a JSON app list into the static AdManager4.pendingItems.
 * NetworkReceiver retries that fetch when connectivity changes, and it shares the appListLoaded
 * and networkReceived flags with AppListTask and scheduleAppListLoad.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.video.maker.videoeditor.slideshow.withmusicvideo.adapter.FrontViewAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import video.videoeditor.slideshow.withmusicvideo.AdManager4;
import video.videoeditor.slideshow.withmusicvideo.AppInfo;
import video.videoeditor.slideshow.withmusicvideo.AppStorage;
import video.videoeditor.slideshow.withmusicvideo.FileExtensions;
import video.videoeditor.slideshow.withmusicvideo.JsonFetcher;
import video.videoeditor.slideshow.withmusicvideo.Logger2;
import video.videoeditor.slideshow.withmusicvideo.Project;
import video.videoeditor.slideshow.withmusicvideo.TextureManager;
import video.videoeditor.slideshow.withmusicvideo.ThumbnailCache;

/**
 * 메인 액티비티 클래스
 */
public class MainActivity extends BaseActivity {

    /**
     * Keys read from the fetched app-list JSON. JSON_DATA_KEY names the array of entries, and each
     * entry must carry all five of the following fields. If one is missing, getString throws
     * JSONException and parsing stops at that entry.
     */
    static String JSON_DATA_KEY = "data";
    static String NAME_KEY = "name";
    static String LINK_KEY = "app_link";
    static String ICON_KEY = "icon";
    static String ACCOUNT_LINK_KEY = "account_link";
    static String BANNER_KEY = "bannerimg";
    /**
     * Preference key under which saveAppList stores the parsed app list as Gson JSON.
     */
    public static String APP_LIST_KEY = "applistmain";
    public static String APP_GRID_BACK_KEY = "appgridback";

    /**
     * Created in initViews. The loader and the item listeners all call it, so they rely on
     * initViews having run first.
     */
    private FrontViewAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Handed to the adapter in initViews, so taps on list rows arrive in VideoActionListener.
     */
    private FrontViewAdapter.ItemActions listener = new VideoActionListener();
    private View.OnClickListener startClickListener = new StartClickListener();

    // 다음 과정을 위하여 프로젝트를 생성하고 사진선택 활동을 기동한다.
    private void startPhotoSelection() {
        Project.createProject(this);
        Intent intent = new Intent(this, PhtsActivity.class);
        startActivity(intent);
    }

    // 디바이스 기억기읽기 및 쓰기권한이 부여됐는가를 검사하고 부여되지 않았으면 요청한다.
    private boolean checkPermissions() {
        String[] permissions = new String[] {
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // Returns true only if both permissions are already granted. When it returns false, the
        // system request dialog opens and the caller does nothing this time, so the user must tap
        // again after granting.
        boolean permitted = hasPermissions(permissions);
        if(!permitted) {
            // The request code 0xFF is 255, the case that onRequestPermissionsResult switches on;
            // changing one requires changing the other.
            ActivityCompat.requestPermissions(this, permissions, 0xFF);
        }

        return permitted;
    }

    // 주어진 권한들이 모두 부여되였는가를 검사한다. 하나라도 부여되지 않았으면 거짓이다.
    private boolean hasPermissions(String ... permissions) {
        // Below Android 6.0 (M), permissions are granted at install, so the loop is skipped and
        // true is returned. A null array also yields true.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions != null) {
            for(String permission: permissions) {
                if(ContextCompat.checkSelfPermission(this, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    // FACEBOOK AUDIENCE NETWORK NATIVE BANNER 보여주기

    private NativeAd nativeAd;

    /**
     * Builds a native ad for AdManager4.fbPlacementThree and starts loading it. Nothing is shown
     * until onAdLoaded renders it into native_ad_container. The instance is kept in nativeAd so
     * that onDestroy can destroy it.
     */
    private void loadNativeAd() {
        // Create a native ad request with the placement ID.
        nativeAd = new NativeAd(MainActivity.this, AdManager4.fbPlacementThree);

        // Set a listener to get notified on changes or when the user interact with the ad.
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (ad.isAdInvalidated()) {
                    return;
                }

                // Render Native Ad into Container
                if (nativeAd != null && nativeAd.isAdLoaded()) {
                    // Each successful load adds a new HEIGHT_300 view to the container; the
                    // container's existing children are not removed.
                    View adView = NativeAdView.render(MainActivity.this, nativeAd, NativeAdView.Type.HEIGHT_300);
                    LinearLayout nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
                    nativeAdContainer.addView(adView);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Request an ad
        nativeAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Destroys the ad and unregisters the receiver that onCreate registered. These steps pair
        // with onCreate, so each registration has exactly one matching unregister per activity
        // instance.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    // 권한이 부여되였으면 사진선택을 기동한다.
    class StartClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if(checkPermissions()) {
                startPhotoSelection();
            }
        }
    }

    // 저장된 비디오목록을 읽어서 표시하는 과제를 진행한다.
    class VideoFileLoader extends AsyncTask {

        private VideoFileLoader() {
        }

        // 이 스레드 실행함수에서는 비디오자료들을 얻고 그 이름들을 모아둔다.
        protected ArrayList<String> loadVideoNames(Object[] params) {
            // Keeps a file only when stripExtension gives a non-empty name and the file length is
            // above zero, so zero-byte files are not listed. Names keep the newest-first order
            // produced by the sort.
            ArrayList<String> videoFiles = new ArrayList<>();
            // listFiles returns null when the folder is missing or unreadable. The method then
            // returns an empty list, and showVideos shows the empty state.
            File[] names = AppStorage.getSlideMessageDir().listFiles();
            if(names != null) {
                Arrays.sort(names, new ModifiedTimeComparator());
                for(int i = 0; i < names.length; i++) {
                    String fileName = FileExtensions
                            .stripExtension(names[i].getName(), "mp4");
                    if(fileName != null && !fileName.isEmpty() && names[i].length() > 0) {
                        videoFiles.add(fileName);
                    }
                }
            }
            return videoFiles;
        }

        // 비동기스레드실행이 완료되였을때에는 얻어진 자료에 기초해서 화면에 비디오모임들을 표시해준다.
        protected void showVideos(ArrayList<String> names) {
            // A null or empty result switches the adapter to its empty view. Otherwise the old
            // rows are cleared and one type-1 ItemModel is added per name. Either way,
            // notifyDataSetChanged runs once afterwards.
            if(names == null || names.isEmpty()) {
                adapter.showEmpty();
            } else {
                adapter.clearItems();
                for(String s: names) {
                    FrontViewAdapter.ItemModel model = new FrontViewAdapter.ItemModel(1);
                    model.setData(s);
                    adapter.addItem(model);
                }
            }
            adapter.notifyDataSetChanged();
            super.onPostExecute(names);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Runs on the worker thread and only touches the file system. The adapter is changed
            // only in onPreExecute and onPostExecute, which run on the main thread.
            return loadVideoNames(params);
        }

        @Override
        protected void onPostExecute(Object videos) {
            showVideos((ArrayList<String>)videos);
        }

        @Override
        protected void onPreExecute() {
            // Shows a placeholder row while the background listing runs.
            adapter.showPlaceholder();
            adapter.notifyDataSetChanged();
            super.onPreExecute();
        }

        // 동영상비교기 (수정된 시간이 최근인것이 앞에 오도록 비교한다.)
        class ModifiedTimeComparator implements Comparator {

            @Override
            public int compare(Object files, Object files1) {
                // Sorts newer files first. Example: t1=2000 and t2=1000 returns -1, so the file
                // with time 2000 comes first. Equal times return 0 and keep the sort stable.
                long t1 = ((File)files).lastModified();
                long t2 = ((File)files1).lastModified();
                if(t1 > t2) {
                    return -1;
                }
                else if(((File)files).lastModified() < ((File)files1).lastModified()) {
                    return 1;
                }
                return 0;
            }
        }
    }

    // 시작단추와 평가단추(ACTION_VIEW로 마켓 평가창을 연다)의 클릭동작을 설정한다.
    private void setupClickListeners() {
        // Wires the start button to the same permission-then-photo-picker path used by the menu
        // item and the empty row.
        findViewById(R.id.start).setOnClickListener(startClickListener);

        findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rating is attempted only when a network is available. The market-scheme intent
                // is tried first; if no app handles it, ActivityNotFoundException falls back to
                // the web store page for the same package.
                boolean network = isNetworkAvailable(MainActivity.this);
                if (network) {
                    Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // NO_HISTORY keeps the store screen out of the back stack. MULTIPLE_TASK
                    // together with NEW_DOCUMENT opens it in its own task each time.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                    }
                } else
                    Toast.makeText(getApplicationContext(), "No Internet Connection Available", Toast.LENGTH_SHORT).show();

            }
        });
    }
    // 비디오목록항목의 동작들(새로 만들기, 재생, 삭제, 편집, 공유)을 처리하는 청취기.
    class VideoActionListener implements FrontViewAdapter.ItemActions {
        @Override
        public void onEmptyClick() {
            if(checkPermissions()) {
                startPhotoSelection();
            }
        }

        @Override
        public void onShare(String name) {
            // Builds the full path as the video folder plus name plus ".mp4". shareVideo then
            // scans that path and shares the media URI the scanner returns.
            shareVideo("abcd", AppStorage.getSlideMessageDir().getPath() + "/" + name + ".mp4");
        }

        @Override
        public void onPlay(String name) {
            String path = AppStorage.getSlideMessageDir().getPath() + "/" + name + ".mp4";
            Intent videoIntent = new Intent();
            videoIntent.setAction(android.content.Intent.ACTION_VIEW);
            File file = new File(path);
            // On API 24 and up, the file is exposed through FileProvider, using the app's package
            // name as the authority, with read and write URI grants. The authority must match the
            // one declared for the provider. Older versions pass a plain file Uri.
            if (Build.VERSION.SDK_INT > 23) {
                videoIntent.setDataAndType(FileProvider.getUriForFile(MainActivity.this,
                        "com.video.maker.videoeditor.slideshow.withmusicvideo", file), "video/mp4");
                videoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                videoIntent.setDataAndType(Uri.fromFile(file), "video/mp4");
            }
            startActivity(videoIntent);
        }

        @Override
        public void onDelete(final String name) {
            // Asks for confirmation first. OK removes the row from the adapter, then deletes
            // name.mp4 from the video folder; Cancel only closes the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.MyDialog);
            builder.setTitle(R.string.main_dialog_delete_title);
            builder.setMessage(R.string.main_dialog_delete_video);
            builder.setCancelable(true);
            builder.setPositiveButton(R.string.common_ok,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            adapter.removeItem(name);
                            // 삭제할 비디오를 해당 디렉토리내에서 찾아서 삭제한다.
                            File file = new File(AppStorage.getSlideMessageDir().getPath() + "/" + name + ".mp4");
                            file.delete();
                        }
                    });
            builder.setNegativeButton(R.string.common_cancel, new CancelClickListener());
            builder.create().show();
        }

        /**
         * No-op handlers, so those dialog buttons only close the dialog.
         */
        class CancelClickListener implements DialogInterface.OnClickListener {
            public void onClick(DialogInterface dialog, int id) {
            }
        }

        class OkClickListener implements DialogInterface.OnClickListener {
            public void onClick(DialogInterface dialog, int id) {
            }
        }

        @Override
        public void onEdit(String name) {
            // 선택한 비디오에 대한 project화일들이 존재하는가를 검사한다.
            String projectFile = AppStorage.getProjectDir(MainActivity.this).
                    getPath() + "/" + name + ".dat";
            // The project file is expected at the project folder plus name plus ".dat". Only when
            // checkProjectFiles accepts it does the editor open; the intent carries no extras.
            // Otherwise an error dialog with a single OK button is shown.
            if(Project.checkProjectFiles(MainActivity.this, projectFile)) {
                Intent intent = new Intent(MainActivity.this, VideoEditingActivity.class);
                startActivity(intent);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.MyDialog);
                builder.setTitle(R.string.main_dialog_erroredit_title);
                builder.setMessage(R.string.main_dialog_erroredit_video);
                builder.setCancelable(true);
                builder.setPositiveButton(R.string.common_ok, new OkClickListener());
                builder.create().show();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
    @Override
    protected void initViews(Bundle bundle) {
        super.initViews(bundle);

        // Clears the title and replaces the home arrow with the info icon; onOptionsItemSelected
        // treats that home tap as "open settings".
        if(mActionBar != null) {
            mActionBar.setTitle("");
            mActionBar.setHomeAsUpIndicator(R.drawable.ic_icon_info_6);
            mActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The adapter receives the handler and item listener before it is attached to the
        // RecyclerView, so rows can report taps from their first bind.
        adapter = new FrontViewAdapter(this);
        adapter.setListeners(mHandler, listener);

        recyclerView  = (RecyclerView)findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // 기억기 읽기, 쓰기권한을 요청한다.
        checkPermissions();
    }

    /**
     * Exists only between onResume and onPause. onPause releases it and sets it to null, so each
     * resume creates a fresh one and passes it to the adapter.
     */
    private MediaMetadataRetriever retriever;
    @Override
    protected void onResume() {
        // The video list is reloaded on every resume, so videos produced in later screens appear
        // when the user returns.
        super.onResume();
        // Initiate asynchronous task to load the available videos for the home screen.
        new VideoFileLoader().execute();

        // Textures are reloaded and cached thumbnails are cleared on every resume, so rows
        // regenerate their frames through the new retriever.
        TextureManager.getInstance().load(this);

        // 여기에서 보관했던 비디오캡쳐화면들을 초기화해준다.
        ThumbnailCache.getInstance().clear();

        if(retriever == null) {
            retriever = new MediaMetadataRetriever();
            adapter.setRetriever(retriever);
        }
    }

    @Override
    protected void onPause() {
        // release retriever resources
        try {
            // Releases the retriever so that the next onResume builds a new one; any IOException
            // is only logged.
            retriever.release();
        } catch (java.io.IOException e) {
            Logger2.logException(e);
        }
        retriever = null;
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 255 is the 0xFF code sent by checkPermissions. Both results must be granted, in the
            // order read then write. Fewer than two results counts as denied and shows the long
            // toast.
            case 255:
                if (grantResults.length <= 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED
                        || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    String writeStorage = "Permission denied. Please allow to read and write external storage, Check! " +
                            "setting > apps > app > permissions >storage";
                    Toast.makeText(this, writeStorage, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    private MenuItem confirmItem;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The plus item is always shown in the toolbar and follows the same
        // permission-then-photo-picker path as the start button.
        confirmItem = menu.add(0, R.id.confirm, 1, R.string.action_start);
        confirmItem.setIcon(R.drawable.icon_plus_white_24dp);
        confirmItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home slot carries the info icon, so it opens SettActivity instead of navigating up.
        if (id == android.R.id.home) {
            Intent menu = new Intent(this, SettActivity.class);
            startActivity(menu);
            return true;
        }

        if (id == R.id.confirm) {
            if(checkPermissions()) {
                startPhotoSelection();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * True only when an active network exists and is connected or connecting; a missing active
     * network gives false.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    // share video
    public void shareVideo(String fileNameWithoutExtension, String filenameWithExtension){

        String[] paths = {filenameWithExtension};
        // The file is scanned first so the share intent can carry the media URI the scanner
        // returns. That URI is null when the scan fails, and then nothing is shared.
        MediaScannerConnection.scanFile(getApplicationContext(), paths, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                if (uri == null) {
                    return;
                }
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                startActivity(Intent.createChooser(shareIntent, "share"));
            }
        });

    }

    // BACKGROUND THREAD

    class AppListTask extends AsyncTask {
        /**
         * appList is replaced by the parsed array. url is the source address used by processor,
         * and context is where saveAppList writes preferences.
         */
        JSONArray appList = new JSONArray();
        String url;
        Context context;

        AppListTask(String url, Context c) {
            this.url = url;
            this.context = c;
        }

        /**
         * Ignores its arguments and fetches from the url given to the constructor. A null result
         * makes afterWork do nothing, leaving appListLoaded unchanged so that a later network
         * event can retry.
         */
        protected JSONObject processor(String... strings) {
            JsonFetcher convert;
            convert = new JsonFetcher();
            JSONObject jsonObject = convert.getJson(url);
            return jsonObject;
        }

        protected void afterWork(JSONObject jsonObject) {
            // appListLoaded turns true as soon as any JSON object arrives, even if parsing fails
            // afterwards. Each entry becomes an AppInfo, with account_link stored as its category
            // and bannerimg as its subtitle.
            if (jsonObject != null) {
                appListLoaded = true;
                try {
                    String subUrl;
                    appList = jsonObject.getJSONArray(JSON_DATA_KEY);

                    for (int i = 0; i < appList.length(); i++) {
                        AppInfo item = new AppInfo();
                        JSONObject jsonAppObject = appList.getJSONObject(i);
                        String appName = jsonAppObject.getString(NAME_KEY);

                        String appLink = jsonAppObject.getString(LINK_KEY);
                        String appAcc = jsonAppObject.getString(ACCOUNT_LINK_KEY);
                        String iconUrl = jsonAppObject.getString(ICON_KEY);
                        subUrl = jsonAppObject.getString(BANNER_KEY);



                        item.setName(appName);
                        item.setLink(appLink);
                        item.setCategory(appAcc);
                        item.setIconUrl(iconUrl);
                        item.setSubtitle(subUrl);
                        AdManager4.pendingItems.add(item);
                        // Saves the whole list after each entry. With three entries there are
                        // three writes, the last holding all three. If the third entry lacks a
                        // key, the stored value keeps only the first two.
                        saveAppList(context, AdManager4.pendingItems, APP_LIST_KEY);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clears both static lists on the main thread before the fetch, so the list is rebuilt
            // rather than appended. Callers start a task only while pendingItems is empty.
            AdManager4.pendingItems.clear();
            AdManager4.selectedItems.clear();
        }

        @Override
        protected JSONObject doInBackground(Object[] objects) {
            return processor((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object o) {
            afterWork((JSONObject) o);
        }
    }

    /**
     * Posts a check 4000 ms later on a Handler for the calling thread. The task starts only if
     * appListLoaded is still false, a network is available and pendingItems is empty; any
     * exception is swallowed.
     */
    public void scheduleAppListLoad(final Context context) {
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                if (!appListLoaded) {
                    if (isNetworkAvailable(context)) {
                        try {
                            if (AdManager4.pendingItems.size() == 0) {
                                new AppListTask(AdManager4.websiteUrl, context).execute(new String[0]);
                            }
                        } catch (Exception e) {
                            // do nothing
                        }
                    }
                }

            }
        };
        handler.postDelayed(r, 4000);
    }

    /**
     * Serializes the whole list with Gson under the given key. commit writes synchronously before
     * returning.
     */
    void saveAppList(Context context, ArrayList<AppInfo> list, String key) {
        SharedPreferences sharedPreff = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreff.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.commit();
    }

    public class NetworkReceiver extends BroadcastReceiver {
        boolean firstEvent = true;

        @Override
        public void onReceive(Context context, Intent arg1) {
            Log.d("Network Available ", "Flag No 11");
            // networkReceived is set true only on the first broadcast this receiver gets. It is
            // cleared again whenever a fetch is scheduled below.
            if (firstEvent) {
                firstEvent = false;
                networkReceived = true;
                Log.d("Network Available ", "Flag No 22");
            }

            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobNetInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Continues only if a Wi-Fi or mobile network is available and the active network is
            // connected. Because appListLoaded is reset right after scheduling, the delayed check
            // passes unless a task completes within the 4000 ms window.
            if ((networkInfo != null && networkInfo.isAvailable()) || (mobNetInfo != null && mobNetInfo.isAvailable())) {
                Log.d("Network Available ", "Flag No 1");
                if (isNetworkAvailable(context)) {
                    Log.d("Network Available ", "Flag No 2");

                    scheduleAppListLoad(context);
                    networkReceived = false;
                    appListLoaded = false;

                }

            }

        }
    }

    /**
     * These flags are shared by NetworkReceiver, AppListTask and the delayed runnable, all of
     * which read or write them on the main thread.
     */
    BroadcastReceiver networkReceiver;
    boolean networkReceived = false;
    boolean appListLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadNativeAd();

        // FACEBOOK AUDIENCE NETWORK ANALYTICS
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        setupClickListeners();

        // The first fetch runs only while the static list is empty. When offline, appListLoaded
        // stays false so that NetworkReceiver can schedule the fetch later.
        if (AdManager4.pendingItems.size() == 0) {
            if (AdManager4.isNetworkAvailable(this)) {
                new AppListTask(AdManager4.websiteUrl, MainActivity.this).execute(new String[0]);
            } else {
                appListLoaded = false;
            }
        }

        // The receiver listens for Wi-Fi state changes and connectivity changes.
        networkReceiver = new NetworkReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered in onCreate for both actions listed above, and unregistered in onDestroy.
        this.registerReceiver(networkReceiver, intentFilter);
    }

    boolean backPressedOnce = false;

    @Override
    public void onBackPressed() {
        // The first back press shows a toast and sets the flag for 2000 ms. A second press within
        // that window calls finishAffinity, closing this task's activities; after the window, the
        // next press starts over.
        if (backPressedOnce) {
            finishAffinity();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        new android.os.Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
    }
}

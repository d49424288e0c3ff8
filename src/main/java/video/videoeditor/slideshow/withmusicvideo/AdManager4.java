package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * The app's ad and link settings: ad unit and placement ids, the web addresses the app opens,
 * the shared interstitial and the "more apps" list.
 */
public final class AdManager4 {
    public static final String privacyPolicyUrl = "http://apps.example.com/privacy.html";
    public static final String websiteUrl = "http://apps.example.com/more_apps.json";

    // Google's published test ad units, and placeholder Audience Network placements.
    public static final String interstitialAdId = "ca-app-pub-3940256099942544/1033173712";
    public static final String adUnitOne = "ca-app-pub-3940256099942544/6300978111";
    public static final String adUnitTwo = "ca-app-pub-3940256099942544/6300978111";
    public static final String adUnitThree = "ca-app-pub-3940256099942544/6300978111";
    public static final String adUnitFour = "ca-app-pub-3940256099942544/1033173712";
    public static final String fbPlacementOne = "IMG_16_9_APP_INSTALL#PLACEMENT_ONE";
    public static final String fbPlacementTwo = "IMG_16_9_APP_INSTALL#PLACEMENT_TWO";
    public static final String fbPlacementThree = "IMG_16_9_APP_INSTALL#PLACEMENT_THREE";
    public static final String fbPlacementFour = "IMG_16_9_APP_INSTALL#PLACEMENT_FOUR";
    public static final String fbPlacementFive = "IMG_16_9_APP_INSTALL#PLACEMENT_FIVE";

    public static InterstitialAd interstitialAd;

    /** The "more apps" entries loaded from {@link #websiteUrl}. */
    public static ArrayList<AppInfo> pendingItems = new ArrayList<>();
    public static ArrayList<AppInfo> selectedItems = new ArrayList<>();

    private AdManager4() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    /** Makes a new interstitial for {@code adUnitId} and starts loading it. */
    public static void initAds(Context context, String adUnitId) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.loadAd();
    }
}

/* Stand-in for the Facebook SDK's analytics logger (not usable here): it sends nothing. */
package com.facebook.appevents;

import android.content.Context;

public final class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static void activateApp(Context context) {
    }
}

/* Stand-in for the Facebook Audience Network SDK (not usable here): it loads no ad; listeners hear of no fill. */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}

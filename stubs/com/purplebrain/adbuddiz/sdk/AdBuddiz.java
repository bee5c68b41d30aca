/*
 * Every call returns at once with no effect, whatever argument it gets.
 */
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;

/**
 * Stand-in for the AdBuddiz ad service, which no registry serves: it takes the calls that
 * MainActivity makes and shows no ad.
 */
public class AdBuddiz {

    public static void setPublisherKey(String key) {
    }

    public static void cacheAds(Activity activity) {
    }

    public static void showAd(Activity activity) {
    }
}

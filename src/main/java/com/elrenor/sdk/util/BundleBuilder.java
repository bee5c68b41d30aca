/*
 * Fluent wrapper that fills one Bundle: each put stores the value and returns this so calls can
 * chain, and getBundle hands out that same Bundle.
 */
package com.elrenor.sdk.util;

import android.os.Bundle;

public class BundleBuilder {
    final Bundle bundle = new Bundle();

    public Bundle getBundle() {
        return bundle;
    }

    public BundleBuilder putFloat(String key, float value) {
        bundle.putFloat(key, value);
        return this;
    }

    public BundleBuilder putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public BundleBuilder putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

}

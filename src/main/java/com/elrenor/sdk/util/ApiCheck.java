/*
 * Reports whether the device runs Android API level 11 or newer.
 */
package com.elrenor.sdk.util;

import android.os.Build;

public final class ApiCheck {

  public static boolean isApi11OrNewer() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
  }

}

// Stand-in for the XPopup library (not served here): the one helper the app calls.
package com.lxj.xpopup.util;

import android.content.Context;

public final class XPopupUtils {
    private XPopupUtils() {
    }

    /** Height in px of the display area the app gets. */
    public static int getAppHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

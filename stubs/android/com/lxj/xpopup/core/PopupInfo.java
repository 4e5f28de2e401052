// Stand-in for the XPopup library (not served here): the settings an XPopup.Builder hands to the
// popup it builds.
package com.lxj.xpopup.core;

public class PopupInfo {
    /** A back press closes the popup (when false the popup still takes the back press). */
    public boolean dismissOnBackPressed = true;
    /** A tap on the dim area around the content closes the popup. */
    public boolean dismissOnTouchOutside = true;
}

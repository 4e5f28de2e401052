// Stand-in for the XPopup library (not served here): a popup whose content sits in the middle of
// the window over a dim background.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }
}

// Stand-in for the XPopup library (not served here): the loading popup of XPopup.Builder.asLoading(),
// a spinning ProgressBar on a dark square in the middle of the window.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    public LoadingPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View createImplView(ViewGroup parent) {
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        FrameLayout box = new FrameLayout(getContext());
        box.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(0xCC222222);
        // Spinner only; the library's LoadingPopupView can also show a title text, set through
        // setTitle.
        ProgressBar bar = new ProgressBar(getContext());
        bar.setIndeterminate(true);
        box.addView(bar);
        return box;
    }
}

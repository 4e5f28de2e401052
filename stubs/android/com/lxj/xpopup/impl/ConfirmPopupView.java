// Stand-in for the XPopup library (not served here): the popup of XPopup.Builder.asConfirm(), a
// title, a content text and cancel / confirm buttons; a button calls its listener, then dismisses.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * The library's PopupInfo holds many more settings.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence cancelText;
    private final CharSequence confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;

    public ConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content,
            CharSequence cancelText, CharSequence confirmText, OnConfirmListener confirmListener,
            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    @Override
    protected View createImplView(ViewGroup parent) {
        Context c = getContext();
        float dp = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * dp);
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(pad, pad, pad, pad);
        box.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (getResources().getDisplayMetrics().widthPixels * 0.8f),
                LayoutParams.WRAP_CONTENT));

        TextView titleView = new TextView(c);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        box.addView(titleView);

        TextView contentView = new TextView(c);
        contentView.setText(content);
        contentView.setTextSize(15);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setPadding(0, pad, 0, pad);
        contentView.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        box.addView(contentView);

        LinearLayout buttons = new LinearLayout(c);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(c, cancelText == null ? "取消" : cancelText, Color.GRAY);
        cancel.setVisibility(isHideCancel ? GONE : VISIBLE);
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        TextView confirm = button(c, confirmText == null ? "确定" : confirmText, 0xFF1E88E5);
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            // This button always dismisses; in the library the confirm button dismisses only when
            // the builder's autoDismiss setting is on, which it is by default.
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        box.addView(buttons);
        return box;
    }

    private static TextView button(Context c, CharSequence text, int color) {
        TextView b = new TextView(c);
        b.setText(text);
        b.setTextSize(16);
        b.setTextColor(color);
        b.setGravity(Gravity.CENTER);
        int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
        b.setPadding(pad, pad, pad, pad);
        b.setClickable(true);
        b.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return b;
    }
}

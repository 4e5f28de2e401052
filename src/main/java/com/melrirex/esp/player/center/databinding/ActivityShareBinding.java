/*
 * Binds the activity_share layout: a LinearLayout root with five required children, three of them
 * ImageViews, so btSure here is an ImageView rather than a TextView. inflate builds the tree and
 * defers to bind. bind either returns a fully populated instance or throws for the first missing
 * child.
 */
package com.melrirex.esp.player.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;

public final class ActivityShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btBack;

    @NonNull
    public final ImageView btSure;

    @NonNull
    public final ImageView ivCode;

    @NonNull
    public final ConstraintLayout llContent;

    @NonNull
    public final ConstraintLayout llTop;

    /**
     * Private; bind supplies every argument only after all lookups succeed.
     */
    private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
            @NonNull ImageView btSure, @NonNull ImageView ivCode,
            @NonNull ConstraintLayout llContent, @NonNull ConstraintLayout llTop) {
        this.rootView = rootView;
        this.btBack = btBack;
        this.btSure = btSure;
        this.ivCode = ivCode;
        this.llContent = llContent;
        this.llTop = llTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached for the caller to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the layout's root is returned. With attachToParent true,
        // parent must not be null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShareBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is bt_back, bt_sure, iv_code, ll_content, ll_top. The first null breaks out
        // with id left on that view, for example R.id.iv_code if bt_back and bt_sure exist but
        // iv_code does not.
        missingId: {
            id = R.id.bt_back;
            ImageView btBack = ViewBindings.findChildViewById(rootView, id);
            if (btBack == null) {
                break missingId;
            }

            id = R.id.bt_sure;
            ImageView btSure = ViewBindings.findChildViewById(rootView, id);
            if (btSure == null) {
                break missingId;
            }

            id = R.id.iv_code;
            ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
            if (ivCode == null) {
                break missingId;
            }

            id = R.id.ll_content;
            ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_top;
            ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            // Casting requires a LinearLayout root; another root type throws ClassCastException.
            return new ActivityShareBinding((LinearLayout) rootView, btBack, btSure, ivCode,
                    llContent, llTop);
        }
        // The missing id becomes a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

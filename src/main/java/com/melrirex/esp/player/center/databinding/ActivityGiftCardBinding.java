/*
 * Binds the four views of the activity_gift_card layout to public final fields under a
 * LinearLayout root: bt_back, ll_top, the SmartRefreshLayout refreshLayout and the RecyclerView
 * rv. Either inflate overload inflates that layout and delegates to bind, which can also wrap a
 * root inflated elsewhere. bind checks the ids in that order and builds the object only when all
 * are present. Otherwise it throws a NullPointerException naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGiftCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btBack;

    @NonNull
    public final ConstraintLayout llTop;

    /**
     * Looked up by R.id.refreshLayout. The view with that id must be a SmartRefreshLayout, as the
     * lookup result is assigned without a type check.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rv;

    private ActivityGiftCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
            @NonNull ConstraintLayout llTop, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.btBack = btBack;
        this.llTop = llTop;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the call returns the layout root itself. A non-null parent still
        // supplies layout parameters, and it is required when attachToParent is true because
        // addView is called on it.
        View root = inflater.inflate(R.layout.activity_gift_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGiftCardBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Order matters for reporting: with refreshLayout and rv both absent, the break at
        // refreshLayout, the third lookup, means rv is never searched.
        missingId: {
            id = R.id.bt_back;
            ImageView btBack = ViewBindings.findChildViewById(rootView, id);
            if (btBack == null) {
                break missingId;
            }

            id = R.id.ll_top;
            ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a LinearLayout throws
            // ClassCastException here.
            return new ActivityGiftCardBinding((LinearLayout) rootView, btBack, llTop, refreshLayout,
                    rv);
        }
        // The id is turned into its full resource name for the message, so the error shows the
        // id's name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

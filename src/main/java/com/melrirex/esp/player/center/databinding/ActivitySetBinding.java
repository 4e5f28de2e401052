/*
 * Binds the activity_set layout to typed fields: a LinearLayout root and five required child
 * views. inflate builds the layout and hands its root to bind, and bind can also be called on a
 * view tree built elsewhere. bind resolves every child before constructing anything, so a returned
 * instance has no unset field.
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

public final class ActivitySetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btBack;

    @NonNull
    public final ConstraintLayout llCs;

    @NonNull
    public final ConstraintLayout llTop;

    @NonNull
    public final ConstraintLayout llUnRegister;

    @NonNull
    public final ConstraintLayout llYs;

    /**
     * Private, so bind is the only way to get an instance.
     */
    private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
            @NonNull ConstraintLayout llCs, @NonNull ConstraintLayout llTop,
            @NonNull ConstraintLayout llUnRegister, @NonNull ConstraintLayout llYs) {
        this.rootView = rootView;
        this.btBack = btBack;
        this.llCs = llCs;
        this.llTop = llTop;
        this.llUnRegister = llUnRegister;
        this.llYs = llYs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the caller must place getRoot() into a window or
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root, not the parent, and
        // attaching is then done by hand. parent must be non-null whenever attachToParent is true,
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id is set before each lookup, so on a break it still holds the failing id: if bt_back is
        // found but ll_cs is not, id ends as R.id.ll_cs.
        missingId: {
            id = R.id.bt_back;
            ImageView btBack = ViewBindings.findChildViewById(rootView, id);
            if (btBack == null) {
                break missingId;
            }

            id = R.id.ll_cs;
            ConstraintLayout llCs = ViewBindings.findChildViewById(rootView, id);
            if (llCs == null) {
                break missingId;
            }

            id = R.id.ll_top;
            ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.ll_un_register;
            ConstraintLayout llUnRegister = ViewBindings.findChildViewById(rootView, id);
            if (llUnRegister == null) {
                break missingId;
            }

            id = R.id.ll_ys;
            ConstraintLayout llYs = ViewBindings.findChildViewById(rootView, id);
            if (llYs == null) {
                break missingId;
            }

            // Assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new ActivitySetBinding((LinearLayout) rootView, btBack, llCs, llTop,
                    llUnRegister, llYs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the four views of activity_entrants_list (bt_back, bt_edit, ll_top and the RecyclerView
 * rv) to public final fields under a ConstraintLayout root. Inflation through either inflate
 * overload ends in bind, which also accepts a root inflated elsewhere. bind returns an instance
 * only when all four lookups succeed; otherwise it throws a NullPointerException naming the first
 * id it could not find.
 */
package com.melrirex.esp.player.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;

public final class ActivityEntrantsListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btBack;

    @NonNull
    public final TextView btEdit;

    @NonNull
    public final ConstraintLayout llTop;

    /**
     * The binding holds this reference but sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rv;

    private ActivityEntrantsListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btBack, @NonNull TextView btEdit, @NonNull ConstraintLayout llTop,
            @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.btBack = btBack;
        this.btEdit = btEdit;
        this.llTop = llTop;
        this.rv = rv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEntrantsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Unlike the one-argument overload, this lets a container provide layout parameters. With
     * attachToParent true, the root is added to parent before binding, so parent must then be
     * non-null.
     */
    @NonNull
    public static ActivityEntrantsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_entrants_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEntrantsListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bt_back;
            ImageView btBack = ViewBindings.findChildViewById(rootView, id);
            if (btBack == null) {
                break missingId;
            }

            id = R.id.bt_edit;
            TextView btEdit = ViewBindings.findChildViewById(rootView, id);
            if (btEdit == null) {
                break missingId;
            }

            id = R.id.ll_top;
            ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; another root type throws
            // ClassCastException here even though every child was found.
            return new ActivityEntrantsListBinding((ConstraintLayout) rootView, btBack, btEdit, llTop,
                    rv);
        }
        // Only reached via break. For example, a missing rv, the last lookup, is reported only
        // after the other three have been found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

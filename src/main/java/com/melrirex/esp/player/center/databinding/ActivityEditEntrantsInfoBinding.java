/*
 * Binds the seven views of activity_edit_entrants_info (bt_back, bt_sure, check_status, et_name,
 * et_pass_code, et_phone and ll_top) to public final fields under a ConstraintLayout root. Both
 * inflate overloads end in bind, which checks the ids in that order and builds the object only
 * when every one is found. A missing id ends the checks at once and is reported as a
 * NullPointerException with its resource name.
 */
package com.melrirex.esp.player.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivityEditEntrantsInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btBack;

    @NonNull
    public final TextView btSure;

    /**
     * The view with id check_status must be a SwitchMaterial. The lookup's result is assigned
     * without a type check, so any other class fails with ClassCastException inside bind.
     */
    @NonNull
    public final SwitchMaterial checkStatus;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPassCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ConstraintLayout llTop;

    /**
     * Reached only from bind, after each of the seven lookups has returned non-null.
     */
    private ActivityEditEntrantsInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btBack, @NonNull TextView btSure,
            @NonNull SwitchMaterial checkStatus, @NonNull EditText etName,
            @NonNull EditText etPassCode, @NonNull EditText etPhone,
            @NonNull ConstraintLayout llTop) {
        this.rootView = rootView;
        this.btBack = btBack;
        this.btSure = btSure;
        this.checkStatus = checkStatus;
        this.etName = etName;
        this.etPassCode = etPassCode;
        this.etPhone = etPhone;
        this.llTop = llTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditEntrantsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach, so the root carries no container
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditEntrantsInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root, not parent. A given parent only supplies
        // layout parameters until the manual addView below, and attachToParent true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.activity_edit_entrants_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditEntrantsInfoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run in field order, and the first null stops them, so views after it are never
        // searched.
        missingId: {
            id = R.id.bt_back;
            ImageView btBack = ViewBindings.findChildViewById(rootView, id);
            if (btBack == null) {
                break missingId;
            }

            id = R.id.bt_sure;
            TextView btSure = ViewBindings.findChildViewById(rootView, id);
            if (btSure == null) {
                break missingId;
            }

            id = R.id.check_status;
            SwitchMaterial checkStatus = ViewBindings.findChildViewById(rootView, id);
            if (checkStatus == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_pass_code;
            EditText etPassCode = ViewBindings.findChildViewById(rootView, id);
            if (etPassCode == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.ll_top;
            ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
            // ClassCastException here even after every child was found.
            return new ActivityEditEntrantsInfoBinding((ConstraintLayout) rootView, btBack, btSure,
                    checkStatus, etName, etPassCode, etPhone, llTop);
        }
        // Example: a layout lacking only et_pass_code passes the first four lookups and breaks at
        // the fifth. The message then carries that id's resource name, of the form
        // package:id/et_pass_code.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the ten views of the activity_forget layout to public final fields under a
 * ConstraintLayout root. They are four EditText fields (et_code, et_confirm_pass, et_pass,
 * et_phone), the TextView views bt_code, bt_register and tv_code, the ImageView bt_back, and the
 * containers ll_content and ll_top. Either inflate overload inflates the layout and delegates to
 * bind, which can also wrap a root inflated elsewhere. bind looks up the ids in a fixed order and
 * calls the private constructor only after all ten are found. The first failed lookup instead
 * becomes a NullPointerException naming that id, so no partially filled instance is created.
 */
package com.melrirex.esp.player.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;

public final class ActivityForgetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btBack;

    @NonNull
    public final TextView btCode;

    @NonNull
    public final TextView btRegister;

    /**
     * These EditText references point at the live views, so text read through them reflects the
     * screen when it is read, not when bind ran.
     */
    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etConfirmPass;

    @NonNull
    public final EditText etPass;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final ConstraintLayout llTop;

    @NonNull
    public final TextView tvCode;

    /**
     * Only bind reaches this constructor, after each of the ten lookups returned non-null.
     */
    private ActivityForgetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btBack,
            @NonNull TextView btCode, @NonNull TextView btRegister, @NonNull EditText etCode,
            @NonNull EditText etConfirmPass, @NonNull EditText etPass, @NonNull EditText etPhone,
            @NonNull LinearLayout llContent, @NonNull ConstraintLayout llTop,
            @NonNull TextView tvCode) {
        this.rootView = rootView;
        this.btBack = btBack;
        this.btCode = btCode;
        this.btRegister = btRegister;
        this.etCode = etCode;
        this.etConfirmPass = etConfirmPass;
        this.etPass = etPass;
        this.etPhone = etPhone;
        this.llContent = llContent;
        this.llTop = llTop;
        this.tvCode = tvCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToParent false; the root then has no
        // container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the call returns the layout root. A given parent only shapes
        // layout parameters, and addView below needs it non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_forget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgetBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups follow the alphabetical order of the ids, which also decides which id is
        // reported when several are missing.
        missingId: {
            id = R.id.bt_back;
            ImageView btBack = ViewBindings.findChildViewById(rootView, id);
            if (btBack == null) {
                break missingId;
            }

            id = R.id.bt_code;
            TextView btCode = ViewBindings.findChildViewById(rootView, id);
            if (btCode == null) {
                break missingId;
            }

            id = R.id.bt_register;
            TextView btRegister = ViewBindings.findChildViewById(rootView, id);
            if (btRegister == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_confirm_pass;
            EditText etConfirmPass = ViewBindings.findChildViewById(rootView, id);
            if (etConfirmPass == null) {
                break missingId;
            }

            id = R.id.et_pass;
            EditText etPass = ViewBindings.findChildViewById(rootView, id);
            if (etPass == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_top;
            ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root throws
            // ClassCastException at this point.
            return new ActivityForgetBinding((ConstraintLayout) rootView, btBack, btCode, btRegister,
                    etCode, etConfirmPass, etPass, etPhone, llContent, llTop, tvCode);
        }
        // Example: with et_pass and tv_code both missing, the break at et_pass, the sixth lookup,
        // skips the rest. Only et_pass then appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_set_real_name layout: a ConstraintLayout root and seven required children,
 * including two EditText inputs and a TextView btRegister. Creating the tree through inflate or
 * adopting an existing one through bind both end in bind. bind checks every child before building
 * the object, so fields are never null on a returned instance.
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

public final class ActivitySetRealNameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btBack;

    @NonNull
    public final TextView btRegister;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPassCode;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final ConstraintLayout llTop;

    @NonNull
    public final TextView title;

    /**
     * Only bind calls this, after every argument has been found.
     */
    private ActivitySetRealNameBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btBack, @NonNull TextView btRegister, @NonNull EditText etName,
            @NonNull EditText etPassCode, @NonNull LinearLayout llContent,
            @NonNull ConstraintLayout llTop, @NonNull TextView title) {
        this.rootView = rootView;
        this.btBack = btBack;
        this.btRegister = btRegister;
        this.etName = etName;
        this.etPassCode = etPassCode;
        this.llContent = llContent;
        this.llTop = llTop;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetRealNameBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so nothing is attached and the caller owns placing getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetRealNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here keeps the return value as the layout root; the optional attach is done
        // next and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_set_real_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetRealNameBinding bind(@NonNull View rootView) {
        int id;
        // Each block sets id, looks it up under rootView, and breaks on null, so the last value of
        // id is the view that was not found. For example, id is R.id.et_pass_code if bt_back,
        // bt_register and et_name were all present but et_pass_code was not.
        missingId: {
            id = R.id.bt_back;
            ImageView btBack = ViewBindings.findChildViewById(rootView, id);
            if (btBack == null) {
                break missingId;
            }

            id = R.id.bt_register;
            TextView btRegister = ViewBindings.findChildViewById(rootView, id);
            if (btRegister == null) {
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

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the root element of activity_set_real_name is a ConstraintLayout;
            // otherwise it throws ClassCastException.
            return new ActivitySetRealNameBinding((ConstraintLayout) rootView, btBack, btRegister,
                    etName, etPassCode, llContent, llTop, title);
        }
        // Converts the failing numeric id to its full resource name so the NullPointerException
        // message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

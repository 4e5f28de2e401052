/*
 * Binds the activity_set_pay_num layout to typed fields: a ConstraintLayout root plus twelve
 * required children, among them three EditText fields and five TextViews. The two inflate
 * overloads create the view tree and pass its root to bind. bind looks up each child and either
 * returns an instance with every field set or throws, naming the first missing view. Nothing is
 * cached, so each call to bind performs a fresh set of lookups and returns a new object.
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

public final class ActivitySetPayNumBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, already typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btBack;

    @NonNull
    public final TextView btCode;

    @NonNull
    public final TextView btSure;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etConfirmPass;

    @NonNull
    public final EditText etPass;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final ConstraintLayout llTop;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvPhone;

    /**
     * Argument order follows the lookup order in bind; the constructor only stores the views and
     * does not check them.
     */
    private ActivitySetPayNumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btBack,
            @NonNull TextView btCode, @NonNull TextView btSure, @NonNull EditText etCode,
            @NonNull EditText etConfirmPass, @NonNull EditText etPass,
            @NonNull LinearLayout llContent, @NonNull LinearLayout llTitle,
            @NonNull ConstraintLayout llTop, @NonNull TextView title, @NonNull TextView tvCode,
            @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.btBack = btBack;
        this.btCode = btCode;
        this.btSure = btSure;
        this.etCode = etCode;
        this.etConfirmPass = etConfirmPass;
        this.etPass = etPass;
        this.llContent = llContent;
        this.llTitle = llTitle;
        this.llTop = llTop;
        this.title = title;
        this.tvCode = tvCode;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetPayNumBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent; the returned root is detached until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetPayNumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the result is the layout's root, then
        // attaches manually. When attachToParent is true, a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_set_pay_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetPayNumBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; it is read after the labeled block only when a
        // lookup came back null.
        int id;
        // Lookups run in a fixed order, from bt_back to tv_phone, and stop at the first miss, so
        // when several views are absent only the earliest is reported. With et_pass and tv_phone
        // both missing, the error names et_pass.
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

            id = R.id.bt_sure;
            TextView btSure = ViewBindings.findChildViewById(rootView, id);
            if (btSure == null) {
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

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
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

            id = R.id.tv_code;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed; the cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new ActivitySetPayNumBinding((ConstraintLayout) rootView, btBack, btCode, btSure,
                    etCode, etConfirmPass, etPass, llContent, llTitle, llTop, title, tvCode,
                    tvPhone);
        }
        // getResourceName turns the failing id into its package:type/entry name, for example one
        // ending in id/et_pass, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

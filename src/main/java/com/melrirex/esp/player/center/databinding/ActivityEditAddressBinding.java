/*
 * Binds the thirteen views of the activity_edit_address layout to public final fields under a
 * ConstraintLayout root; these include three EditText fields, a SwitchMaterial, and several
 * TextView and layout views. Either inflate overload inflates the layout and delegates to bind,
 * which can also take a root inflated elsewhere. bind looks up each id in a fixed order and passes
 * all thirteen views to the private constructor only after every lookup succeeds. The first failed
 * lookup stops the search and becomes a NullPointerException carrying that id's resource name, so
 * a partial binding is never returned.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivityEditAddressBinding implements ViewBinding {
    /**
     * Returned by getRoot. The cast in bind fixes its type, so the layout's root must be a
     * ConstraintLayout or bind throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btAddress;

    @NonNull
    public final ImageView btBack;

    @NonNull
    public final TextView btSure;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ConstraintLayout llAddress;

    @NonNull
    public final ConstraintLayout llTop;

    /**
     * The view with id status must be a SwitchMaterial or a subclass. The lookup result is
     * assigned without a check, so a different class fails with ClassCastException at that
     * assignment in bind.
     */
    @NonNull
    public final SwitchMaterial status;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvAddress;

    /**
     * Only bind calls this constructor, so every argument has already been checked non-null by the
     * time it runs.
     */
    private ActivityEditAddressBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btAddress, @NonNull ImageView btBack, @NonNull TextView btSure,
            @NonNull LinearLayout content, @NonNull EditText etAddress, @NonNull EditText etName,
            @NonNull EditText etPhone, @NonNull ConstraintLayout llAddress,
            @NonNull ConstraintLayout llTop, @NonNull SwitchMaterial status, @NonNull TextView text,
            @NonNull TextView title, @NonNull TextView tvAddress) {
        this.rootView = rootView;
        this.btAddress = btAddress;
        this.btBack = btBack;
        this.btSure = btSure;
        this.content = content;
        this.etAddress = etAddress;
        this.etName = etName;
        this.etPhone = etPhone;
        this.llAddress = llAddress;
        this.llTop = llTop;
        this.status = status;
        this.text = text;
        this.title = title;
        this.tvAddress = tvAddress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root has no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes the call return the layout root rather than parent, while
        // parent still shapes layout parameters. The manual addView below then needs parent
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditAddressBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each step sets id before its lookup, so whichever lookup fails leaves its own id in
        // place for the message below.
        missingId: {
            id = R.id.bt_address;
            TextView btAddress = ViewBindings.findChildViewById(rootView, id);
            if (btAddress == null) {
                break missingId;
            }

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

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.et_address;
            EditText etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.ll_address;
            ConstraintLayout llAddress = ViewBindings.findChildViewById(rootView, id);
            if (llAddress == null) {
                break missingId;
            }

            id = R.id.ll_top;
            ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.status;
            SwitchMaterial status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned a view. The root is cast rather than
            // looked up because it is the view passed in.
            return new ActivityEditAddressBinding((ConstraintLayout) rootView, btAddress, btBack,
                    btSure, content, etAddress, etName, etPhone, llAddress, llTop, status, text, title,
                    tvAddress);
        }
        // Example: if et_name and status are both absent, the message names et_name. It is checked
        // sixth and status tenth, and the break at the first miss skips the rest.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

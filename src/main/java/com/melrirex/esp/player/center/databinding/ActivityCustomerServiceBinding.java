/*
 * Binds the views of the activity_customer_service layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate overloads inflate that layout and hand its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind looks up bt_back, content,
 * ll_top and title under the root, in that order. It builds the object only when all four are
 * found; otherwise it throws a NullPointerException naming the first missing id, and no instance
 * is created.
 */
package com.melrirex.esp.player.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;

public final class ActivityCustomerServiceBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot. Its FrameLayout type comes from the cast in bind, so a
     * root of any other type fails there with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btBack;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ConstraintLayout llTop;

    @NonNull
    public final TextView title;

    private ActivityCustomerServiceBinding(@NonNull FrameLayout rootView, @NonNull ImageView btBack,
            @NonNull LinearLayout content, @NonNull ConstraintLayout llTop, @NonNull TextView title) {
        this.rootView = rootView;
        this.btBack = btBack;
        this.content = content;
        this.llTop = llTop;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout parameters from a container and is not
        // attached to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater returning the layout's own root instead of parent,
        // while parent still supplies layout parameters. Attaching is done by hand below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bt_back;
            ImageView btBack = ViewBindings.findChildViewById(rootView, id);
            if (btBack == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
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

            return new ActivityCustomerServiceBinding((FrameLayout) rootView, btBack, content, llTop,
                    title);
        }
        // Reached only through a break, because a full match returns inside the block. For
        // example, when every view is absent, id holds R.id.bt_back, since that one is tried
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_jd_title layout: inflate reads it and hands the root to bind. bind resolves name
 * as a TextView and select as a plain View, then keeps them with the LinearLayout root in final
 * fields. Lookups run in a fixed order inside one labelled block. The first failure leaves the
 * block with id still set to the view it was looking for, and the code after the block turns that
 * id into an error message.
 */
package com.melrirex.esp.player.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;

/**
 * Typed handles to the two views of item_jd_title, both required, under a LinearLayout root.
 */
public final class ItemJdTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * Typed as View, so whatever widget the layout uses for select is accepted without a cast.
   */
  @NonNull
  public final View select;

  private ItemJdTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull View select) {
    this.rootView = rootView;
    this.name = name;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_* attributes are dropped.
   */
  @NonNull
  public static ItemJdTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJdTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For list rows, pass the parent with attachToParent false. The row then gets the parent's
    // LayoutParams while the list adds it itself.
    View root = inflater.inflate(R.layout.item_jd_title, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      // Attaching comes before bind, so parent keeps the row even when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be the LinearLayout root of item_jd_title for the cast below. When several ids
   * are absent, the earliest in field order, starting with name, is reported.
   */
  @NonNull
  public static ItemJdTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Runs only after name was found. If both ids are missing, the error names name and select
      // is never searched.
      id = R.id.select;
      View select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new ItemJdTitleBinding((LinearLayout) rootView, name, select);
    }
    // The thrown message carries the package-qualified id name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

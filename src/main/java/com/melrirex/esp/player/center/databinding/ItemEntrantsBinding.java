/*
 * Gives typed access to the five views of an item_entrants row, four TextViews and one ImageView.
 * The two inflate methods both end in bind, which resolves the views by id in a fixed order and
 * calls the private constructor only when all five are present. Otherwise it throws a
 * NullPointerException that names the first missing id, so a returned binding never holds a null
 * field.
 */
package com.melrirex.esp.player.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;

/**
 * Typed handles to the five views of item_entrants, all required, under a LinearLayout root.
 */
public final class ItemEntrantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView code;

  /**
   * The only ImageView here; an element with id iv_select of another class fails the cast in bind
   * with ClassCastException.
   */
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemEntrantsBinding(@NonNull LinearLayout rootView, @NonNull TextView code,
      @NonNull ImageView ivSelect, @NonNull TextView name, @NonNull TextView phone,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.code = code;
    this.ivSelect = ivSelect;
    this.name = name;
    this.phone = phone;
    this.tvStatus = tvStatus;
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
  public static ItemEntrantsBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must still add getRoot() to a container, as nothing is attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntrantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For list rows, pass the parent with attachToParent false. The row then gets the parent's
    // LayoutParams while the list adds it itself.
    View root = inflater.inflate(R.layout.item_entrants, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      // Runs before bind, so a bind failure leaves the row already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be the LinearLayout root of item_entrants for the cast below. When several ids
   * are absent, the earliest in field order, starting with code, is reported.
   */
  @NonNull
  public static ItemEntrantsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.code;
      // findChildViewById searches only below rootView, so the root itself is never returned even
      // if it carried the id code.
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ItemEntrantsBinding((LinearLayout) rootView, code, ivSelect, name, phone,
          tvStatus);
    }
    // For a row lacking phone and tv_status, id is R.id.phone here, so the message reports phone
    // only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

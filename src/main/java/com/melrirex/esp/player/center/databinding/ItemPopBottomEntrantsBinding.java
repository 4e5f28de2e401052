/*
 * Binds the views of the item_pop_bottom_entrants layout, whose root is a LinearLayout, to seven
 * public fields plus a private root. Both inflate overloads funnel into bind. bind resolves each
 * child ID in turn and either returns a fully populated instance or throws for the first child it
 * cannot find.
 */
package com.melrirex.esp.player.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;

public final class ItemPopBottomEntrantsBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; set only from bind's cast of its argument.
   */
  private final LinearLayout rootView;

  public final TextView code;

  public final ImageView ivDelete;

  public final ImageView ivEdit;

  public final LinearLayout llStatus;

  public final TextView name;

  public final TextView phone;

  public final TextView tvStatus;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ItemPopBottomEntrantsBinding(LinearLayout rootView, TextView code, ImageView ivDelete,
      ImageView ivEdit, LinearLayout llStatus, TextView name, TextView phone, TextView tvStatus) {
    this.rootView = rootView;
    this.code = code;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.llStatus = llStatus;
    this.name = name;
    this.phone = phone;
    this.tvStatus = tvStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPopBottomEntrantsBinding inflate(LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and attachToParent
    // false.
    return inflate(inflater, null, false);
  }

  public static ItemPopBottomEntrantsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When a parent is given it still supplies layout params during inflation, even though
    // attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.item_pop_bottom_entrants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided it contains every ID checked here; the
   * lookup order decides which missing ID gets reported.
   */
  public static ItemPopBottomEntrantsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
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

      // All seven children were found, so the constructor receives no null arguments.
      return new ItemPopBottomEntrantsBinding((LinearLayout) rootView, code, ivDelete, ivEdit,
          llStatus, name, phone, tvStatus);
    }
    // Thrown as NullPointerException carrying the resource name; for example, a layout without
    // iv_edit fails here naming iv_edit even if later IDs are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_address layout, whose root is a LinearLayout, exposing eleven child views as
 * non-null final fields. The inflate overloads create the tree and pass its root to bind; bind can
 * also wrap a tree inflated elsewhere. bind searches for each view in a fixed order and calls the
 * private constructor only when all are present; otherwise it throws at the first gap, so a built
 * instance holds no null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;

public final class ItemAddressBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvSelect;

  /**
   * Private so that instances come only from bind after every lookup has succeeded.
   */
  private ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull ImageView ivDefault, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull ConstraintLayout llBottom, @NonNull LinearLayout llDefault,
      @NonNull LinearLayout llStatus, @NonNull TextView name, @NonNull TextView phone,
      @NonNull TextView tvDefault, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.address = address;
    this.ivDefault = ivDefault;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.llBottom = llBottom;
    this.llDefault = llDefault;
    this.llStatus = llStatus;
    this.name = name;
    this.phone = phone;
    this.tvDefault = tvDefault;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as LinearLayout rather than View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the XML root are not converted into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root while still taking LayoutParams from
    // the parent when one is given.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before each lookup, so a break leaves the id of the missing view for the
    // message.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.iv_default;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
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

      id = R.id.ll_bottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_default;
      LinearLayout llDefault = ViewBindings.findChildViewById(rootView, id);
      if (llDefault == null) {
        break missingId;
      }

      // For example, if ll_status is absent, the block exits here with id equal to R.id.ll_status,
      // and name, phone, tv_default and tv_select are never searched.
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

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Reached only after all eleven views are found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemAddressBinding((LinearLayout) rootView, address, ivDefault, ivDelete, ivEdit,
          llBottom, llDefault, llStatus, name, phone, tvDefault, tvSelect);
    }
    // The full package:type/entry name is used in the message rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

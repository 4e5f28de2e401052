/*
 * Binds the pop_bottom_edit_entrants layout, a ConstraintLayout root containing three EditTexts, a
 * SwitchMaterial, an ImageView and two TextViews. Callers inflate through an inflate overload or
 * pass an existing tree to bind. bind resolves the seven children in order and builds the
 * instance, or throws naming the first missing ID. The class neither reads nor sets any values in
 * these views.
 */
package com.melrirex.esp.player.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class PopBottomEditEntrantsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView btSure;

  public final ImageView dismiss;

  public final EditText etCode;

  public final EditText etName;

  public final EditText etPhone;

  /**
   * Held as SwitchMaterial, so the view under the status ID must be that type or a subclass for
   * the assignment in bind to succeed.
   */
  public final SwitchMaterial status;

  public final TextView title;

  /**
   * Reached only through bind, after every argument has been checked for null.
   */
  private PopBottomEditEntrantsBinding(ConstraintLayout rootView, TextView btSure,
      ImageView dismiss, EditText etCode, EditText etName, EditText etPhone, SwitchMaterial status,
      TextView title) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.dismiss = dismiss;
    this.etCode = etCode;
    this.etName = etName;
    this.etPhone = etPhone;
    this.status = status;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container and without attaching.
   */
  public static PopBottomEditEntrantsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopBottomEditEntrantsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // False keeps the returned view as the layout's own root, which bind then casts.
    View root = inflater.inflate(R.layout.pop_bottom_edit_entrants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checked in the order bt_sure, dismiss, et_code, et_name, et_phone, status, title; the first
   * absent one ends the block.
   */
  public static PopBottomEditEntrantsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bt_sure;
      TextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.et_code;
      // Typed as EditText, so the et_code view must be an EditText for this assignment to hold.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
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

      id = R.id.status;
      SwitchMaterial status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopBottomEditEntrantsBinding((ConstraintLayout) rootView, btSure, dismiss, etCode,
          etName, etPhone, status, title);
    }
    // id still holds the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

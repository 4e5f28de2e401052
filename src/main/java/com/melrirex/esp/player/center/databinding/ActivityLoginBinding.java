/*
 * Gives typed access to the views of the login layout. inflate builds the layout, attaches it to a
 * parent afterwards only if asked, and passes the root to bind. bind looks up each required id in
 * turn and either builds the binding or throws, naming the first id that is absent. All fields are
 * final and set once in the private constructor, so a binding keeps pointing at the views of the
 * root it was built from.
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

/**
 * Binding for activity_login with 15 required child views. Any missing or mistyped view makes
 * bind throw, so no field is ever null.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btChangeCode;

  @NonNull
  public final TextView btChangePass;

  @NonNull
  public final TextView btCode;

  @NonNull
  public final TextView btForget;

  @NonNull
  public final TextView btLogin;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llPass;

  @NonNull
  public final LinearLayout llPassLogin;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitle;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btChangeCode,
      @NonNull TextView btChangePass, @NonNull TextView btCode, @NonNull TextView btForget,
      @NonNull TextView btLogin, @NonNull EditText etCode, @NonNull EditText etPass,
      @NonNull EditText etPhone, @NonNull ImageView ivAgreement, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llPass, @NonNull LinearLayout llPassLogin,
      @NonNull TextView tvAgreement, @NonNull TextView tvRegister, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btChangeCode = btChangeCode;
    this.btChangePass = btChangePass;
    this.btCode = btCode;
    this.btForget = btForget;
    this.btLogin = btLogin;
    this.etCode = etCode;
    this.etPass = etPass;
    this.etPhone = etPhone;
    this.ivAgreement = ivAgreement;
    this.llCode = llCode;
    this.llPass = llPass;
    this.llPassLogin = llPassLogin;
    this.tvAgreement = tvAgreement;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params, so whichever view receives the root supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that the inflated root, not the parent, reaches bind. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child, using the layout params the inflater
      // generated from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches below rootView, so each id must belong to one of its
   * descendants.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed.
      // For example, if et_pass is absent, the break at its check leaves id equal to R.id.et_pass,
      // and the later lookups never run.
      id = R.id.bt_change_code;
      TextView btChangeCode = ViewBindings.findChildViewById(rootView, id);
      // The lookups run in this fixed order, so when several views are absent only the first of
      // them is reported.
      if (btChangeCode == null) {
        break missingId;
      }

      id = R.id.bt_change_pass;
      TextView btChangePass = ViewBindings.findChildViewById(rootView, id);
      if (btChangePass == null) {
        break missingId;
      }

      id = R.id.bt_code;
      TextView btCode = ViewBindings.findChildViewById(rootView, id);
      if (btCode == null) {
        break missingId;
      }

      id = R.id.bt_forget;
      TextView btForget = ViewBindings.findChildViewById(rootView, id);
      if (btForget == null) {
        break missingId;
      }

      id = R.id.bt_login;
      TextView btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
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

      id = R.id.iv_agreement;
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_pass;
      LinearLayout llPass = ViewBindings.findChildViewById(rootView, id);
      if (llPass == null) {
        break missingId;
      }

      id = R.id.ll_pass_login;
      LinearLayout llPassLogin = ViewBindings.findChildViewById(rootView, id);
      if (llPassLogin == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btChangeCode, btChangePass,
          btCode, btForget, btLogin, etCode, etPass, etPhone, ivAgreement, llCode, llPass,
          llPassLogin, tvAgreement, tvRegister, tvTitle);
    }
    // getResourceName gives the full name in package:type/entry form, for example one ending in
    // id/et_pass, so the message names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, so code around bind that catches other exception types
    // will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

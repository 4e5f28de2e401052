/*
 * Binds the activity_register layout. inflate produces the view tree, and bind looks up its 12
 * views with ids in a fixed order, throws on the first one that is absent, then passes them all to
 * the private constructor. The result keeps the ConstraintLayout root and the found views in final
 * fields and holds no other state.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView btCode;

  @NonNull
  public final TextView btRegister;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etConfirmPass;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCode;

  /**
   * Only bind calls this, after confirming all 12 views exist, so no field is ever null. The
   * parameter order must match the call at the end of bind.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btBack,
      @NonNull TextView btCode, @NonNull TextView btRegister, @NonNull EditText etCode,
      @NonNull EditText etConfirmPass, @NonNull EditText etPass, @NonNull EditText etPhone,
      @NonNull ImageView ivAgreement, @NonNull LinearLayout llContent,
      @NonNull ConstraintLayout llTop, @NonNull TextView tvAgreement, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btCode = btCode;
    this.btRegister = btRegister;
    this.etCode = etCode;
    this.etConfirmPass = etConfirmPass;
    this.etPass = etPass;
    this.etPhone = etPhone;
    this.ivAgreement = ivAgreement;
    this.llContent = llContent;
    this.llTop = llTop;
    this.tvAgreement = tvAgreement;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root. Attaching, when asked for, happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run top to bottom and stop at the first id with no matching view under rootView,
    // skipping the rest.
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

      id = R.id.bt_register;
      TextView btRegister = ViewBindings.findChildViewById(rootView, id);
      if (btRegister == null) {
        break missingId;
      }

      id = R.id.et_code;
      // Four input fields follow, typed as EditText. A view with the same id but another class
      // fails the implied cast with a ClassCastException.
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

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btBack, btCode, btRegister,
          etCode, etConfirmPass, etPass, etPhone, ivAgreement, llContent, llTop, tvAgreement,
          tvCode);
    }
    // Reached only through a break. The id left over from the failed step is turned into its
    // resource name; for example, a missing et_pass yields a message ending in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_retire_bank layout, giving non-null typed access to eleven of its views
 * through final fields. The inflate overloads create the tree and pass its root to bind, and bind
 * can also be used on a tree that is already inflated. bind searches for each view in a fixed
 * order and builds the binding only when all of them are found; otherwise it throws at the first
 * gap, naming that view's resource.
 */
package com.melrirex.esp.player.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;

public final class FragmentRetireBankBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btChange;

  @NonNull
  public final TextView btCode;

  @NonNull
  public final TextView btSure;

  @NonNull
  public final EditText etBank;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout llCode;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvContent;

  /**
   * Private; bind is the only caller, and it has already confirmed each view exists.
   */
  private FragmentRetireBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btChange, @NonNull TextView btCode, @NonNull TextView btSure,
      @NonNull EditText etBank, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull View line, @NonNull ConstraintLayout llCode, @NonNull LinearLayout llContent,
      @NonNull TextView tvCode, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btChange = btChange;
    this.btCode = btCode;
    this.btSure = btSure;
    this.etBank = etBank;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.line = line;
    this.llCode = llCode;
    this.llContent = llContent;
    this.tvCode = tvCode;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the interface's View return type to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentRetireBankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so root layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRetireBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return this layout's root, not the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_retire_bank, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRetireBankBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id tracks the lookup in progress, so a break leaves it pointing at the missing view.
    missingId: {
      id = R.id.bt_change;
      TextView btChange = ViewBindings.findChildViewById(rootView, id);
      if (btChange == null) {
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

      id = R.id.et_bank;
      EditText etBank = ViewBindings.findChildViewById(rootView, id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_code;
      ConstraintLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      // For example, if ll_content is absent, the block exits here with id equal to
      // R.id.ll_content, and tv_code and tv_content are never searched.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a different root type throws
      // ClassCastException.
      return new FragmentRetireBankBinding((ConstraintLayout) rootView, btChange, btCode, btSure,
          etBank, etCode, etPhone, line, llCode, llContent, tvCode, tvContent);
    }
    // The full package:type/entry resource name is used in the message instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

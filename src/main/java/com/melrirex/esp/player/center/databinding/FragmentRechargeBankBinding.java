/*
 * Wraps the fragment_recharge_bank layout so callers reach thirteen of its views through final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind, which can also be called on a tree inflated elsewhere. bind looks the views up in
 * a fixed order and either passes them all to the private constructor or throws at the first one
 * that is absent, so an instance never holds a null view.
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

public final class FragmentRechargeBankBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the public fields cover just the child
   * views.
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
  public final TextView note;

  @NonNull
  public final TextView note1;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvContent;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found.
   */
  private FragmentRechargeBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btChange, @NonNull TextView btCode, @NonNull TextView btSure,
      @NonNull EditText etBank, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull View line, @NonNull ConstraintLayout llCode, @NonNull LinearLayout llContent,
      @NonNull TextView note, @NonNull TextView note1, @NonNull TextView tvCode,
      @NonNull TextView tvContent) {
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
    this.note = note;
    this.note1 = note1;
    this.tvCode = tvCode;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns ConstraintLayout rather than View, so callers can use layout methods on the root
    // without casting.
    return rootView;
  }

  @NonNull
  public static FragmentRechargeBankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so layout attributes on
    // the XML root are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout's own root rather
    // than the parent while still taking LayoutParams from the parent; addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_recharge_bank, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeBankBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the view that was not found,
    // and the remaining lookups are skipped.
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

      // For example, if et_code is absent, the break here leaves id equal to R.id.et_code,
      // et_phone through tv_content are never searched, and the exception names et_code.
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

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.note1;
      TextView note1 = ViewBindings.findChildViewById(rootView, id);
      if (note1 == null) {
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

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentRechargeBankBinding((ConstraintLayout) rootView, btChange, btCode, btSure,
          etBank, etCode, etPhone, line, llCode, llContent, note, note1, tvCode, tvContent);
    }
    // getResourceName gives the full name in package:type/entry form rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

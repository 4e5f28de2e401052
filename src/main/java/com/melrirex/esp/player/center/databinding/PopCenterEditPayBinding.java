/*
 * Binds the pop_center_edit_pay layout: under a ConstraintLayout root, a bt_forget text, a bt_sure
 * text, a dismiss image, an EditText, a LinearLayout and a title. inflate builds the layout and
 * passes its root to bind. bind walks the six ids in order, returning a binding with all of them
 * or throwing for the first it cannot find.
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

public final class PopCenterEditPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btForget;

  @NonNull
  public final TextView btSure;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final EditText etPay;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller, so the fields are set only after every lookup has succeeded.
   */
  private PopCenterEditPayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btForget,
      @NonNull TextView btSure, @NonNull ImageView dismiss, @NonNull EditText etPay,
      @NonNull LinearLayout llInput, @NonNull TextView title) {
    this.rootView = rootView;
    this.btForget = btForget;
    this.btSure = btSure;
    this.dismiss = dismiss;
    this.etPay = etPay;
    this.llInput = llInput;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCenterEditPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCenterEditPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so the inflater returns the layout root; a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.pop_center_edit_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCenterEditPayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_forget;
      TextView btForget = ViewBindings.findChildViewById(rootView, id);
      if (btForget == null) {
        break missingId;
      }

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

      id = R.id.et_pay;
      // etPay is typed EditText, so whatever view carries et_pay in the layout must be an EditText
      // or a subclass of it.
      EditText etPay = ViewBindings.findChildViewById(rootView, id);
      if (etPay == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All six views were found; the root is cast to ConstraintLayout, the type getRoot returns.
      return new PopCenterEditPayBinding((ConstraintLayout) rootView, btForget, btSure, dismiss,
          etPay, llInput, title);
    }
    // Example: if et_pay is absent, the checks for bt_forget, bt_sure and dismiss pass, id becomes
    // R.id.et_pay, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

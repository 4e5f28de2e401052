/*
 * Binds the pop_center_edit_pay_sms layout, whose ConstraintLayout root holds a bt_sure text, a
 * dismiss image, an EditText, a LinearLayout and a title. The inflate overloads create that layout
 * and hand its root to bind. bind looks up the five ids in turn and either builds the binding or
 * throws naming the first id it misses.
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

public final class PopCenterEditPaySmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Private; instances come only from bind, which supplies views already checked to be present.
   */
  private PopCenterEditPaySmsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btSure,
      @NonNull ImageView dismiss, @NonNull EditText etPay, @NonNull LinearLayout llInput,
      @NonNull TextView title) {
    this.rootView = rootView;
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
  public static PopCenterEditPaySmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCenterEditPaySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own root; the manual
    // addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_center_edit_pay_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCenterEditPaySmsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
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

      id = R.id.et_pay;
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

      // Reached only when none of the five lookups broke out; the cast requires a ConstraintLayout
      // root.
      return new PopCenterEditPaySmsBinding((ConstraintLayout) rootView, btSure, dismiss, etPay,
          llInput, title);
    }
    // getResourceName gives the resource name for id, so a missing ll_input, after the first three
    // lookups pass, is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

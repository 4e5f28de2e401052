/*
 * Binds the pop_center_edit_order_pay layout: a ConstraintLayout root holding a forget text, a
 * dismiss image, a SeparatedEditText, a title and a pay text. Both inflate methods funnel into
 * bind, which finds these five views by id in turn and throws for the first one absent, so no
 * instance ever has a missing view.
 */
package com.melrirex.esp.player.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;
import com.kenny.separatededittext.SeparatedEditText;

public final class PopCenterEditOrderPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btForget;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final SeparatedEditText editSolid;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPay;

  private PopCenterEditOrderPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btForget, @NonNull ImageView dismiss, @NonNull SeparatedEditText editSolid,
      @NonNull TextView title, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.btForget = btForget;
    this.dismiss = dismiss;
    this.editSolid = editSolid;
    this.title = title;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCenterEditOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCenterEditOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. Attaching, when requested, is done by
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.pop_center_edit_order_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCenterEditOrderPayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_forget;
      TextView btForget = ViewBindings.findChildViewById(rootView, id);
      if (btForget == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.edit_solid;
      // The lookup's result type comes from this local, so a view under edit_solid that is not a
      // SeparatedEditText fails with ClassCastException at this assignment.
      SeparatedEditText editSolid = ViewBindings.findChildViewById(rootView, id);
      if (editSolid == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast of rootView requires a
      // ConstraintLayout root.
      return new PopCenterEditOrderPayBinding((ConstraintLayout) rootView, btForget, dismiss,
          editSolid, title, tvPay);
    }
    // With btForget and dismiss found but editSolid missing, id is R.id.edit_solid here and the
    // message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

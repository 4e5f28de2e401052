/*
 * Binds one inflated activity_buy_time tree, whose root is a LinearLayout, to five typed child
 * references: a RecyclerView, two TextViews and two ImageViews. inflate builds the tree and passes
 * it to bind, which looks up each child and calls the private constructor only when every one is
 * present, so a built binding never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;

public final class ActivityBuyTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView btHome;

  @NonNull
  public final ImageView cbAgreement;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Called only from bind, after all five lookups have returned a view.
   */
  private ActivityBuyTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
      @NonNull TextView btHome, @NonNull ImageView cbAgreement, @NonNull RecyclerView rv,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btHome = btHome;
    this.cbAgreement = cbAgreement;
    this.rv = rv;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent because addView is called on it; inflating with
   * false first keeps root as this layout's own top view rather than the parent.
   */
  @NonNull
  public static ActivityBuyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_buy_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast means rootView must be a LinearLayout, or ClassCastException follows the
   * successful lookups.
   */
  @NonNull
  public static ActivityBuyTimeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_home;
      TextView btHome = ViewBindings.findChildViewById(rootView, id);
      if (btHome == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      ImageView cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      return new ActivityBuyTimeBinding((LinearLayout) rootView, btBack, btHome, cbAgreement, rv,
          tvAgreement);
    }
    // id still holds the failed lookup, so a missing cb_agreement is named in the exception and rv
    // and tv_agreement are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

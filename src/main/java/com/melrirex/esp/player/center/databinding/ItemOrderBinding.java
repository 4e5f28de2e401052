/*
 * Holds typed references to the views of the item_order layout so callers reach them without
 * repeated lookups. Callers either inflate the layout through an inflate overload or pass an
 * already inflated tree to bind. Both paths end in bind, which looks up each required child by ID
 * and builds the instance through the private constructor. Every field is final and set once, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.melrirex.esp.player.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;

public final class ItemOrderBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as LinearLayout because bind casts the passed view to it;
   * getRoot hands this same object back.
   */
  private final LinearLayout rootView;

  public final TextView btAgain;

  public final TextView btChange;

  public final TextView btDelete;

  public final TextView btSure;

  public final ImageView img;

  public final LinearLayout llFinish;

  public final LinearLayout llShipped;

  public final LinearLayout llShipping;

  public final TextView name;

  public final TextView orderSn;

  public final TextView price;

  public final TextView tvStatus;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * arguments is null.
   */
  private ItemOrderBinding(LinearLayout rootView, TextView btAgain, TextView btChange,
      TextView btDelete, TextView btSure, ImageView img, LinearLayout llFinish,
      LinearLayout llShipped, LinearLayout llShipping, TextView name, TextView orderSn,
      TextView price, TextView tvStatus) {
    this.rootView = rootView;
    this.btAgain = btAgain;
    this.btChange = btChange;
    this.btDelete = btDelete;
    this.btSure = btSure;
    this.img = img;
    this.llFinish = llFinish;
    this.llShipped = llShipped;
    this.llShipping = llShipping;
    this.name = name;
    this.orderSn = orderSn;
    this.price = price;
    this.tvStatus = tvStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached to any container.
   */
  public static ItemOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must not be null, since it is used to add the view.
   */
  public static ItemOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false for attaching so that the returned view is the layout's own
    // root, which bind needs to cast; attaching is done by hand with addView.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children one at a time in a fixed order; the first one not found ends the
   * labeled block with id still holding its resource ID.
   */
  public static ItemOrderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bt_again;
      TextView btAgain = ViewBindings.findChildViewById(rootView, id);
      if (btAgain == null) {
        break missingId;
      }

      id = R.id.bt_change;
      TextView btChange = ViewBindings.findChildViewById(rootView, id);
      if (btChange == null) {
        break missingId;
      }

      id = R.id.bt_delete;
      TextView btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      TextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = ViewBindings.findChildViewById(rootView, id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.ll_shipped;
      LinearLayout llShipped = ViewBindings.findChildViewById(rootView, id);
      if (llShipped == null) {
        break missingId;
      }

      id = R.id.ll_shipping;
      LinearLayout llShipping = ViewBindings.findChildViewById(rootView, id);
      if (llShipping == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.order_sn;
      TextView orderSn = ViewBindings.findChildViewById(rootView, id);
      if (orderSn == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemOrderBinding((LinearLayout) rootView, btAgain, btChange, btDelete, btSure, img,
          llFinish, llShipped, llShipping, name, orderSn, price, tvStatus);
    }
    // The missing view's ID is turned into its resource name, so a tree lacking both bt_change and
    // img fails naming bt_change, the one checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the eleven child views of the pop_bottom_goods_desc layout, all under
 * a ConstraintLayout root: among them a buy text, name and content texts, two images, a
 * RecyclerView and two nested containers. The inflate methods inflate the layout and hand its root
 * to bind, the only place an instance is built. bind checks the ids one after another, and any
 * absence stops the checks at once and turns into an exception naming that id. A returned binding
 * therefore has every field non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;

public final class PopBottomGoodsDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btBuy;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final ImageView img;

  /**
   * A ConstraintLayout of its own inside the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final TextView myMoney;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; the arguments arrive in the same order bind looks them up.
   */
  private PopBottomGoodsDescBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btBuy,
      @NonNull TextView content, @NonNull ImageView dismiss, @NonNull ImageView img,
      @NonNull ConstraintLayout llBottom, @NonNull LinearLayout llDesc, @NonNull TextView myMoney,
      @NonNull TextView name, @NonNull RecyclerView rv, @NonNull TextView tvPay,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btBuy = btBuy;
    this.content = content;
    this.dismiss = dismiss;
    this.img = img;
    this.llBottom = llBottom;
    this.llDesc = llDesc;
    this.myMoney = myMoney;
    this.name = name;
    this.rv = rv;
    this.tvPay = tvPay;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBottomGoodsDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBottomGoodsDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the inflater returns the layout root
    // itself; the parent, when given, only supplies layout params. With attachToParent true, a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_bottom_goods_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBottomGoodsDescBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_buy;
      TextView btBuy = ViewBindings.findChildViewById(rootView, id);
      if (btBuy == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      // Each local's declared type fixes what findChildViewById returns. A view with this id but
      // another type in the layout throws ClassCastException here rather than breaking out.
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.my_money;
      TextView myMoney = ViewBindings.findChildViewById(rootView, id);
      if (myMoney == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast needs the inflated root to be
      // a ConstraintLayout.
      return new PopBottomGoodsDescBinding((ConstraintLayout) rootView, btBuy, content, dismiss,
          img, llBottom, llDesc, myMoney, name, rv, tvPay, tvStatus);
    }
    // getResourceName turns the id of the first missing view into its full resource name for the
    // message. If several views are absent, only the earliest in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

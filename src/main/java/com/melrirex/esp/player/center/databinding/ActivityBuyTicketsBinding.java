/*
 * Wraps one inflated activity_buy_tickets view tree and keeps final references to its root and
 * twelve child views, so callers avoid repeated findViewById calls. Both inflate overloads end in
 * bind. bind is the only caller of the private constructor, and it either finds every required
 * child or throws before any binding exists. Apart from these references the object holds no
 * state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;

public final class ActivityBuyTicketsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is typed ConstraintLayout because bind casts
   * the given root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView btBuy;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ConstraintLayout llOver;

  @NonNull
  public final ConstraintLayout llSale;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView saleNum;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores the references.
   */
  private ActivityBuyTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ImageView btBack, @NonNull TextView btBuy,
      @NonNull ImageView imgTop, @NonNull ConstraintLayout llOver, @NonNull ConstraintLayout llSale,
      @NonNull RecyclerView rv, @NonNull TextView saleNum, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView tvMoney, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.address = address;
    this.btBack = btBack;
    this.btBuy = btBuy;
    this.imgTop = imgTop;
    this.llOver = llOver;
    this.llSale = llSale;
    this.rv = rv;
    this.saleNum = saleNum;
    this.time = time;
    this.title = title;
    this.tvMoney = tvMoney;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static ActivityBuyTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; with a
   * null parent and false this behaves like the one-argument overload.
   */
  @NonNull
  public static ActivityBuyTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: LayoutInflater returns the parent when it attaches, so
    // inflating detached keeps root as the layout's own top view, while a given parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.activity_buy_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at the end throws ClassCastException after
   * all the lookups have succeeded; a child with a listed ID but a different class throws
   * ClassCastException at its own assignment.
   */
  @NonNull
  public static ActivityBuyTicketsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_buy;
      TextView btBuy = ViewBindings.findChildViewById(rootView, id);
      if (btBuy == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.ll_over;
      ConstraintLayout llOver = ViewBindings.findChildViewById(rootView, id);
      if (llOver == null) {
        break missingId;
      }

      id = R.id.ll_sale;
      ConstraintLayout llSale = ViewBindings.findChildViewById(rootView, id);
      if (llSale == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.saleNum;
      TextView saleNum = ViewBindings.findChildViewById(rootView, id);
      if (saleNum == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view, so every field of the new binding is
      // non-null.
      return new ActivityBuyTicketsBinding((ConstraintLayout) rootView, address, btBack, btBuy,
          imgTop, llOver, llSale, rv, saleNum, time, title, tvMoney, tvStatus);
    }
    // Every break lands here with id still holding the failed lookup; for a missing bt_back the
    // message ends with that resource's full name, in the package:id/bt_back form from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

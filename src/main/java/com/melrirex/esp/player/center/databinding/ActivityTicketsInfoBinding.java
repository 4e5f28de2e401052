/*
 * Binds the ticket detail layout: thirteen views of three types under a LinearLayout root. inflate
 * creates the layout, optionally attaches it, and hands its root to bind. bind looks up every id
 * in a fixed order. The first id with no view stops the search and is named in the thrown error;
 * otherwise all thirteen views go into the private constructor, whose final fields never change
 * afterwards.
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

/**
 * Binding for activity_tickets_info with 13 required child views under a LinearLayout root.
 */
public final class ActivityTicketsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView btSell;

  @NonNull
  public final ImageView btShow;

  @NonNull
  public final TextView cdKey;

  @NonNull
  public final TextView code;

  @NonNull
  public final ImageView imgKey;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orderSn;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMoney;

  /**
   * The argument order here matches the order in which bind passes them. Since most are TextViews,
   * swapping two of them in the call would compile and bind the wrong views.
   */
  private ActivityTicketsInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull ImageView btBack, @NonNull TextView btSell, @NonNull ImageView btShow,
      @NonNull TextView cdKey, @NonNull TextView code, @NonNull ImageView imgKey,
      @NonNull TextView name, @NonNull TextView orderSn, @NonNull RecyclerView rv,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.address = address;
    this.btBack = btBack;
    this.btSell = btSell;
    this.btShow = btShow;
    this.cdKey = cdKey;
    this.code = code;
    this.imgKey = imgKey;
    this.name = name;
    this.orderSn = orderSn;
    this.rv = rv;
    this.time = time;
    this.title = title;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes null as parent and false, so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that the inflated root, not the parent, reaches bind. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tickets_info, parent, false);
    if (attachToParent) {
      // addView puts the root last among parent's children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketsInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // address is checked first, so it is the one reported when every view is absent.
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

      id = R.id.bt_sell;
      TextView btSell = ViewBindings.findChildViewById(rootView, id);
      if (btSell == null) {
        break missingId;
      }

      id = R.id.bt_show;
      // bt_show must be an ImageView, while bt_sell beside it is a TextView; the types come from
      // the layout, not from the id prefix.
      ImageView btShow = ViewBindings.findChildViewById(rootView, id);
      if (btShow == null) {
        break missingId;
      }

      id = R.id.cd_key;
      TextView cdKey = ViewBindings.findChildViewById(rootView, id);
      if (cdKey == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      // img_key must be an ImageView and cd_key above it a TextView. A view of another type at
      // either id throws ClassCastException at the assignment rather than taking the break.
      id = R.id.img_key;
      ImageView imgKey = ViewBindings.findChildViewById(rootView, id);
      if (imgKey == null) {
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

      // rv must be a RecyclerView or a subclass of it.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // If the layout holds two views with one of these ids, the view returned is whichever the
      // search meets first.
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

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityTicketsInfoBinding((LinearLayout) rootView, address, btBack, btSell,
          btShow, cdKey, code, imgKey, name, orderSn, rv, time, title, tvMoney);
    }
    // This is reached only by a break, and id then holds the last lookup attempted, for example
    // R.id.tv_money if every other view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

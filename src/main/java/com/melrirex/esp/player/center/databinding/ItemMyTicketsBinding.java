/*
 * Typed handle for the item_my_tickets row. inflate creates the tree from the layout and
 * optionally adds it to a parent, then bind resolves nine children by id. bind stores them, with
 * the root cast to LinearLayout, in final public fields. Eight of the children are TextViews and
 * ivStatus is an ImageView. Each lookup is checked for null before the next one begins, so bind
 * either returns a fully filled binding or throws for the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;

/**
 * Typed handles to the nine views of item_my_tickets, all required, under a LinearLayout root.
 */
public final class ItemMyTicketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView btDetail;

  @NonNull
  public final TextView btLook;

  @NonNull
  public final TextView btSell;

  /**
   * The only child that is not a TextView; the lookup below assigns it to an ImageView variable,
   * so a different widget under iv_status fails that assignment.
   */
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCode;

  /**
   * Arguments follow the alphabetical field order, which is also the order in which bind checks
   * them.
   */
  private ItemMyTicketsBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView btDetail, @NonNull TextView btLook, @NonNull TextView btSell,
      @NonNull ImageView ivStatus, @NonNull TextView money, @NonNull TextView startTime,
      @NonNull TextView title, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.address = address;
    this.btDetail = btDetail;
    this.btLook = btLook;
    this.btSell = btSell;
    this.ivStatus = ivStatus;
    this.money = money;
    this.startTime = startTime;
    this.title = title;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_* attributes are dropped.
   */
  @NonNull
  public static ItemMyTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For list rows, pass the parent with attachToParent false. The row then gets the parent's
    // LayoutParams while the list adds it itself.
    View root = inflater.inflate(R.layout.item_my_tickets, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      // The row joins parent before bind, so a bind failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be the LinearLayout root of item_my_tickets for the cast below. When several
   * ids are absent, the earliest in field order, starting with address, is reported.
   */
  @NonNull
  public static ItemMyTicketsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // Resource ids use snake_case while fields use camelCase, so bt_detail backs btDetail;
      // startTime is the one id already in camelCase.
      id = R.id.bt_detail;
      TextView btDetail = ViewBindings.findChildViewById(rootView, id);
      if (btDetail == null) {
        break missingId;
      }

      id = R.id.bt_look;
      TextView btLook = ViewBindings.findChildViewById(rootView, id);
      if (btLook == null) {
        break missingId;
      }

      id = R.id.bt_sell;
      TextView btSell = ViewBindings.findChildViewById(rootView, id);
      if (btSell == null) {
        break missingId;
      }

      // Example: if both iv_status and money are absent, the break here leaves id at
      // R.id.iv_status and the money lookup never runs, so the message names iv_status only.
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The last lookup; once it succeeds, nothing else can break out of the block.
      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ItemMyTicketsBinding((LinearLayout) rootView, address, btDetail, btLook, btSell,
          ivStatus, money, startTime, title, tvCode);
    }
    // Turns the saved int id back into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

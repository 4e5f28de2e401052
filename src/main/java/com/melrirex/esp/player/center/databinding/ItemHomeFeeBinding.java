/*
 * Gives typed access to the eight TextViews of an item_home_fee row under a ConstraintLayout root.
 * Both inflate methods end in bind, which looks the eight views up by id in field order and calls
 * the private constructor only when every one is found. A missing view stops the lookups at once
 * and turns into an exception naming its id, so a returned binding has no null fields and all of
 * them point into the tree that getRoot returns.
 */
package com.melrirex.esp.player.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;

/**
 * Typed handles to the eight views of item_home_fee, all required, under a ConstraintLayout root.
 */
public final class ItemHomeFeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView saleNum;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvStatus;

  /**
   * tvStatus1 is bound to the separate id tv_status1, so the layout must contain both tv_status
   * and tv_status1.
   */
  @NonNull
  public final TextView tvStatus1;

  /**
   * Private; all eight TextView parameters share one type, so only the argument order in bind's
   * call keeps each view in its matching field.
   */
  private ItemHomeFeeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView money, @NonNull TextView saleNum, @NonNull TextView startTime,
      @NonNull TextView title, @NonNull TextView tvBuy, @NonNull TextView tvStatus,
      @NonNull TextView tvStatus1) {
    this.rootView = rootView;
    this.address = address;
    this.money = money;
    this.saleNum = saleNum;
    this.startTime = startTime;
    this.title = title;
    this.tvBuy = tvBuy;
    this.tvStatus = tvStatus;
    this.tvStatus1 = tvStatus1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_* attributes are dropped.
   */
  @NonNull
  public static ItemHomeFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, so the caller places getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For list rows, pass the parent with attachToParent false. The row then gets the parent's
    // LayoutParams while the list adds it itself.
    View root = inflater.inflate(R.layout.item_home_fee, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      // Happens before bind, so a missing view throws with the row already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be the ConstraintLayout root of item_home_fee for the cast below. When several
   * ids are absent, the earliest in field order, starting with address, is reported.
   */
  @NonNull
  public static ItemHomeFeeBinding bind(@NonNull View rootView) {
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

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      // This id and startTime are spelled in camelCase in the layout, unlike tv_buy and tv_status,
      // and the field names match them directly.
      id = R.id.saleNum;
      TextView saleNum = ViewBindings.findChildViewById(rootView, id);
      if (saleNum == null) {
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

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status1;
      TextView tvStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus1 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ItemHomeFeeBinding((ConstraintLayout) rootView, address, money, saleNum, startTime,
          title, tvBuy, tvStatus, tvStatus1);
    }
    // A row lacking startTime and title reports startTime, because the fourth lookup breaks before
    // the fifth runs.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the qualified name, for example one ending in :id/tv_status1 when only
    // that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_myself layout so callers can reach them
 * without repeated lookups. An instance comes either from one of the two inflate methods, which
 * both end in bind, or from calling bind directly on a view tree inflated elsewhere. bind looks up
 * the sixteen child views by resource id one after another and passes them with the root to the
 * private constructor only when every lookup succeeds. Every field is final and points into the
 * same hierarchy that getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;

/**
 * Typed handles to the views of fragment_myself, whose root is a ConstraintLayout. The local for
 * the view with id "id" is named id_ in bind, since id there holds the resource id; all sixteen
 * views are required.
 */
public final class FragmentMyselfBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its ConstraintLayout type
   * instead of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btLogout;

  @NonNull
  public final ImageView head;

  @NonNull
  public final TextView id;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llJoin;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llSafe;

  @NonNull
  public final LinearLayout llSet;

  @NonNull
  public final LinearLayout llTickets;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to build an instance; it stores the references without checks
   * because bind has already rejected any null.
   */
  private FragmentMyselfBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btLogout,
      @NonNull ImageView head, @NonNull TextView id, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llBank, @NonNull LinearLayout llCard, @NonNull LinearLayout llGift,
      @NonNull LinearLayout llJoin, @NonNull LinearLayout llOrder, @NonNull LinearLayout llSafe,
      @NonNull LinearLayout llSet, @NonNull LinearLayout llTickets, @NonNull TextView name,
      @NonNull TextView tvCopy, @NonNull TextView tvMoney, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btLogout = btLogout;
    this.head = head;
    this.id = id;
    this.llAddress = llAddress;
    this.llBank = llBank;
    this.llCard = llCard;
    this.llGift = llGift;
    this.llJoin = llJoin;
    this.llOrder = llOrder;
    this.llSafe = llSafe;
    this.llSet = llSet;
    this.llTickets = llTickets;
    this.name = name;
    this.tvCopy = tvCopy;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was handed to bind, so it is the live root of the bound views,
    // not a copy.
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not applied.
   */
  @NonNull
  public static FragmentMyselfBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned view is attached to nothing, so the caller has to add getRoot() to a container
    // or use it as a content view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attachment is decided by attachToParent below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_myself, parent, false);
    // addView runs before bind, so if bind then throws for a missing view, the root has already
    // been added to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout and the layout's root, otherwise the cast below throws.
   * The first missing view in field order, starting with btLogout, is the one reported.
   */
  @NonNull
  public static FragmentMyselfBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A labeled block lets every failed lookup leave with a single break that skips the return,
    // with id still holding the resource id that was not found.
    missingId: {
      id = R.id.bt_logout;
      // findChildViewById searches the views below rootView; if a view with this id exists but is
      // not a TextView, the assignment throws ClassCastException instead of reaching the
      // missing-view message.
      TextView btLogout = ViewBindings.findChildViewById(rootView, id);
      if (btLogout == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.id;
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_bank;
      LinearLayout llBank = ViewBindings.findChildViewById(rootView, id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.ll_join;
      LinearLayout llJoin = ViewBindings.findChildViewById(rootView, id);
      if (llJoin == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_safe;
      LinearLayout llSafe = ViewBindings.findChildViewById(rootView, id);
      if (llSafe == null) {
        break missingId;
      }

      id = R.id.ll_set;
      LinearLayout llSet = ViewBindings.findChildViewById(rootView, id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.ll_tickets;
      LinearLayout llTickets = ViewBindings.findChildViewById(rootView, id);
      if (llTickets == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Nine of the arguments are LinearLayouts, so the compiler would accept them in any order;
      // their order, llAddress through llTickets, has to match the constructor's parameters by
      // hand.
      return new FragmentMyselfBinding((ConstraintLayout) rootView, btLogout, head, id_, llAddress,
          llBank, llCard, llGift, llJoin, llOrder, llSafe, llSet, llTickets, name, tvCopy, tvMoney,
          tvTime);
    }
    // getResourceName gives the qualified name in the form package:id/entry, so a layout lacking
    // tv_time yields a message ending in :id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get a binding with a null field, which is what lets every
    // field be marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

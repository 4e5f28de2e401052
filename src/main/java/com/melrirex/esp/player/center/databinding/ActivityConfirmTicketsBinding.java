/*
 * Binds one inflated activity_confirm_tickets tree to typed references for its root and twenty-two
 * child views. These are nine TextViews, eight ImageViews, a RecyclerView, three ConstraintLayouts
 * and one LinearLayout. Either inflate overload builds the tree and passes it to bind, which looks
 * up each child by ID in turn. bind calls the private constructor only when every lookup succeeds,
 * so a built binding holds no null views. The class keeps only these final references, so any
 * choice made among the ll_ali, ll_bank and ll_vx rows, or among the select images, has to be
 * tracked by the caller.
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

public final class ActivityConfirmTicketsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; typed ConstraintLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actualAmount;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView btBuy;

  @NonNull
  public final TextView btEdit;

  @NonNull
  public final TextView eventBonus;

  @NonNull
  public final ImageView ivAl;

  @NonNull
  public final ImageView ivBank;

  /**
   * Four ImageViews with select in their IDs are bound separately; the binding does not link them
   * to each other or to the containers, so updating them together is the caller's job.
   */
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivSelectAli;

  @NonNull
  public final ImageView ivSelectBank;

  @NonNull
  public final ImageView ivSelectVx;

  @NonNull
  public final ImageView ivVx;

  @NonNull
  public final ConstraintLayout llAli;

  @NonNull
  public final ConstraintLayout llBank;

  /**
   * The only LinearLayout among the containers; ll_ali, ll_bank and ll_vx are bound as
   * ConstraintLayouts, so each layout entry must match its declared class.
   */
  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final ConstraintLayout llVx;

  @NonNull
  public final TextView realPay;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Private so instances come only from bind, which calls it only after all twenty-two lookups
   * have returned a view; it stores the references without copying or checking them.
   */
  private ActivityConfirmTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actualAmount, @NonNull TextView address, @NonNull TextView amount,
      @NonNull ImageView btBack, @NonNull TextView btBuy, @NonNull TextView btEdit,
      @NonNull TextView eventBonus, @NonNull ImageView ivAl, @NonNull ImageView ivBank,
      @NonNull ImageView ivSelect, @NonNull ImageView ivSelectAli, @NonNull ImageView ivSelectBank,
      @NonNull ImageView ivSelectVx, @NonNull ImageView ivVx, @NonNull ConstraintLayout llAli,
      @NonNull ConstraintLayout llBank, @NonNull LinearLayout llPay, @NonNull ConstraintLayout llVx,
      @NonNull TextView realPay, @NonNull RecyclerView rv, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actualAmount = actualAmount;
    this.address = address;
    this.amount = amount;
    this.btBack = btBack;
    this.btBuy = btBuy;
    this.btEdit = btEdit;
    this.eventBonus = eventBonus;
    this.ivAl = ivAl;
    this.ivBank = ivBank;
    this.ivSelect = ivSelect;
    this.ivSelectAli = ivSelectAli;
    this.ivSelectBank = ivSelectBank;
    this.ivSelectVx = ivSelectVx;
    this.ivVx = ivVx;
    this.llAli = llAli;
    this.llBank = llBank;
    this.llPay = llPay;
    this.llVx = llVx;
    this.realPay = realPay;
    this.rv = rv;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and the caller must attach
   * it to a hierarchy itself.
   */
  @NonNull
  public static ActivityConfirmTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent because addView is called on it; with false the
   * parent only supplies layout params during inflation.
   */
  @NonNull
  public static ActivityConfirmTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, since LayoutInflater would otherwise return the
    // parent; this keeps root as the layout's own top view for bind.
    View root = inflater.inflate(R.layout.activity_confirm_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A child with a listed ID but a different class raises ClassCastException at its assignment
   * instead of breaking out, and a root that is not a ConstraintLayout fails at the final cast
   * after every lookup has passed.
   */
  @NonNull
  public static ActivityConfirmTicketsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.actualAmount;
      TextView actualAmount = ViewBindings.findChildViewById(rootView, id);
      if (actualAmount == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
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

      id = R.id.bt_edit;
      TextView btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.eventBonus;
      TextView eventBonus = ViewBindings.findChildViewById(rootView, id);
      if (eventBonus == null) {
        break missingId;
      }

      id = R.id.iv_al;
      ImageView ivAl = ViewBindings.findChildViewById(rootView, id);
      if (ivAl == null) {
        break missingId;
      }

      id = R.id.iv_bank;
      ImageView ivBank = ViewBindings.findChildViewById(rootView, id);
      if (ivBank == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_select_ali;
      ImageView ivSelectAli = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAli == null) {
        break missingId;
      }

      id = R.id.iv_select_bank;
      ImageView ivSelectBank = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectBank == null) {
        break missingId;
      }

      id = R.id.iv_select_vx;
      ImageView ivSelectVx = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectVx == null) {
        break missingId;
      }

      id = R.id.iv_vx;
      ImageView ivVx = ViewBindings.findChildViewById(rootView, id);
      if (ivVx == null) {
        break missingId;
      }

      id = R.id.ll_ali;
      ConstraintLayout llAli = ViewBindings.findChildViewById(rootView, id);
      if (llAli == null) {
        break missingId;
      }

      id = R.id.ll_bank;
      ConstraintLayout llBank = ViewBindings.findChildViewById(rootView, id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_vx;
      ConstraintLayout llVx = ViewBindings.findChildViewById(rootView, id);
      if (llVx == null) {
        break missingId;
      }

      id = R.id.realPay;
      TextView realPay = ViewBindings.findChildViewById(rootView, id);
      if (realPay == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the argument order must match the
      // constructor's parameter list, because several neighbouring parameters share a type and a
      // swap would still compile.
      return new ActivityConfirmTicketsBinding((ConstraintLayout) rootView, actualAmount, address,
          amount, btBack, btBuy, btEdit, eventBonus, ivAl, ivBank, ivSelect, ivSelectAli,
          ivSelectBank, ivSelectVx, ivVx, llAli, llBank, llPay, llVx, realPay, rv, time, title);
    }
    // id still holds the lookup that failed, so if both iv_vx and title were missing, only iv_vx
    // is reported, because its check comes first and ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

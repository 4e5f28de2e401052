/*
 * Binds activity_log_off, a ConstraintLayout root with seven required children: bt_back,
 * bt_unRegister, iv_top, ll_content, ll_top, tv_tip and tv_tips. The inflate overloads build the
 * tree and pass it to bind, which finds each child by ID and only then calls the private
 * constructor. So every field of a returned binding is non-null and lives in the tree that getRoot
 * returns.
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

public final class ActivityLogOffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView btUnRegister;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ConstraintLayout llTop;

  /**
   * tvTip and tvTips are separate views with separate IDs, tv_tip and tv_tips, and bind checks
   * each one on its own.
   */
  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTips;

  private ActivityLogOffBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btBack,
      @NonNull TextView btUnRegister, @NonNull ImageView ivTop, @NonNull LinearLayout llContent,
      @NonNull ConstraintLayout llTop, @NonNull TextView tvTip, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btUnRegister = btUnRegister;
    this.ivTop = ivTop;
    this.llContent = llContent;
    this.llTop = llTop;
    this.tvTip = tvTip;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the root's LayoutParams. It must be non-null when attachToParent is true,
   * because addView is then called on it.
   */
  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_log_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent ID. For example, with iv_top missing,
   * btBack and btUnRegister are found, id holds R.id.iv_top at the break, and the message names
   * iv_top.
   */
  @NonNull
  public static ActivityLogOffBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out so its ID is reported.
    int id;
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      // The ID keeps its mixed case, bt_unRegister; resource names are case-sensitive, so a view
      // with ID bt_unregister would not match this lookup.
      id = R.id.bt_unRegister;
      TextView btUnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btUnRegister == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even after all seven
      // children were found.
      return new ActivityLogOffBinding((ConstraintLayout) rootView, btBack, btUnRegister, ivTop,
          llContent, llTop, tvTip, tvTips);
    }
    // Converts the failing numeric ID into its resource name so the exception message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

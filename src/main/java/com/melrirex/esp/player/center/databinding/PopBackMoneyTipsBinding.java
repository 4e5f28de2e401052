/*
 * Binds the pop_back_money_tips layout: a ConstraintLayout root holding TextViews, an ImageView, a
 * LinearLayout and a RecyclerView. The inflate overloads build the tree and hand it to bind. bind
 * resolves all eight children before constructing the binding, so a binding is never created with
 * a missing child. The class sets no content or listeners and only exposes the views.
 */
package com.melrirex.esp.player.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;

public final class PopBackMoneyTipsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView btCancel;

  public final TextView btSure;

  public final ImageView dismiss;

  public final LinearLayout llBt;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set by this class.
   */
  public final RecyclerView rvMean;

  public final TextView title;

  public final TextView top;

  public final TextView tvMsg;

  /**
   * Arguments arrive in the same order as the lookups in bind.
   */
  private PopBackMoneyTipsBinding(ConstraintLayout rootView, TextView btCancel, TextView btSure,
      ImageView dismiss, LinearLayout llBt, RecyclerView rvMean, TextView title, TextView top,
      TextView tvMsg) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSure = btSure;
    this.dismiss = dismiss;
    this.llBt = llBt;
    this.rvMean = rvMean;
    this.title = title;
    this.top = top;
    this.tvMsg = tvMsg;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for inflating without a container.
   */
  public static PopBackMoneyTipsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopBackMoneyTipsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; addView below attaches only on request, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_back_money_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block is a single exit for every failed lookup, so one throw site covers all eight
   * IDs.
   */
  public static PopBackMoneyTipsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bt_cancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      TextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.ll_bt;
      LinearLayout llBt = ViewBindings.findChildViewById(rootView, id);
      if (llBt == null) {
        break missingId;
      }

      id = R.id.rv_mean;
      RecyclerView rvMean = ViewBindings.findChildViewById(rootView, id);
      if (rvMean == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast assumes the root of the passed tree is a ConstraintLayout.
      return new PopBackMoneyTipsBinding((ConstraintLayout) rootView, btCancel, btSure, dismiss,
          llBt, rvMean, title, top, tvMsg);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, such as the
    // entry for tv_msg when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout of the ticket list screen: a back button, an agreement image and text, a bottom
 * container, a SmartRefreshLayout and a RecyclerView. inflate creates the layout and passes its
 * root to bind. bind resolves six ids in a fixed order and returns a binding whose final fields
 * never change, or throws with the first id that has no view.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_my_tickets_list with six required child views under a LinearLayout root.
 */
public final class ActivityMyTicketsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBack;

  /**
   * This field is declared as an ImageView, so the view under cb_agreement must be an ImageView or
   * a subclass of it.
   */
  @NonNull
  public final ImageView cbAgreement;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAgreement;

  /**
   * This is called only from bind, after all six lookups succeed.
   */
  private ActivityMyTicketsListBinding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
      @NonNull ImageView cbAgreement, @NonNull LinearLayout llBottom,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.cbAgreement = cbAgreement;
    this.llBottom = llBottom;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTicketsListBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent, so no layout params are built here from the root's XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTicketsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that the inflated root, not the parent, reaches bind. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_tickets_list, parent, false);
    if (attachToParent) {
      // parent receives the root at the end of its children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTicketsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      // Because id is set before this lookup, a missing cb_agreement leaves id at
      // R.id.cb_agreement for the message below.
      ImageView cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // refreshLayout must be a SmartRefreshLayout from the scwang library. The lookup order puts
      // it after ll_bottom, so when both are absent ll_bottom is reported.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMyTicketsListBinding((LinearLayout) rootView, btBack, cbAgreement,
          llBottom, refreshLayout, rv, tvAgreement);
    }
    // The full resource name, ending in id/ and the entry, is used so that the message points
    // straight to the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

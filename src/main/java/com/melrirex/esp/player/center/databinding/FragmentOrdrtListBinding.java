/*
 * Gives typed access to the four views of fragment_ordrt_list: a TextView with id bt_go, the
 * empty-state container, the refresh layout and the list. Both inflate methods delegate to bind,
 * which looks the four views up by id in field order and constructs the binding only when all of
 * them are present. A missing one ends in an exception naming it, and no partial binding is ever
 * returned.
 */
package com.melrirex.esp.player.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed handles to the views of fragment_ordrt_list, whose root is a ConstraintLayout. The four
 * views, including the empty view's button, are all required.
 */
public final class FragmentOrdrtListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView, so the bt_go element may be a TextView or any subclass of it such as Button; other
   * view classes fail the cast in bind.
   */
  @NonNull
  public final TextView btGo;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private and fed only by bind, which guarantees every argument is non-null.
   */
  private FragmentOrdrtListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btGo,
      @NonNull LinearLayout llEmpty, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btGo = btGo;
    this.llEmpty = llEmpty;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not applied.
   */
  @NonNull
  public static FragmentOrdrtListBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must add getRoot() to a container itself, since nothing is attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdrtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attachment is decided by attachToParent below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_ordrt_list, parent, false);
    // Attaching happens before bind, so a bind failure leaves the root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout and the layout's root, otherwise the cast below throws.
   * The first missing view in field order, starting with btGo, is the one reported.
   */
  @NonNull
  public static FragmentOrdrtListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each break leaves id set to the lookup that failed, which is what the message below relies
    // on.
    missingId: {
      id = R.id.bt_go;
      TextView btGo = ViewBindings.findChildViewById(rootView, id);
      if (btGo == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // For example, a layout that has bt_go and ll_empty but no refreshLayout breaks at the third
      // lookup, and the message names refreshLayout even if rv is absent too.
      return new FragmentOrdrtListBinding((ConstraintLayout) rootView, btGo, llEmpty, refreshLayout,
          rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

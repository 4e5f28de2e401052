/*
 * Binds the activity_service layout to typed fields. inflate builds the tree, and bind finds its
 * four views with ids in order and stops at the first missing one. The private constructor then
 * keeps them together with the ConstraintLayout root.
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

public final class ActivityServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btSure;

  @NonNull
  public final TextView content;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, so all four views passed here were found.
   */
  private ActivityServiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btSure,
      @NonNull TextView content, @NonNull ConstraintLayout llTop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.content = content;
    this.llTop = llTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if content is absent, the break comes after bt_sure succeeds, and id still
    // holds R.id.content for the message below.
    missingId: {
      id = R.id.bt_sure;
      TextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unchecked cast; the layout's top element must be a ConstraintLayout.
      return new ActivityServiceBinding((ConstraintLayout) rootView, btSure, content, llTop,
          tvTitle);
    }
    // Skipped whenever the block returns, so it runs only when a view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

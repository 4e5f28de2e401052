/*
 * Binds the activity_h5 layout, whose LinearLayout root must contain four views: a back ImageView,
 * a LinearLayout with ID content, a ConstraintLayout ll_top and a title TextView. inflate builds
 * the tree and passes it to bind, which looks up each view before the private constructor stores
 * it, so a returned binding always holds all four.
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

public final class ActivityH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final TextView title;

  private ActivityH5Binding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
      @NonNull LinearLayout content, @NonNull ConstraintLayout llTop, @NonNull TextView title) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.content = content;
    this.llTop = llTop;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for LayoutParams unless attachToParent is true, in which case it must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent ID, in the order bt_back, content, ll_top,
   * title; for example, a tree that lacks only title passes three lookups and then reports title.
   */
  @NonNull
  public static ActivityH5Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out so its ID is reported.
    int id;
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if rootView is of any other type, even
      // when all four children exist.
      return new ActivityH5Binding((LinearLayout) rootView, btBack, content, llTop, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pop_bottom_edit_address layout, a ConstraintLayout root with two RecyclerViews, an
 * ImageView and two TextViews. Both inflate overloads end in bind. bind succeeds only when all
 * five IDs resolve and otherwise throws for the first missing one, so no field is ever null.
 */
package com.melrirex.esp.player.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;

public final class PopBottomEditAddressBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView dismiss;

  /**
   * rvContent and rvTitle are separate views found under rv_content and rv_title; neither is
   * configured here.
   */
  public final RecyclerView rvContent;

  public final RecyclerView rvTitle;

  public final TextView title;

  public final TextView tvSure;

  /**
   * Parameters follow bind's lookup order: dismiss, rv_content, rv_title, title, tv_sure.
   */
  private PopBottomEditAddressBinding(ConstraintLayout rootView, ImageView dismiss,
      RecyclerView rvContent, RecyclerView rvTitle, TextView title, TextView tvSure) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.rvContent = rvContent;
    this.rvTitle = rvTitle;
    this.title = title;
    this.tvSure = tvSure;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without a container to attach to.
   */
  public static PopBottomEditAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopBottomEditAddressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView so the inflater returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.pop_bottom_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is guarded separately; for a tree lacking both rv_title and tv_sure, the exception
   * names rv_title.
   */
  public static PopBottomEditAddressBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RecyclerView rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only after every check has passed.
      return new PopBottomEditAddressBinding((ConstraintLayout) rootView, dismiss, rvContent,
          rvTitle, title, tvSure);
    }
    // The message text is fixed, with the resource name of the missing view appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

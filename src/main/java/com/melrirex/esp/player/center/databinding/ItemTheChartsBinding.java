/*
 * Binds the item_the_charts layout, rooted at a ConstraintLayout, to fields for one ImageView and
 * three TextViews. inflate creates the view tree and delegates to bind, which checks each child
 * and throws naming the first missing one.
 */
package com.melrirex.esp.player.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;

public final class ItemTheChartsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind requires the layout root to be one.
   */
  private final ConstraintLayout rootView;

  public final ImageView img;

  public final TextView name;

  public final TextView rank;

  public final TextView score;

  private ItemTheChartsBinding(ConstraintLayout rootView, ImageView img, TextView name,
      TextView rank, TextView score) {
    this.rootView = rootView;
    this.img = img;
    this.name = name;
    this.rank = rank;
    this.score = score;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemTheChartsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTheChartsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root instead of the parent.
    View root = inflater.inflate(R.layout.item_the_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup runs img, name, rank, score; if both rank and score are missing, the error names rank
   * because it is checked first.
   */
  public static ItemTheChartsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      return new ItemTheChartsBinding((ConstraintLayout) rootView, img, name, rank, score);
    }
    // Only reached through a break, so id has always been assigned by the time it is used here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

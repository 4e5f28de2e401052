/*
 * Gives typed access to the four views of an item_exchange row, three TextViews and one ImageView.
 * Both inflate methods finish in bind, which looks the views up by id in field order and builds
 * the binding only if all are present, throwing with the first missing id's name otherwise. Fields
 * are final, so a binding always refers to the one row it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;

/**
 * Typed handles to the four views of item_exchange, all required, under a LinearLayout root.
 */
public final class ItemExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btBuy is a TextView, so the bt_buy element may be a Button or other TextView subclass, but any
   * other class fails the cast in bind.
   */
  @NonNull
  public final TextView btBuy;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView num;

  /**
   * Private; bind is its only caller and passes the views in the same order as the fields.
   */
  private ItemExchangeBinding(@NonNull LinearLayout rootView, @NonNull TextView btBuy,
      @NonNull TextView content, @NonNull ImageView img, @NonNull TextView num) {
    this.rootView = rootView;
    this.btBuy = btBuy;
    this.content = content;
    this.img = img;
    this.num = num;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_* attributes are dropped.
   */
  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached; the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For list rows, pass the parent with attachToParent false. The row then gets the parent's
    // LayoutParams while the list adds it itself.
    View root = inflater.inflate(R.layout.item_exchange, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      // Done before bind, so if a view is missing the exception comes after the row is already in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be the LinearLayout root of item_exchange for the cast below. When several ids
   * are absent, the earliest in field order, starting with btBuy, is reported.
   */
  @NonNull
  public static ItemExchangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.bt_buy;
      TextView btBuy = ViewBindings.findChildViewById(rootView, id);
      if (btBuy == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new ItemExchangeBinding((LinearLayout) rootView, btBuy, content, img, num);
    }
    // If the row lacks content, id is R.id.content here and the message ends in :id/content, even
    // when img and num are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

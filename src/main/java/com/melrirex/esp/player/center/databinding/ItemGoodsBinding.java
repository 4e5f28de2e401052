/*
 * Gives typed access to the three views of an item_goods row, two TextViews and an ImageView. The
 * inflate methods hand the new view to bind, which finds each view by id in field order and
 * constructs the binding only when all three exist; a missing view ends in an exception naming it
 * instead of a binding with a null field.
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
 * Typed handles to the three views of item_goods, all required, under a LinearLayout root.
 */
public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView money;

  /**
   * Private; reached only from bind once all three lookups have returned non-null views.
   */
  private ItemGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView img, @NonNull TextView money) {
    this.rootView = rootView;
    this.content = content;
    this.img = img;
    this.money = money;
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
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Attaches nothing, so the caller is responsible for placing getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For list rows, pass the parent with attachToParent false. The row then gets the parent's
    // LayoutParams while the list adds it itself.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      // Adding happens before bind, so a missing view throws after the row is already inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be the LinearLayout root of item_goods for the cast below. When several ids are
   * absent, the earliest in field order, starting with content, is reported.
   */
  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img;
      // An element with id img that is not an ImageView makes this assignment throw
      // ClassCastException rather than reaching the missing-view message.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new ItemGoodsBinding((LinearLayout) rootView, content, img, money);
    }
    // With only money missing, both earlier lookups pass and id is R.id.money, so the message ends
    // in :id/money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Provides typed references into the item_notice_info layout, whose LinearLayout root holds the
 * text views desc, time and title and the ImageView img. inflate produces the tree and calls bind.
 * bind fetches the four children in alphabetical order and stops at the first that cannot be
 * found. Only when all four exist does it build the binding through the private constructor.
 * getRoot returns the same root that was passed to bind.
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
 * Typed handles to the four views of item_notice_info, all required, under a LinearLayout root.
 */
public final class ItemNoticeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * Looked up by the same R.id.img as in the item_image binding; findChildViewById searches only
   * under the given root, so each binding gets the view of its own layout.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemNoticeInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull ImageView img, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.img = img;
    this.time = time;
    this.title = title;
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
  public static ItemNoticeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For list rows, pass the parent with attachToParent false. The row then gets the parent's
    // LayoutParams while the list adds it itself.
    View root = inflater.inflate(R.layout.item_notice_info, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      // parent receives the row before bind checks it, so a failing bind leaves the row attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be the LinearLayout root of item_notice_info for the cast below. When several
   * ids are absent, the earliest in field order, starting with desc, is reported.
   */
  @NonNull
  public static ItemNoticeInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // Reached only once desc is found; if desc and img are both absent, the message names desc.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new ItemNoticeInfoBinding((LinearLayout) rootView, desc, img, time, title);
    }
    // id holds whichever lookup broke out, so this converts it to its package-qualified resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pop_bottom_address_tips layout, a ConstraintLayout root with three TextViews and an
 * ImageView. bind checks btSure, dismiss, etName and title in that order and either returns the
 * binding or throws naming the first absent ID.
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

public final class PopBottomAddressTipsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView btSure;

  public final ImageView dismiss;

  /**
   * Typed as TextView, so bind accepts any TextView, including a subclass, under the et_name ID.
   */
  public final TextView etName;

  public final TextView title;

  private PopBottomAddressTipsBinding(ConstraintLayout rootView, TextView btSure, ImageView dismiss,
      TextView etName, TextView title) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.dismiss = dismiss;
    this.etName = etName;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching.
   */
  public static PopBottomAddressTipsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The returned binding's root is the inflated layout even when that layout was added to parent.
   */
  public static PopBottomAddressTipsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_bottom_address_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is written before each lookup so that, at the break, it names the view that was not found.
   */
  public static PopBottomAddressTipsBinding bind(View rootView) {
    int id;
    missingId: {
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

      id = R.id.et_name;
      TextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopBottomAddressTipsBinding((ConstraintLayout) rootView, btSure, dismiss, etName,
          title);
    }
    // Uses the root's resources to name the ID, so the message shows a name such as title instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the pop_bottom_entrants layout: its ConstraintLayout root
 * plus an edit text, a dismiss image, a RecyclerView and a title. Both inflate methods end in
 * bind, and bind can also take a root inflated elsewhere. bind finds each child by id in a fixed
 * order and builds the instance only when all four exist; otherwise it throws, naming the first id
 * it missed.
 */
package com.melrirex.esp.player.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;

public final class PopBottomEntrantsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btEdit;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind after all lookups have passed.
   */
  private PopBottomEntrantsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btEdit,
      @NonNull ImageView dismiss, @NonNull RecyclerView rv, @NonNull TextView title) {
    this.rootView = rootView;
    this.btEdit = btEdit;
    this.dismiss = dismiss;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBottomEntrantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBottomEntrantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it, while false makes the
    // call return the layout root rather than the parent. Attaching is then done by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_bottom_entrants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBottomEntrantsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_edit;
      TextView btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopBottomEntrantsBinding((ConstraintLayout) rootView, btEdit, dismiss, rv, title);
    }
    // id still holds the failed lookup, so if bt_edit is found but dismiss is not, the message
    // names the dismiss resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

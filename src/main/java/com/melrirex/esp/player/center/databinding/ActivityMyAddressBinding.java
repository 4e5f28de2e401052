/*
 * Binds the layout of the address list screen: the add and back buttons, an empty-state container
 * and a RecyclerView. inflate creates the layout and hands its root to bind. bind resolves the
 * four ids in order and returns an immutable binding, or throws on the first id that has no view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;

/**
 * Binding for activity_my_address with four required child views under a LinearLayout root.
 */
public final class ActivityMyAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btAdd;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rv;

  /**
   * Every parameter is non-null by the time this runs, because bind breaks out before construction
   * on any failed lookup.
   */
  private ActivityMyAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView btAdd,
      @NonNull ImageView btBack, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btBack = btBack;
    this.llEmpty = llEmpty;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that the inflated root, not the parent, reaches bind. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_address, parent, false);
    if (attachToParent) {
      // The view joins parent only after inflation, with the layout params the inflater built from
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bt_add;
      // The declared type TextView is checked on assignment, so a view of another type under
      // bt_add throws ClassCastException instead of taking the break.
      TextView btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv;
      // rv is looked up last, so the error names rv only when the other three views were all
      // found.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMyAddressBinding((LinearLayout) rootView, btAdd, btBack, llEmpty, rv);
    }
    // id here is the last one assigned, which is the lookup that failed; when ll_empty is missing,
    // the name looks like package:id/ll_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

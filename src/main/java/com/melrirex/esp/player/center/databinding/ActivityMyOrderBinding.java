/*
 * Binds the layout of the order screen: a back button, a material TabLayout and a
 * NoScrollViewPager under a LinearLayout root. inflate inflates the layout and optionally attaches
 * it. bind then resolves the three ids in order and builds the binding, or throws with the name of
 * the first id that has no view.
 */
package com.melrirex.esp.player.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;
import com.melrirex.esp.player.center.custom.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_my_order: the back button, the status tabs and the pager they drive.
 */
public final class ActivityMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final NoScrollViewPager content;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The fields take these references once and are final, so the binding always points at the views
   * of the root that was handed to bind.
   */
  private ActivityMyOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
      @NonNull NoScrollViewPager content, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.content = content;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that the inflated root, not the parent, reaches bind. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bt_back;
      // bt_back is looked up first; if it and tabLayout are both absent, only bt_back is named.
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.content;
      NoScrollViewPager content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // This view must be a TabLayout from the material library, and the view under content above
      // must be the custom NoScrollViewPager.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMyOrderBinding((LinearLayout) rootView, btBack, content, tabLayout);
    }
    // This runs only after a break, when id is the resource of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_shopping layout, whose root is a CoordinatorLayout, exposing four views: a
 * banner, a NoScrollViewPager, a TabLayout and a TextView. Inflation goes through inflate, which
 * hands the root to bind. bind looks up each view in turn and constructs the binding only if all
 * four exist; otherwise it throws, naming the first missing one.
 */
package com.melrirex.esp.player.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;
import com.melrirex.esp.player.center.custom.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public final class FragmentShoppingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final NoScrollViewPager content;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView voucher;

  private FragmentShoppingBinding(@NonNull CoordinatorLayout rootView, @NonNull Banner banner,
      @NonNull NoScrollViewPager content, @NonNull TabLayout tabLayout, @NonNull TextView voucher) {
    this.rootView = rootView;
    this.banner = banner;
    this.content = content;
    this.tabLayout = tabLayout;
    this.voucher = voucher;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root as CoordinatorLayout, so no cast is needed for its methods.
    return rootView;
  }

  @NonNull
  public static FragmentShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root; attaching happens
    // below only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id records the lookup in progress, so the exception after a break names the view that
    // failed.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.content;
      NoScrollViewPager content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // For example, if tabLayout is absent, the exception names it and voucher is never searched.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.voucher;
      TextView voucher = ViewBindings.findChildViewById(rootView, id);
      if (voucher == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentShoppingBinding((CoordinatorLayout) rootView, banner, content, tabLayout,
          voucher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

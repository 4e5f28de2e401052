/*
 * Binds the activity_set_bank layout, whose root is a LinearLayout, to an ImageView, a
 * NoScrollViewPager and a material TabLayout. inflate creates the tree, and bind looks up the
 * three ids in order. It throws on the first one that is absent; otherwise the private constructor
 * stores them.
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

public final class ActivitySetBankBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots of the other layouts here, this root is a LinearLayout, and
   * getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final NoScrollViewPager content;

  @NonNull
  public final TabLayout tabLayout;

  private ActivitySetBankBinding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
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
  public static ActivitySetBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.content;
      // Bound as the NoScrollViewPager from the app's custom package. A view with this id of
      // another type gives a ClassCastException.
      NoScrollViewPager content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element and throws ClassCastException otherwise.
      return new ActivitySetBankBinding((LinearLayout) rootView, btBack, content, tabLayout);
    }
    // Reached only after a break; the message names the id from the step that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the main screen's layout. inflate builds the layout and optionally attaches it; bind then
 * finds the bottom bar and the pager by id and returns a binding, or throws naming the first id it
 * did not find. Both views are the custom classes BottomBarLayout and NoScrollViewPager, so the
 * layout must declare those exact types at these ids.
 */
package com.melrirex.esp.player.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;
import com.melrirex.esp.player.center.custom.BottomBarLayout;
import com.melrirex.esp.player.center.custom.NoScrollViewPager;

/**
 * Binding for activity_main: the page pager above the bottom tab bar, both required.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomBarLayout bottomLayout;

  @NonNull
  public final NoScrollViewPager content;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull BottomBarLayout bottomLayout,
      @NonNull NoScrollViewPager content) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller decides where the root goes and with what layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that the inflated root, not the parent, reaches bind. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      // bottom_layout is checked first, so if both views are absent the error names it.
      BottomBarLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content;
      NoScrollViewPager content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, bottomLayout, content);
    }
    // This is reached only through a break, when id holds the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as one ending in id/content, rather than
    // the bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

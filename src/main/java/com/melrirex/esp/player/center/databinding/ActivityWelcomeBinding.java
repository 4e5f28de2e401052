/*
 * Turns the activity_welcome layout into one object holding its root and three typed child views.
 * Both inflate overloads end in bind, which looks up banner, finish and next by id under the root
 * and only then builds the binding, so every field is set and non-null once an instance exists. A
 * missing child stops construction with an exception naming that child's resource.
 */
package com.melrirex.esp.player.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;
import com.youth.banner.Banner;

/**
 * Binding for activity_welcome: the guide banner and its two buttons, all required.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView finish;

  @NonNull
  public final TextView next;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull TextView finish, @NonNull TextView next) {
    this.rootView = rootView;
    this.banner = banner;
    this.finish = finish;
    this.next = next;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no LayoutParams from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that the inflated root, not the parent, reaches bind. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // For example, if banner is found and finish is not, the block is left with id equal to
      // R.id.finish, so the report names finish.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, banner, finish, next);
    }
    // getResourceName gives the package:type/entry form, so the message names the view rather than
    // its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the four child views of the pop_center_agreement layout (two button texts, a content
 * LinearLayout and a title) under a ConstraintLayout root. inflate creates the layout and
 * delegates to bind; bind looks each view up by id and either returns a fully populated instance
 * or throws for the first id not found.
 */
package com.melrirex.esp.player.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;

public final class PopCenterAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btNo;

  @NonNull
  public final TextView btSure;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView title;

  /**
   * Private, so a PopCenterAgreementBinding exists only once bind has found all four views.
   */
  private PopCenterAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btNo,
      @NonNull TextView btSure, @NonNull LinearLayout content, @NonNull TextView title) {
    this.rootView = rootView;
    this.btNo = btNo;
    this.btSure = btSure;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCenterAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCenterAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches there, so root is the layout's
    // own root. addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_center_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCenterAgreementBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_no;
      TextView btNo = ViewBindings.findChildViewById(rootView, id);
      if (btNo == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      TextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout, matching the type getRoot
      // returns.
      return new PopCenterAgreementBinding((ConstraintLayout) rootView, btNo, btSure, content,
          title);
    }
    // Example: if bt_no and bt_sure are found but content is not, id holds R.id.content and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

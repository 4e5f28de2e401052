/*
 * Binds the ten child views of the pop_center_back layout under a ConstraintLayout root: two
 * button texts, content, title, top and message texts, a dismiss image, two LinearLayout
 * containers and a RecyclerView. Instances come only from bind, which both inflate overloads call
 * after inflating the layout; bind can also wrap a root obtained elsewhere. Lookups run in field
 * order and stop at the first absent id, which becomes the exception message, so a successful
 * result has every public field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;

public final class PopCenterBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btSure;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final LinearLayout llBt;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvMean;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView top;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private, and assigns each field once; the fields are final, so a binding keeps pointing at the
   * same views for its lifetime.
   */
  private PopCenterBackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btCancel,
      @NonNull TextView btSure, @NonNull TextView content, @NonNull ImageView dismiss,
      @NonNull LinearLayout llBt, @NonNull LinearLayout llContent, @NonNull RecyclerView rvMean,
      @NonNull TextView title, @NonNull TextView top, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSure = btSure;
    this.content = content;
    this.dismiss = dismiss;
    this.llBt = llBt;
    this.llContent = llContent;
    this.rvMean = rvMean;
    this.title = title;
    this.top = top;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout the binding was built from, narrowing ViewBinding's View
    // return type.
    return rootView;
  }

  @NonNull
  public static PopCenterBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so only the root is created and nothing is
    // added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCenterBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the layout root rather than the parent; attaching
    // happens by hand afterwards.
    View root = inflater.inflate(R.layout.pop_center_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCenterBackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      TextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.ll_bt;
      LinearLayout llBt = ViewBindings.findChildViewById(rootView, id);
      if (llBt == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_mean;
      RecyclerView rvMean = ViewBindings.findChildViewById(rootView, id);
      if (rvMean == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      // A view with this id that is not a TextView throws ClassCastException at the assignment
      // instead of reaching the break.
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new PopCenterBackBinding((ConstraintLayout) rootView, btCancel, btSure, content,
          dismiss, llBt, llContent, rvMean, title, top, tvMsg);
    }
    // For instance, if every lookup through title succeeds and top is absent, id is R.id.top when
    // this line runs and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

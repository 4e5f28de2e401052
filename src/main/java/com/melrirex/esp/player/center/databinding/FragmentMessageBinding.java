/*
 * Exposes the ten required views of fragment_message, whose root is a LinearLayout: a
 * NoScrollViewPager named content and three matching groups of LinearLayout, ImageView and
 * TextView. inflate builds the tree, optionally attaches it, and passes the new root to bind. bind
 * resolves content first and then each family in numeric order: images, then containers, then
 * texts. It creates the binding only once all ten exist; otherwise it throws naming the first
 * absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;
import com.melrirex.esp.player.center.custom.NoScrollViewPager;

/**
 * Typed handles to the views of fragment_message, whose root is a LinearLayout. Each of the three
 * top buttons llTop1 to llTop3 holds an image and a text; all ten views are required.
 */
public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as NoScrollViewPager, so the layout must declare that class or a subclass under the
   * content id, or the lookup assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager content;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  /**
   * The llTop, img and text fields share their numeric suffix; nothing in this class links them,
   * so pairing them is left to the calling code.
   */
  @NonNull
  public final LinearLayout llTop1;

  @NonNull
  public final LinearLayout llTop2;

  @NonNull
  public final LinearLayout llTop3;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull NoScrollViewPager content,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull LinearLayout llTop1, @NonNull LinearLayout llTop2, @NonNull LinearLayout llTop3,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3) {
    this.rootView = rootView;
    this.content = content;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.llTop1 = llTop1;
    this.llTop2 = llTop2;
    this.llTop3 = llTop3;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not applied.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attachment is decided by attachToParent below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // attachToParent true with a null parent throws NullPointerException here once the tree is
    // inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout and the layout's root, otherwise the cast below throws.
   * The first missing view in field order, starting with content, is the one reported.
   */
  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.content;
      // The search scans each child subtree of the root in order and returns the first match, so
      // deeply nested views are found and the root never matches itself.
      NoScrollViewPager content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.ll_top1;
      LinearLayout llTop1 = ViewBindings.findChildViewById(rootView, id);
      if (llTop1 == null) {
        break missingId;
      }

      id = R.id.ll_top2;
      LinearLayout llTop2 = ViewBindings.findChildViewById(rootView, id);
      if (llTop2 == null) {
        break missingId;
      }

      id = R.id.ll_top3;
      LinearLayout llTop3 = ViewBindings.findChildViewById(rootView, id);
      if (llTop3 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // Three views of each of ImageView, LinearLayout and TextView are passed by position;
      // exchanging two of one type would compile yet mismatch fields and views. The root cast
      // comes last, so a non-LinearLayout root is reported only when all ten views were found.
      return new FragmentMessageBinding((LinearLayout) rootView, content, img1, img2, img3, llTop1,
          llTop2, llTop3, text1, text2, text3);
    }
    // id is the lookup that broke out; e.g. if content, img1 and img2 exist but img3 does not, the
    // message names img3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

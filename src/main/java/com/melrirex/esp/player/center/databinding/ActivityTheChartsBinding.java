/*
 * Binds the activity_the_charts layout: a ConstraintLayout root and twenty-two required children.
 * Most come in three numbered sets, where suffixes 1, 2 and 3 each get a huangguan, img, llRank,
 * name and rank view; alongside these are four me-prefixed views, a RecyclerView rv, btBack and
 * tvTitle. inflate creates the tree and passes it to bind. bind resolves all twenty-two ids in
 * declaration order and either builds the instance or throws for the first one absent.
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

public final class ActivityTheChartsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btBack;

  /**
   * huangguan1 to huangguan3 pair with the other 1-to-3 suffixed fields only by number; the
   * binding does not tie them together and looks each one up by its own id.
   */
  @NonNull
  public final ImageView huangguan1;

  @NonNull
  public final ImageView huangguan2;

  @NonNull
  public final ImageView huangguan3;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final LinearLayout llRank1;

  @NonNull
  public final LinearLayout llRank2;

  @NonNull
  public final LinearLayout llRank3;

  /**
   * meImg, meName, meRank and meScore are plain lookups like the rest; nothing here fills them in.
   */
  @NonNull
  public final ImageView meImg;

  @NonNull
  public final TextView meName;

  @NonNull
  public final TextView meRank;

  @NonNull
  public final TextView meScore;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  @NonNull
  public final TextView rank1;

  @NonNull
  public final TextView rank2;

  @NonNull
  public final TextView rank3;

  /**
   * rv is only located here; it gets no adapter or layout manager from this class.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Twenty-three parameters, root first, in the same order bind finds them. Many adjacent
   * parameters share a type, so a reordering in one place must be mirrored in the other to keep
   * each view in its own field.
   */
  private ActivityTheChartsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btBack,
      @NonNull ImageView huangguan1, @NonNull ImageView huangguan2, @NonNull ImageView huangguan3,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull LinearLayout llRank1, @NonNull LinearLayout llRank2, @NonNull LinearLayout llRank3,
      @NonNull ImageView meImg, @NonNull TextView meName, @NonNull TextView meRank,
      @NonNull TextView meScore, @NonNull TextView name1, @NonNull TextView name2,
      @NonNull TextView name3, @NonNull TextView rank1, @NonNull TextView rank2,
      @NonNull TextView rank3, @NonNull RecyclerView rv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.huangguan1 = huangguan1;
    this.huangguan2 = huangguan2;
    this.huangguan3 = huangguan3;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.llRank1 = llRank1;
    this.llRank2 = llRank2;
    this.llRank3 = llRank3;
    this.meImg = meImg;
    this.meName = meName;
    this.meRank = meRank;
    this.meScore = meScore;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.rank1 = rank1;
    this.rank2 = rank2;
    this.rank3 = rank3;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTheChartsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add getRoot() to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTheChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind needs. The
    // manual addView that follows requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_the_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTheChartsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before each of the twenty-two lookups, so after a break it holds the one
    // that failed. If everything up to me_img is found but me_name is not, id is R.id.me_name and
    // later views are never searched.
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.huangguan1;
      ImageView huangguan1 = ViewBindings.findChildViewById(rootView, id);
      if (huangguan1 == null) {
        break missingId;
      }

      id = R.id.huangguan2;
      ImageView huangguan2 = ViewBindings.findChildViewById(rootView, id);
      if (huangguan2 == null) {
        break missingId;
      }

      id = R.id.huangguan3;
      ImageView huangguan3 = ViewBindings.findChildViewById(rootView, id);
      if (huangguan3 == null) {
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

      id = R.id.ll_rank1;
      LinearLayout llRank1 = ViewBindings.findChildViewById(rootView, id);
      if (llRank1 == null) {
        break missingId;
      }

      id = R.id.ll_rank2;
      LinearLayout llRank2 = ViewBindings.findChildViewById(rootView, id);
      if (llRank2 == null) {
        break missingId;
      }

      id = R.id.ll_rank3;
      LinearLayout llRank3 = ViewBindings.findChildViewById(rootView, id);
      if (llRank3 == null) {
        break missingId;
      }

      id = R.id.me_img;
      ImageView meImg = ViewBindings.findChildViewById(rootView, id);
      if (meImg == null) {
        break missingId;
      }

      id = R.id.me_name;
      TextView meName = ViewBindings.findChildViewById(rootView, id);
      if (meName == null) {
        break missingId;
      }

      id = R.id.me_rank;
      TextView meRank = ViewBindings.findChildViewById(rootView, id);
      if (meRank == null) {
        break missingId;
      }

      id = R.id.me_score;
      TextView meScore = ViewBindings.findChildViewById(rootView, id);
      if (meScore == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.name3;
      TextView name3 = ViewBindings.findChildViewById(rootView, id);
      if (name3 == null) {
        break missingId;
      }

      id = R.id.rank1;
      TextView rank1 = ViewBindings.findChildViewById(rootView, id);
      if (rank1 == null) {
        break missingId;
      }

      id = R.id.rank2;
      TextView rank2 = ViewBindings.findChildViewById(rootView, id);
      if (rank2 == null) {
        break missingId;
      }

      id = R.id.rank3;
      TextView rank3 = ViewBindings.findChildViewById(rootView, id);
      if (rank3 == null) {
        break missingId;
      }

      // The target type is inferred from the variable, so if the view with this id were not a
      // RecyclerView the assignment would throw ClassCastException rather than yield null.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ActivityTheChartsBinding((ConstraintLayout) rootView, btBack, huangguan1,
          huangguan2, huangguan3, img1, img2, img3, llRank1, llRank2, llRank3, meImg, meName, meRank,
          meScore, name1, name2, name3, rank1, rank2, rank3, rv, tvTitle);
    }
    // Turns the failing id into its package:type/entry name, for example one ending in id/me_name,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

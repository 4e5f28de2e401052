/*
 * Wraps the inflated activity_goods_details layout and keeps a typed reference to its
 * ConstraintLayout root and to each of its twenty-one required child views. Callers either use one
 * of the two inflate overloads, which both end in bind, or call bind directly on a tree they
 * already hold. bind finds every child before the constructor runs, so an instance exists only
 * when all of them were found. The fields are final and set once, so they point into the same tree
 * that getRoot returns for the binding's whole life.
 */
package com.melrirex.esp.player.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;
import com.youth.banner.Banner;

public final class ActivityGoodsDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the given view to ConstraintLayout, so a root of any other
   * type fails with ClassCastException before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addressImg;

  @NonNull
  public final TextView addressName;

  /**
   * Banner comes from the com.youth.banner library; bind finds it by ID like the platform widgets
   * and does no extra setup on it.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btAddress;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView btBuy;

  @NonNull
  public final TextView btSpecs;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final ConstraintLayout llAddress;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ConstraintLayout llSpecs;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  /**
   * bind sets no adapter or layout manager on this RecyclerView; code that uses the binding must
   * attach them before the list can show items.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView specsName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvSpecs;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; this constructor only stores them.
   */
  private ActivityGoodsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addressImg, @NonNull TextView addressName, @NonNull Banner banner,
      @NonNull TextView btAddress, @NonNull ImageView btBack, @NonNull TextView btBuy,
      @NonNull TextView btSpecs, @NonNull TextView desc, @NonNull TextView homeName,
      @NonNull ConstraintLayout llAddress, @NonNull ConstraintLayout llBottom,
      @NonNull ConstraintLayout llSpecs, @NonNull ConstraintLayout llTop, @NonNull TextView money,
      @NonNull TextView name, @NonNull RecyclerView rv, @NonNull TextView specsName,
      @NonNull TextView tvAddress, @NonNull TextView tvPay, @NonNull TextView tvSpecs,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.addressImg = addressImg;
    this.addressName = addressName;
    this.banner = banner;
    this.btAddress = btAddress;
    this.btBack = btBack;
    this.btBuy = btBuy;
    this.btSpecs = btSpecs;
    this.desc = desc;
    this.homeName = homeName;
    this.llAddress = llAddress;
    this.llBottom = llBottom;
    this.llSpecs = llSpecs;
    this.llTop = llTop;
    this.money = money;
    this.name = name;
    this.rv = rv;
    this.specsName = specsName;
    this.tvAddress = tvAddress;
    this.tvPay = tvPay;
    this.tvSpecs = tvSpecs;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the view that bind was given, already cast to ConstraintLayout, so callers need no
   * further cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to build LayoutParams from,
    // and the new view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets the inflater build LayoutParams for the root from
    // parent without attaching it, so attaching is decided only by the next step.
    View root = inflater.inflate(R.layout.activity_goods_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that has these IDs, not only one made by inflate. A found view of the
   * wrong class fails on its typed assignment with ClassCastException.
   */
  @NonNull
  public static ActivityGoodsDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out so its ID is reported.
    int id;
    // Trace: if bt_buy is absent, id still holds R.id.bt_buy when the break leaves the block, so
    // the message names bt_buy and none of the later lookups run.
    missingId: {
      id = R.id.address_img;
      ImageView addressImg = ViewBindings.findChildViewById(rootView, id);
      if (addressImg == null) {
        break missingId;
      }

      id = R.id.address_name;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bt_address;
      TextView btAddress = ViewBindings.findChildViewById(rootView, id);
      if (btAddress == null) {
        break missingId;
      }

      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_buy;
      TextView btBuy = ViewBindings.findChildViewById(rootView, id);
      if (btBuy == null) {
        break missingId;
      }

      id = R.id.bt_specs;
      TextView btSpecs = ViewBindings.findChildViewById(rootView, id);
      if (btSpecs == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.home_name;
      TextView homeName = ViewBindings.findChildViewById(rootView, id);
      if (homeName == null) {
        break missingId;
      }

      id = R.id.ll_address;
      ConstraintLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_specs;
      ConstraintLayout llSpecs = ViewBindings.findChildViewById(rootView, id);
      if (llSpecs == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.specs_name;
      TextView specsName = ViewBindings.findChildViewById(rootView, id);
      if (specsName == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_specs;
      TextView tvSpecs = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecs == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned non-null; the root cast is the last
      // check.
      return new ActivityGoodsDetailsBinding((ConstraintLayout) rootView, addressImg, addressName,
          banner, btAddress, btBack, btBuy, btSpecs, desc, homeName, llAddress, llBottom, llSpecs,
          llTop, money, name, rv, specsName, tvAddress, tvPay, tvSpecs, tvStatus);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception text
    // names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one inflated activity_confirm_order_details tree to typed references for its root and
 * twenty-one child views. These are thirteen TextViews, one EditText, three ImageViews, and four
 * containers: three ConstraintLayouts and one LinearLayout. Control runs from either inflate
 * overload into bind, which looks up every child by ID in a fixed order. bind constructs the
 * binding only when all lookups succeed and otherwise throws, naming the first missing ID. The
 * object holds nothing beyond these final references, so reading or changing view content is left
 * to the caller.
 */
package com.melrirex.esp.player.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;

public final class ActivityConfirmOrderDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, handed out by getRoot; bind casts the root view to ConstraintLayout,
   * so a layout with another root class cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView addressPhone;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView btBuy;

  @NonNull
  public final TextView content;

  /**
   * The only editable field among the bound views, declared as EditText so callers get its editing
   * API without a cast; the layout must define et_phone as an EditText or a subclass.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView freight;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout llAddress;

  @NonNull
  public final ConstraintLayout llBottom;

  /**
   * Unlike the other three container fields, ll_phone is bound as a LinearLayout, so its layout
   * entry must be that class.
   */
  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so the only path to an instance is bind, which calls this only after every one of the
   * twenty-one lookups has returned a view.
   */
  private ActivityConfirmOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull TextView addressName, @NonNull TextView addressPhone,
      @NonNull ImageView btBack, @NonNull TextView btBuy, @NonNull TextView content,
      @NonNull EditText etPhone, @NonNull TextView freight, @NonNull TextView homeName,
      @NonNull ImageView icon, @NonNull ImageView img, @NonNull ConstraintLayout llAddress,
      @NonNull ConstraintLayout llBottom, @NonNull LinearLayout llPhone,
      @NonNull ConstraintLayout llTop, @NonNull TextView money, @NonNull TextView name,
      @NonNull TextView price, @NonNull TextView tips, @NonNull TextView tvPay,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.address = address;
    this.addressName = addressName;
    this.addressPhone = addressPhone;
    this.btBack = btBack;
    this.btBuy = btBuy;
    this.content = content;
    this.etPhone = etPhone;
    this.freight = freight;
    this.homeName = homeName;
    this.icon = icon;
    this.img = img;
    this.llAddress = llAddress;
    this.llBottom = llBottom;
    this.llPhone = llPhone;
    this.llTop = llTop;
    this.money = money;
    this.name = name;
    this.price = price;
    this.tips = tips;
    this.tvPay = tvPay;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no container layout params and must be added
   * to a hierarchy by the caller.
   */
  @NonNull
  public static ActivityConfirmOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent.addView is then called; a null
   * parent is fine only with false.
   */
  @NonNull
  public static ActivityConfirmOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, because LayoutInflater returns the parent when it
    // attaches itself; this way root stays the layout's own top view and can be passed to bind.
    View root = inflater.inflate(R.layout.activity_confirm_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is assigned to its declared type, so a child with the right ID but another
   * class raises ClassCastException at that assignment rather than breaking out; a root that is
   * not a ConstraintLayout fails at the final cast.
   */
  @NonNull
  public static ActivityConfirmOrderDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_name;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.address_phone;
      TextView addressPhone = ViewBindings.findChildViewById(rootView, id);
      if (addressPhone == null) {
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

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.freight;
      TextView freight = ViewBindings.findChildViewById(rootView, id);
      if (freight == null) {
        break missingId;
      }

      id = R.id.home_name;
      TextView homeName = ViewBindings.findChildViewById(rootView, id);
      if (homeName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned a view, so every field of the result is
      // non-null.
      return new ActivityConfirmOrderDetailsBinding((ConstraintLayout) rootView, address,
          addressName, addressPhone, btBack, btBuy, content, etPhone, freight, homeName, icon, img,
          llAddress, llBottom, llPhone, llTop, money, name, price, tips, tvPay, tvStatus);
    }
    // Each break arrives here with id set to the failed lookup; if both et_phone and tips were
    // missing, only et_phone would be reported, because its check comes first and ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

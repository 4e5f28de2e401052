/*
 * Gives typed references to every view with an id in the activity_order_details layout, so callers
 * use fields instead of repeated id lookups. Instances come only from bind, and both inflate
 * overloads end in it. inflate turns the layout into a view tree. bind then looks up 37 ids in a
 * fixed order and fails fast on the first one that is absent; only then does the private
 * constructor store the root and all the found views. Once built, the object holds no other state,
 * and every public field refers to a view inside the tree that getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;

public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the view it is
   * given to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public views are final and set once by the constructor. Because bind checks each one for
   * null first, none of them is ever null on a built instance.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView addressPhone;

  @NonNull
  public final TextView btAgain;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView btChange;

  @NonNull
  public final TextView btDelete;

  @NonNull
  public final TextView btSure;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView copyCdkey;

  @NonNull
  public final TextView copyLogisticsNo;

  @NonNull
  public final TextView copyOrderSn;

  @NonNull
  public final TextView etPhone;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout llAddress;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final LinearLayout llCdkey;

  @NonNull
  public final ConstraintLayout llDesc;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llLogisticsName;

  @NonNull
  public final LinearLayout llLogisticsNo;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llShipped;

  @NonNull
  public final LinearLayout llShipping;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvCdkey;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLogisticsName;

  @NonNull
  public final TextView tvLogisticsNo;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayType;

  /**
   * Private, so the only way in is bind, which guarantees all 38 arguments were found. The
   * arguments are positional, so adding a view means keeping this list, the field list and the
   * call in bind in the same order.
   */
  private ActivityOrderDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView addressName, @NonNull TextView addressPhone, @NonNull TextView btAgain,
      @NonNull ImageView btBack, @NonNull TextView btChange, @NonNull TextView btDelete,
      @NonNull TextView btSure, @NonNull TextView content, @NonNull TextView copyCdkey,
      @NonNull TextView copyLogisticsNo, @NonNull TextView copyOrderSn, @NonNull TextView etPhone,
      @NonNull TextView homeName, @NonNull ImageView img, @NonNull ConstraintLayout llAddress,
      @NonNull ConstraintLayout llBottom, @NonNull LinearLayout llCdkey,
      @NonNull ConstraintLayout llDesc, @NonNull LinearLayout llFinish,
      @NonNull LinearLayout llLogisticsName, @NonNull LinearLayout llLogisticsNo,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llShipped,
      @NonNull LinearLayout llShipping, @NonNull ConstraintLayout llTop, @NonNull TextView name,
      @NonNull TextView price, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView tvCdkey, @NonNull TextView tvDesc, @NonNull TextView tvLogisticsName,
      @NonNull TextView tvLogisticsNo, @NonNull TextView tvOrderSn, @NonNull TextView tvPayTime,
      @NonNull TextView tvPayType) {
    // Plain field stores; nothing is checked here because bind has already checked every view.
    this.rootView = rootView;
    this.address = address;
    this.addressName = addressName;
    this.addressPhone = addressPhone;
    this.btAgain = btAgain;
    this.btBack = btBack;
    this.btChange = btChange;
    this.btDelete = btDelete;
    this.btSure = btSure;
    this.content = content;
    this.copyCdkey = copyCdkey;
    this.copyLogisticsNo = copyLogisticsNo;
    this.copyOrderSn = copyOrderSn;
    this.etPhone = etPhone;
    this.homeName = homeName;
    this.img = img;
    this.llAddress = llAddress;
    this.llBottom = llBottom;
    this.llCdkey = llCdkey;
    this.llDesc = llDesc;
    this.llFinish = llFinish;
    this.llLogisticsName = llLogisticsName;
    this.llLogisticsNo = llLogisticsNo;
    this.llPhone = llPhone;
    this.llShipped = llShipped;
    this.llShipping = llShipping;
    this.llTop = llTop;
    this.name = name;
    this.price = price;
    this.text1 = text1;
    this.text2 = text2;
    this.tvCdkey = tvCdkey;
    this.tvDesc = tvDesc;
    this.tvLogisticsName = tvLogisticsName;
    this.tvLogisticsNo = tvLogisticsNo;
    this.tvOrderSn = tvOrderSn;
    this.tvPayTime = tvPayTime;
    this.tvPayType = tvPayType;
  }

  /**
   * Returns the root stored at construction, the top of the tree that holds every bound view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent and no attaching, so the root's layout_ attributes are not turned
   * into layout params until some parent adds it.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the return value is
    // always the layout root rather than the parent. A non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    // Attaching by hand after inflation means bind receives the layout root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id surfaces here as the NullPointerException thrown by bind, possibly after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, not only one made by inflate. The 37 lookups run
   * in field order, and the first failure skips all the rest.
   */
  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step sets id before its lookup, so that on a break id still names the view that was
      // not found.
      id = R.id.address;
      // findChildViewById is generic, so assigning its result to a TextView local adds a cast. A
      // view with this id but of another type gives a ClassCastException, not the
      // NullPointerException below.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view under rootView carries this id.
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

      id = R.id.bt_again;
      TextView btAgain = ViewBindings.findChildViewById(rootView, id);
      if (btAgain == null) {
        break missingId;
      }

      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_change;
      TextView btChange = ViewBindings.findChildViewById(rootView, id);
      if (btChange == null) {
        break missingId;
      }

      id = R.id.bt_delete;
      TextView btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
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

      id = R.id.copy_cdkey;
      TextView copyCdkey = ViewBindings.findChildViewById(rootView, id);
      if (copyCdkey == null) {
        break missingId;
      }

      id = R.id.copy_logisticsNo;
      TextView copyLogisticsNo = ViewBindings.findChildViewById(rootView, id);
      if (copyLogisticsNo == null) {
        break missingId;
      }

      id = R.id.copy_orderSn;
      TextView copyOrderSn = ViewBindings.findChildViewById(rootView, id);
      if (copyOrderSn == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextView etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.home_name;
      TextView homeName = ViewBindings.findChildViewById(rootView, id);
      if (homeName == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Container views are looked up and checked exactly like the leaf views, so a missing layout
      // group fails bind the same way.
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

      id = R.id.ll_cdkey;
      LinearLayout llCdkey = ViewBindings.findChildViewById(rootView, id);
      if (llCdkey == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      ConstraintLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = ViewBindings.findChildViewById(rootView, id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.ll_logisticsName;
      LinearLayout llLogisticsName = ViewBindings.findChildViewById(rootView, id);
      if (llLogisticsName == null) {
        break missingId;
      }

      id = R.id.ll_logisticsNo;
      LinearLayout llLogisticsNo = ViewBindings.findChildViewById(rootView, id);
      if (llLogisticsNo == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_shipped;
      LinearLayout llShipped = ViewBindings.findChildViewById(rootView, id);
      if (llShipped == null) {
        break missingId;
      }

      id = R.id.ll_shipping;
      LinearLayout llShipping = ViewBindings.findChildViewById(rootView, id);
      if (llShipping == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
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

      id = R.id.tv_cdkey;
      TextView tvCdkey = ViewBindings.findChildViewById(rootView, id);
      if (tvCdkey == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_logisticsName;
      TextView tvLogisticsName = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsName == null) {
        break missingId;
      }

      id = R.id.tv_logisticsNo;
      TextView tvLogisticsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsNo == null) {
        break missingId;
      }

      id = R.id.tv_orderSn;
      TextView tvOrderSn = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = R.id.tv_payTime;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      // Last check. For example, if only tv_pay_type were absent, the 36 lookups above would all
      // succeed, this break would fire with id still equal to R.id.tv_pay_type, and the exception
      // would name that resource.
      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      // Reached only when all 37 lookups found a view. The cast of rootView is unchecked and
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityOrderDetailsBinding((ConstraintLayout) rootView, address, addressName,
          addressPhone, btAgain, btBack, btChange, btDelete, btSure, content, copyCdkey,
          copyLogisticsNo, copyOrderSn, etPhone, homeName, img, llAddress, llBottom, llCdkey,
          llDesc, llFinish, llLogisticsName, llLogisticsNo, llPhone, llShipped, llShipping, llTop,
          name, price, text1, text2, tvCdkey, tvDesc, tvLogisticsName, tvLogisticsNo, tvOrderSn,
          tvPayTime, tvPayType);
    }
    // Runs only after a break, since the block returns otherwise. getResourceName turns the int id
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals that the layout and this class disagree on the required
    // views. Callers see it from bind and from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gathers the fourteen required views of fragment_home behind one object with a ConstraintLayout
 * root. inflate builds the tree, adds it to a parent only on request and then calls bind. bind
 * resolves each id in alphabetical order of resource name while recording the id it is trying. If
 * every lookup succeeds, the constructor receives the views in the same order as the fields; the
 * first failure instead ends in an exception naming that view's resource. Nested views are looked
 * up from the root directly, so they can move within the tree without changes here as long as they
 * stay under the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Typed handles to the views of fragment_home, whose root is a ConstraintLayout. The ticket
 * fields (address to tvStatus1) belong to the recommended card llContent; all fourteen views are
 * required.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; all fourteen public views lie inside this tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout btBuyTime;

  @NonNull
  public final LinearLayout btTickets;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView money;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView saleNum;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBuy;

  /**
   * tvStatus and tvStatus1 are separate views with ids tv_status and tv_status1; both are
   * TextView, so only the id distinguishes them.
   */
  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatus1;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull Banner banner, @NonNull LinearLayout btBuyTime, @NonNull LinearLayout btTickets,
      @NonNull LinearLayout llContent, @NonNull TextView money,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull TextView saleNum, @NonNull TextView startTime, @NonNull TextView title,
      @NonNull TextView tvBuy, @NonNull TextView tvStatus, @NonNull TextView tvStatus1) {
    this.rootView = rootView;
    this.address = address;
    this.banner = banner;
    this.btBuyTime = btBuyTime;
    this.btTickets = btTickets;
    this.llContent = llContent;
    this.money = money;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.saleNum = saleNum;
    this.startTime = startTime;
    this.title = title;
    this.tvBuy = tvBuy;
    this.tvStatus = tvStatus;
    this.tvStatus1 = tvStatus1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not applied.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attachment is decided by attachToParent below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout and the layout's root, otherwise the cast below throws.
   * The first missing view in field order, starting with address, is the one reported.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.address;
      // Each lookup walks the root's children in order and returns the first match in their
      // subtrees, so views nested at any depth are found and a duplicated id resolves to its
      // earliest copy.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The bt_ ids are bound as LinearLayout, so the layout must declare them as LinearLayout or
      // a subclass; any other view type fails at this assignment with ClassCastException.
      id = R.id.bt_buyTime;
      LinearLayout btBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (btBuyTime == null) {
        break missingId;
      }

      id = R.id.bt_tickets;
      LinearLayout btTickets = ViewBindings.findChildViewById(rootView, id);
      if (btTickets == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.saleNum;
      TextView saleNum = ViewBindings.findChildViewById(rootView, id);
      if (saleNum == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status1;
      TextView tvStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus1 == null) {
        break missingId;
      }

      // Arguments are positional, with eight TextView and three LinearLayout among them;
      // exchanging two of one type would compile yet bind fields to the wrong views. The cast runs
      // only after all fourteen lookups, so a wrong root type surfaces as ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, address, banner, btBuyTime,
          btTickets, llContent, money, refreshLayout, rv, saleNum, startTime, title, tvBuy,
          tvStatus, tvStatus1);
    }
    // Reached only by a break; e.g. with everything through tvBuy found and both tv_status ids
    // absent, id is R.id.tv_status and the message names tv_status alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects the fifteen required views of fragment_game behind one object whose root is a
 * ConstraintLayout. inflate builds the tree from the layout resource, attaches it to a parent only
 * when asked, and passes the new root to bind. bind resolves every id in alphabetical order of
 * resource name, keeping the last id tried. It builds the binding only after all fifteen are
 * found; otherwise it throws with that id's resource name. Callers then reach the texts, lists,
 * tabs and scroll view through the final fields, all of which belong to the same inflated tree.
 */
package com.melrirex.esp.player.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrirex.esp.player.center.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed handles to the views of fragment_game, whose root is a ConstraintLayout. The three
 * sections inside the scroll view are oneStartView, twoStartView and threeStartView; all fifteen
 * views are required.
 */
public final class FragmentGameBinding implements ViewBinding {
  /**
   * The inflated layout root; getRoot exposes it, and every public field below is a descendant of
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView btBuy;

  @NonNull
  public final TextView btService;

  @NonNull
  public final TextView btTheCharts;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout oneStartView;

  @NonNull
  public final TextView phone;

  /**
   * placeImg and schedule are both RecyclerView, so they can be told apart only by id, not by
   * type.
   */
  @NonNull
  public final RecyclerView placeImg;

  @NonNull
  public final RecyclerView schedule;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final LinearLayout threeStartView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout twoStartView;

  private FragmentGameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView btBuy, @NonNull TextView btService, @NonNull TextView btTheCharts,
      @NonNull TextView name, @NonNull LinearLayout oneStartView, @NonNull TextView phone,
      @NonNull RecyclerView placeImg, @NonNull RecyclerView schedule, @NonNull ScrollView scroll,
      @NonNull TabLayout tab, @NonNull LinearLayout threeStartView, @NonNull TextView time,
      @NonNull TextView title, @NonNull LinearLayout twoStartView) {
    this.rootView = rootView;
    this.address = address;
    this.btBuy = btBuy;
    this.btService = btService;
    this.btTheCharts = btTheCharts;
    this.name = name;
    this.oneStartView = oneStartView;
    this.phone = phone;
    this.placeImg = placeImg;
    this.schedule = schedule;
    this.scroll = scroll;
    this.tab = tab;
    this.threeStartView = threeStartView;
    this.time = time;
    this.title = title;
    this.twoStartView = twoStartView;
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
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attachment is decided by attachToParent below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    // With a null parent and attachToParent true, this call throws NullPointerException after the
    // tree has been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root, not the parent, is bound, so lookups never reach views the parent already
    // held.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout and the layout's root, otherwise the cast below throws.
   * The first missing view in field order, starting with address, is the one reported.
   */
  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.address;
      // Lookups go through the root's children one by one and stop at the first subtree containing
      // the id, so views nested inside scroll or the start views are still found, and a duplicated
      // id yields the earliest copy.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bt_buy;
      TextView btBuy = ViewBindings.findChildViewById(rootView, id);
      if (btBuy == null) {
        break missingId;
      }

      id = R.id.bt_service;
      TextView btService = ViewBindings.findChildViewById(rootView, id);
      if (btService == null) {
        break missingId;
      }

      id = R.id.bt_theCharts;
      TextView btTheCharts = ViewBindings.findChildViewById(rootView, id);
      if (btTheCharts == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.oneStartView;
      LinearLayout oneStartView = ViewBindings.findChildViewById(rootView, id);
      if (oneStartView == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.placeImg;
      RecyclerView placeImg = ViewBindings.findChildViewById(rootView, id);
      if (placeImg == null) {
        break missingId;
      }

      id = R.id.schedule;
      RecyclerView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.threeStartView;
      LinearLayout threeStartView = ViewBindings.findChildViewById(rootView, id);
      if (threeStartView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.twoStartView;
      LinearLayout twoStartView = ViewBindings.findChildViewById(rootView, id);
      if (twoStartView == null) {
        break missingId;
      }

      // Arguments are positional and many share a type (eight TextView, three LinearLayout, two
      // RecyclerView); swapping two of the same type would still compile yet wire a field to the
      // wrong view. The cast runs last, so a root that is not a ConstraintLayout throws
      // ClassCastException only when all fifteen views were found.
      return new FragmentGameBinding((ConstraintLayout) rootView, address, btBuy, btService,
          btTheCharts, name, oneStartView, phone, placeImg, schedule, scroll, tab, threeStartView,
          time, title, twoStartView);
    }
    // Reached only through a break; e.g. if every view up to time is found but title is absent, id
    // is R.id.title and the message names title, even if twoStartView is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

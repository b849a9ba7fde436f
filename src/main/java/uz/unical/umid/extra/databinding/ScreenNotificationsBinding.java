/*
 * Wraps the notification-settings layout so callers reach its toolbar parts, four switches, a text
 * view and three plain views through typed fields instead of repeated id lookups. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds every required child,
 * wraps the included divider in its own binding, and hands all of them to the private constructor.
 * bind throws as soon as a required child is absent, so any instance it returns holds every
 * reference non-null.
 */
package uz.unical.umid.extra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import uz.unical.umid.extra.R;

/**
 * Instances never change: every field is final and is assigned once in the private constructor,
 * and only bind calls that constructor.
 */
public final class ScreenNotificationsBinding implements ViewBinding {
  /**
   * The exact view that bind received, kept as a CoordinatorLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  /**
   * Holds the included layout's binding rather than its root View, so that layout's children are
   * reached through this object.
   */
  @NonNull
  public final ItemDividerBinding divider1;

  @NonNull
  public final AppCompatTextView infoTv;

  /**
   * line1 to line3 are bound only as View, so callers get nothing beyond View methods without a
   * cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final SwitchCompat newFeaturesSwitch;

  @NonNull
  public final SwitchCompat partnershipTripsSwitch;

  @NonNull
  public final SwitchCompat recommendedTripsSwitch;

  @NonNull
  public final SwitchCompat stockSwitch;

  @NonNull
  public final MaterialToolbar toolbar;

  private ScreenNotificationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView backBtn,
      @NonNull CollapsingToolbarLayout collapseLayout, @NonNull ItemDividerBinding divider1,
      @NonNull AppCompatTextView infoTv, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull SwitchCompat newFeaturesSwitch,
      @NonNull SwitchCompat partnershipTripsSwitch, @NonNull SwitchCompat recommendedTripsSwitch,
      @NonNull SwitchCompat stockSwitch, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backBtn = backBtn;
    this.collapseLayout = collapseLayout;
    this.divider1 = divider1;
    this.infoTv = infoTv;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.newFeaturesSwitch = newFeaturesSwitch;
    this.partnershipTripsSwitch = partnershipTripsSwitch;
    this.recommendedTripsSwitch = recommendedTripsSwitch;
    this.stockSwitch = stockSwitch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes in the XML have no container to build params
    // from, and the caller must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, so the call returns the layout root and not
    // the parent. The parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.screen_notifications, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ScreenNotificationsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error below can name it.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if back_btn and toolbar were both absent, the
      // exception would name back_btn.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.collapseLayout;
      CollapsingToolbarLayout collapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseLayout == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      // The nested binding is built only after its include root is found, so it is never handed
      // null.
      ItemDividerBinding binding_divider1 = ItemDividerBinding.bind(divider1);

      id = R.id.info_tv;
      AppCompatTextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.new_features_switch;
      SwitchCompat newFeaturesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newFeaturesSwitch == null) {
        break missingId;
      }

      id = R.id.partnership_trips_switch;
      SwitchCompat partnershipTripsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (partnershipTripsSwitch == null) {
        break missingId;
      }

      id = R.id.recommended_trips_switch;
      SwitchCompat recommendedTripsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTripsSwitch == null) {
        break missingId;
      }

      id = R.id.stock_switch;
      SwitchCompat stockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stockSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type fails
      // here with ClassCastException.
      return new ScreenNotificationsBinding((CoordinatorLayout) rootView, appBarLayout, backBtn,
          collapseLayout, binding_divider1, infoTv, line1, line2, line3, newFeaturesSwitch,
          partnershipTripsSwitch, recommendedTripsSwitch, stockSwitch, toolbar);
    }
    // getResourceName gives the full package:type/entry form, so the message ends with something
    // like id/toolbar after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

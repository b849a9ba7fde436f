/*
 * Wraps the screen_in_progress layout, a ConstraintLayout root with a back button, text views, a
 * rating bar, an inner ConstraintLayout sheet and four included layouts, in typed fields. Four of
 * the twelve fields are nested bindings: bind finds each included root by ID and passes it to the
 * matching binding class's bind. The other eight fields hold views directly. The inflate overloads
 * inflate the layout and pass its root to bind, and bind constructs the object only after all
 * twelve lookups succeed.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.core.ui.custom.CustomRatingBar;
import uz.unical.umid.main.R;

public final class ScreenInProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and bottomSheetAdditionalFeature, driverLayout and line1 hold nested bindings, so
   * their inner views are reached through these objects rather than through fields here.
   */
  @NonNull
  public final LayoutActionsBinding actionsLayout;

  @NonNull
  public final MaterialTextView arriveTimeTv;

  @NonNull
  public final AppCompatImageButton backBtn;

  @NonNull
  public final BottomSheetAdditionalFeatureBinding bottomSheetAdditionalFeature;

  @NonNull
  public final View bottomSheetHeadLine;

  @NonNull
  public final ItemDriverInfoWithCancelBinding driverLayout;

  @NonNull
  public final ItemDividerBinding line1;

  @NonNull
  public final CustomRatingBar ratingBar;

  /**
   * Same type as the root, but a separate child found by ID, not the root itself.
   */
  @NonNull
  public final ConstraintLayout sheet;

  @NonNull
  public final MaterialTextView tv0;

  @NonNull
  public final MaterialTextView tvOrderCount;

  @NonNull
  public final View v0;

  /**
   * Only bind calls this, passing nested bindings already built for the four included layouts.
   */
  private ScreenInProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionsBinding actionsLayout, @NonNull MaterialTextView arriveTimeTv,
      @NonNull AppCompatImageButton backBtn,
      @NonNull BottomSheetAdditionalFeatureBinding bottomSheetAdditionalFeature,
      @NonNull View bottomSheetHeadLine, @NonNull ItemDriverInfoWithCancelBinding driverLayout,
      @NonNull ItemDividerBinding line1, @NonNull CustomRatingBar ratingBar,
      @NonNull ConstraintLayout sheet, @NonNull MaterialTextView tv0,
      @NonNull MaterialTextView tvOrderCount, @NonNull View v0) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.arriveTimeTv = arriveTimeTv;
    this.backBtn = backBtn;
    this.bottomSheetAdditionalFeature = bottomSheetAdditionalFeature;
    this.bottomSheetHeadLine = bottomSheetHeadLine;
    this.driverLayout = driverLayout;
    this.line1 = line1;
    this.ratingBar = ratingBar;
    this.sheet = sheet;
    this.tv0 = tv0;
    this.tvOrderCount = tvOrderCount;
    this.v0 = v0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the inflated root itself; the parent only
    // provides layout params. With attachToParent true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.screen_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenInProgressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each nested binding is built straight after its view's null check.
      // LayoutActionsBinding.bind therefore runs before arrive_time_tv is looked up, and any
      // exception it throws propagates before later IDs are checked.
      id = R.id.actions_layout;
      View actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }
      LayoutActionsBinding binding_actionsLayout = LayoutActionsBinding.bind(actionsLayout);

      id = R.id.arrive_time_tv;
      MaterialTextView arriveTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (arriveTimeTv == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_additional_feature;
      View bottomSheetAdditionalFeature = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAdditionalFeature == null) {
        break missingId;
      }
      // Built only when the view was found; a missing bottom_sheet_additional_feature skips this
      // and is reported below under its own ID.
      BottomSheetAdditionalFeatureBinding binding_bottomSheetAdditionalFeature = BottomSheetAdditionalFeatureBinding.bind(bottomSheetAdditionalFeature);

      id = R.id.bottom_sheet_head_line;
      View bottomSheetHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeadLine == null) {
        break missingId;
      }

      id = R.id.driver_layout;
      View driverLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverLayout == null) {
        break missingId;
      }
      // Same pattern for the driver layout: the raw view is looked up, null-checked, then wrapped.
      ItemDriverInfoWithCancelBinding binding_driverLayout = ItemDriverInfoWithCancelBinding.bind(driverLayout);

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      // line1 is wrapped in the same ItemDividerBinding type that other screens use for their
      // dividers.
      ItemDividerBinding binding_line1 = ItemDividerBinding.bind(line1);

      id = R.id.rating_bar;
      CustomRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.sheet;
      ConstraintLayout sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }

      id = R.id.tv0;
      MaterialTextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      MaterialTextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.v0;
      View v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ScreenInProgressBinding((ConstraintLayout) rootView, binding_actionsLayout,
          arriveTimeTv, backBtn, binding_bottomSheetAdditionalFeature, bottomSheetHeadLine,
          binding_driverLayout, binding_line1, ratingBar, sheet, tv0, tvOrderCount, v0);
    }
    // Because id is set before every lookup, it names the first absent view; with tv0 missing, the
    // message ends in id/tv0.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

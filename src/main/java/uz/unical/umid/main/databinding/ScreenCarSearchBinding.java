/*
 * Gives typed access to the views of the screen_car_search layout. The inflate overloads create
 * the tree and pass it to bind. Bind looks up twelve required children by id in a fixed order,
 * turns the two included sub-layouts into their own binding objects, and passes all of them with
 * the root to the private constructor. A missing child, or a root that is not a ConstraintLayout,
 * makes bind throw, so a returned binding has every field set.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.main.R;

public final class ScreenCarSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView addOrderLayout;

  @NonNull
  public final AppCompatImageButton backBtn;

  @NonNull
  public final BottomSheetAdditionalFeatureBinding bottomSheetAdditionalFeature;

  @NonNull
  public final View bottomSheetHeadLine;

  /**
   * Binding of the included layout found under cancel_layout, not the view itself.
   */
  @NonNull
  public final ItemCancelOrderBinding cancelLayout;

  /**
   * A child view found under its own id; it is separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialTextView infoTitleTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView timerTv;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final MaterialTextView tvOrderCount;

  /**
   * Looked up by id like the others and kept as a plain View.
   */
  @NonNull
  public final View v0;

  /**
   * Private, so every instance comes from bind after all twelve lookups and both nested binds have
   * succeeded.
   */
  private ScreenCarSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView addOrderLayout, @NonNull AppCompatImageButton backBtn,
      @NonNull BottomSheetAdditionalFeatureBinding bottomSheetAdditionalFeature,
      @NonNull View bottomSheetHeadLine, @NonNull ItemCancelOrderBinding cancelLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull MaterialTextView infoTitleTv,
      @NonNull ProgressBar progressBar, @NonNull MaterialTextView timerTv,
      @NonNull MaterialTextView titleTv, @NonNull MaterialTextView tvOrderCount, @NonNull View v0) {
    this.rootView = rootView;
    this.addOrderLayout = addOrderLayout;
    this.backBtn = backBtn;
    this.bottomSheetAdditionalFeature = bottomSheetAdditionalFeature;
    this.bottomSheetHeadLine = bottomSheetHeadLine;
    this.cancelLayout = cancelLayout;
    this.constraintLayout = constraintLayout;
    this.infoTitleTv = infoTitleTv;
    this.progressBar = progressBar;
    this.timerTv = timerTv;
    this.titleTv = titleTv;
    this.tvOrderCount = tvOrderCount;
    this.v0 = v0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is done by addView, so bind receives the layout's own
    // root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_car_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCarSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.add_order_layout;
      MaterialCardView addOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (addOrderLayout == null) {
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
      // Bound as soon as it is found, so an exception from the nested bind is thrown before the
      // remaining ids here are checked.
      BottomSheetAdditionalFeatureBinding bindingBottomSheetAdditionalFeature = BottomSheetAdditionalFeatureBinding.bind(bottomSheetAdditionalFeature);

      id = R.id.bottom_sheet_head_line;
      View bottomSheetHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeadLine == null) {
        break missingId;
      }

      id = R.id.cancel_layout;
      View cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }
      // Only the nested binding reaches the constructor; the raw view stays local.
      ItemCancelOrderBinding bindingCancelLayout = ItemCancelOrderBinding.bind(cancelLayout);

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.info_title_tv;
      MaterialTextView infoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timer_tv;
      MaterialTextView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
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

      // The root is cast to ConstraintLayout, so binding a root of any other class fails here with
      // ClassCastException after all twelve lookups have succeeded.
      return new ScreenCarSearchBinding((ConstraintLayout) rootView, addOrderLayout, backBtn,
          bindingBottomSheetAdditionalFeature, bottomSheetHeadLine, bindingCancelLayout,
          constraintLayout, infoTitleTv, progressBar, timerTv, titleTv, tvOrderCount, v0);
    }
    // Example: if add_order_layout and back_btn are found but the view under
    // bottom_sheet_additional_feature is missing, id holds that id at the break. The message then
    // ends with its resource name, of the form package:id/bottom_sheet_additional_feature.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

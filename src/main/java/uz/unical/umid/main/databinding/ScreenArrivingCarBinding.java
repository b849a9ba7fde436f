/*
 * Gives typed access to the views of the screen_arriving_car layout, including four included
 * sub-layouts that are exposed as their own binding objects rather than as plain views. The
 * inflate overloads create the tree and hand it to bind. Bind finds seventeen required children by
 * id in a fixed order, binds each included sub-layout as soon as it is found, and passes
 * everything to the private constructor. A missing child, an exception from a nested bind, or a
 * root that is not a ConstraintLayout stops bind, so no partial binding is returned.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.main.R;

public final class ScreenArrivingCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backBtn;

  /**
   * Holds a binding object, not a view; it is built by passing the view found under
   * bottom_sheet_additional_feature to that binding's bind, and the sheet's own views are reached
   * through it.
   */
  @NonNull
  public final BottomSheetAdditionalFeatureBinding bottomSheetAdditionalFeature;

  @NonNull
  public final View bottomSheetHeadLine;

  @NonNull
  public final ShapeableImageView callImg;

  /**
   * Binding of the included layout, built from the view found under driver_layout.
   */
  @NonNull
  public final ItemDriverInfoWithCancelBinding driverLayout;

  @NonNull
  public final MaterialTextView infoTv;

  @NonNull
  public final LayoutActionsBinding layoutActions;

  /**
   * Binding of the included divider, built from the view found under line_view; the field keeps
   * the name of the include id.
   */
  @NonNull
  public final ItemDividerBinding lineView;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final ShapeableImageView messageImg;

  @NonNull
  public final View newMessageIcon;

  @NonNull
  public final ShapeableImageView runPeopleImg;

  @NonNull
  public final MaterialTextView tvCall;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvOrderCount;

  @NonNull
  public final MaterialTextView tvRunPeople;

  @NonNull
  public final View vBgTop;

  /**
   * Private, so instances come only from bind, after every lookup and nested bind has succeeded.
   */
  private ScreenArrivingCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backBtn,
      @NonNull BottomSheetAdditionalFeatureBinding bottomSheetAdditionalFeature,
      @NonNull View bottomSheetHeadLine, @NonNull ShapeableImageView callImg,
      @NonNull ItemDriverInfoWithCancelBinding driverLayout, @NonNull MaterialTextView infoTv,
      @NonNull LayoutActionsBinding layoutActions, @NonNull ItemDividerBinding lineView,
      @NonNull ConstraintLayout mainContent, @NonNull ShapeableImageView messageImg,
      @NonNull View newMessageIcon, @NonNull ShapeableImageView runPeopleImg,
      @NonNull MaterialTextView tvCall, @NonNull MaterialTextView tvMessage,
      @NonNull MaterialTextView tvOrderCount, @NonNull MaterialTextView tvRunPeople,
      @NonNull View vBgTop) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomSheetAdditionalFeature = bottomSheetAdditionalFeature;
    this.bottomSheetHeadLine = bottomSheetHeadLine;
    this.callImg = callImg;
    this.driverLayout = driverLayout;
    this.infoTv = infoTv;
    this.layoutActions = layoutActions;
    this.lineView = lineView;
    this.mainContent = mainContent;
    this.messageImg = messageImg;
    this.newMessageIcon = newMessageIcon;
    this.runPeopleImg = runPeopleImg;
    this.tvCall = tvCall;
    this.tvMessage = tvMessage;
    this.tvOrderCount = tvOrderCount;
    this.tvRunPeople = tvRunPeople;
    this.vBgTop = vBgTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenArrivingCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenArrivingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so bind always receives the
    // layout's own root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.screen_arriving_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenArrivingCarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to report its id.
    int id;
    missingId: {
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
      // The nested bind runs right after its view is found and before later ids are checked. Any
      // exception it throws therefore surfaces ahead of a missing view further down this layout.
      BottomSheetAdditionalFeatureBinding bindingBottomSheetAdditionalFeature = BottomSheetAdditionalFeatureBinding.bind(bottomSheetAdditionalFeature);

      id = R.id.bottom_sheet_head_line;
      View bottomSheetHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeadLine == null) {
        break missingId;
      }

      id = R.id.call_img;
      ShapeableImageView callImg = ViewBindings.findChildViewById(rootView, id);
      if (callImg == null) {
        break missingId;
      }

      id = R.id.driver_layout;
      View driverLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverLayout == null) {
        break missingId;
      }
      // Same pattern: the raw view stays a local, and the constructor receives only the binding
      // built from it.
      ItemDriverInfoWithCancelBinding bindingDriverLayout = ItemDriverInfoWithCancelBinding.bind(driverLayout);

      id = R.id.info_tv;
      MaterialTextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.layout_actions;
      View layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }
      LayoutActionsBinding bindingLayoutActions = LayoutActionsBinding.bind(layoutActions);

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }
      // Four includes are handled this way; the other thirteen lookups keep the view itself.
      ItemDividerBinding bindingLineView = ItemDividerBinding.bind(lineView);

      id = R.id.main_content;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.message_img;
      ShapeableImageView messageImg = ViewBindings.findChildViewById(rootView, id);
      if (messageImg == null) {
        break missingId;
      }

      id = R.id.new_message_icon;
      View newMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (newMessageIcon == null) {
        break missingId;
      }

      id = R.id.run_people_img;
      ShapeableImageView runPeopleImg = ViewBindings.findChildViewById(rootView, id);
      if (runPeopleImg == null) {
        break missingId;
      }

      id = R.id.tv_call;
      MaterialTextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      MaterialTextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_run_people;
      MaterialTextView tvRunPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvRunPeople == null) {
        break missingId;
      }

      id = R.id.v_bg_top;
      View vBgTop = ViewBindings.findChildViewById(rootView, id);
      if (vBgTop == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with each included sub-layout passed as its
      // binding. The cast throws if the root is of another class.
      return new ScreenArrivingCarBinding((ConstraintLayout) rootView, backBtn,
          bindingBottomSheetAdditionalFeature, bottomSheetHeadLine, callImg, bindingDriverLayout,
          infoTv, bindingLayoutActions, bindingLineView, mainContent, messageImg, newMessageIcon,
          runPeopleImg, tvCall, tvMessage, tvOrderCount, tvRunPeople, vBgTop);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null. For
    // example, with every view present except tv_call, the message names tv_call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_driver_info_with_cancel layout, a ConstraintLayout root that shows driver and car
 * details and embeds two nested sub-layouts. bind finds each required child under the root in a
 * fixed order. The views under cancel_layout and v_line are handed to the matching sub-binding's
 * bind, so the cancelLayout and vLine fields are bindings rather than plain views. A view absent
 * from the tree stops the lookup and raises NullPointerException naming that id. Otherwise the
 * constructor stores all eight references.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.main.R;

public final class ItemDriverInfoWithCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by passing the view found under id cancel_layout to ItemCancelOrderBinding.bind.
   */
  @NonNull
  public final ItemCancelOrderBinding cancelLayout;

  @NonNull
  public final ShapeableImageView ivDriverImg;

  @NonNull
  public final Space space;

  @NonNull
  public final MaterialTextView tv0;

  @NonNull
  public final MaterialTextView tvCarInfo;

  @NonNull
  public final MaterialTextView tvCarNumber;

  @NonNull
  public final MaterialTextView tvDriverFullName;

  /**
   * Built from the view with id v_line through ItemDividerBinding.bind, so vLine.getRoot() and
   * vLine.lineMatchParent are both that same view.
   */
  @NonNull
  public final ItemDividerBinding vLine;

  private ItemDriverInfoWithCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemCancelOrderBinding cancelLayout, @NonNull ShapeableImageView ivDriverImg,
      @NonNull Space space, @NonNull MaterialTextView tv0, @NonNull MaterialTextView tvCarInfo,
      @NonNull MaterialTextView tvCarNumber, @NonNull MaterialTextView tvDriverFullName,
      @NonNull ItemDividerBinding vLine) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.ivDriverImg = ivDriverImg;
    this.space = space;
    this.tv0 = tv0;
    this.tvCarInfo = tvCarInfo;
    this.tvCarNumber = tvCarNumber;
    this.tvDriverFullName = tvDriverFullName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriverInfoWithCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriverInfoWithCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_driver_info_with_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriverInfoWithCancelBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups run in the order below. For example, if both space and tv_car_number are missing,
      // only space is named, because the break at the first null skips the rest.
      id = R.id.cancel_layout;
      View cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found. If ItemCancelOrderBinding.bind
      // throws, it does so before any later id here is checked.
      ItemCancelOrderBinding binding_cancelLayout = ItemCancelOrderBinding.bind(cancelLayout);

      id = R.id.iv_driver_img;
      ShapeableImageView ivDriverImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverImg == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv0;
      MaterialTextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      MaterialTextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_car_number;
      MaterialTextView tvCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_driver_full_name;
      MaterialTextView tvDriverFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverFullName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }
      ItemDividerBinding binding_vLine = ItemDividerBinding.bind(vLine);

      // Reached only when every lookup succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemDriverInfoWithCancelBinding((ConstraintLayout) rootView,
          binding_cancelLayout, ivDriverImg, space, tv0, tvCarInfo, tvCarNumber, tvDriverFullName,
          binding_vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated order-item layout and exposes its child views as typed final fields, so
 * callers look each view up only once. Either inflate overload reads the layout and passes its
 * root to bind. bind looks up each child id in a fixed order and wraps the two divider views in
 * their own ItemDividerBinding. If any view is missing, bind stops at the first one and throws a
 * NullPointerException naming it, so a partly filled binding is never built.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.main.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored as nested bindings rather than raw views, so the divider's own child views are reached
   * through these fields.
   */
  @NonNull
  public final ItemDividerBinding dividerCenter;

  @NonNull
  public final ItemDividerBinding dividerTop;

  @NonNull
  public final ProgressBar pbSearch;

  @NonNull
  public final MaterialTextView tvCancel;

  @NonNull
  public final MaterialTextView tvDetails;

  @NonNull
  public final MaterialTextView tvInfo;

  @NonNull
  public final MaterialTextView tvSearchTimer;

  @NonNull
  public final MaterialTextView tvTitle;

  private ItemOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemDividerBinding dividerCenter, @NonNull ItemDividerBinding dividerTop,
      @NonNull ProgressBar pbSearch, @NonNull MaterialTextView tvCancel,
      @NonNull MaterialTextView tvDetails, @NonNull MaterialTextView tvInfo,
      @NonNull MaterialTextView tvSearchTimer, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.dividerCenter = dividerCenter;
    this.dividerTop = dividerTop;
    this.pbSearch = pbSearch;
    this.tvCancel = tvCancel;
    this.tvDetails = tvDetails;
    this.tvInfo = tvInfo;
    this.tvSearchTimer = tvSearchTimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no container to build layout params from, so use the
    // three-argument overload when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the return value is the item root and not the
    // parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it holding the id that failed. For example,
      // if tv_cancel is absent, both dividers and pbSearch are found first, and id is
      // R.id.tv_cancel when the break happens.
      id = R.id.divider_center;
      View dividerCenter = ViewBindings.findChildViewById(rootView, id);
      if (dividerCenter == null) {
        break missingId;
      }
      ItemDividerBinding binding_dividerCenter = ItemDividerBinding.bind(dividerCenter);

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }
      ItemDividerBinding binding_dividerTop = ItemDividerBinding.bind(dividerTop);

      id = R.id.pb_search;
      ProgressBar pbSearch = ViewBindings.findChildViewById(rootView, id);
      if (pbSearch == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      MaterialTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_details;
      MaterialTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_info;
      MaterialTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_search_timer;
      MaterialTextView tvSearchTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTimer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemOrderBinding((ConstraintLayout) rootView, binding_dividerCenter,
          binding_dividerTop, pbSearch, tvCancel, tvDetails, tvInfo, tvSearchTimer, tvTitle);
    }
    // Reached only through a break, and the exception message ends with the resource name of that
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

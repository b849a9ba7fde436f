/*
 * Binds the order history list item layout to typed fields: an image, and texts for the order
 * date, state, price and second location. inflate produces the view tree and passes its root to
 * bind, which searches for the five children by id in declaration order and builds the binding
 * only when all are present. Otherwise bind throws a NullPointerException that names the first
 * missing id.
 */
package uz.unical.umid.extra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.extra.R;

public final class ItemOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv0;

  @NonNull
  public final MaterialTextView tvOrderDate;

  @NonNull
  public final MaterialTextView tvOrderState;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvSecondLocation;

  /**
   * Reached only from bind after every lookup succeeded, so each field is set once and never null.
   */
  private ItemOrderHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv0, @NonNull MaterialTextView tvOrderDate,
      @NonNull MaterialTextView tvOrderState, @NonNull MaterialTextView tvPrice,
      @NonNull MaterialTextView tvSecondLocation) {
    this.rootView = rootView;
    this.iv0 = iv0;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderState = tvOrderState;
    this.tvPrice = tvPrice;
    this.tvSecondLocation = tvSecondLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent to supply layout params or receive the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; adding it afterwards keeps root as the inflated item, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // For instance, with iv0, tv_order_date and tv_order_state found but tv_price absent, id stays
    // R.id.tv_price and tv_second_location is never searched.
    missingId: {
      id = R.id.iv0;
      AppCompatImageView iv0 = ViewBindings.findChildViewById(rootView, id);
      if (iv0 == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      MaterialTextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      MaterialTextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MaterialTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_second_location;
      MaterialTextView tvSecondLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLocation == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; the cast throws ClassCastException otherwise.
      return new ItemOrderHistoryBinding((ConstraintLayout) rootView, iv0, tvOrderDate,
          tvOrderState, tvPrice, tvSecondLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

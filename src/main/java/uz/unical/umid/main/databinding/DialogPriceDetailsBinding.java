/*
 * Binds the dialog_price_details layout, a LinearLayout root holding travel, waiting and total
 * rows, their price texts, a close button, a head line and a payment-type area. bind resolves each
 * by id in a fixed order and wraps the payment_type_layout view in an ItemCashBinding, so callers
 * reach the nested item through paymentTypeLayout. Construction is all-or-nothing: one missing
 * view aborts with an exception naming it.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.main.R;

public final class DialogPriceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomSheetHeadLine;

  @NonNull
  public final MaterialButton btnClose;

  /**
   * Row containers are kept apart from the price texts, so a caller can act on a whole row, for
   * example its visibility, without touching the text field.
   */
  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final LinearLayout llTravel;

  @NonNull
  public final LinearLayout llWaiting;

  /**
   * Same binding type as itemCash in DialogPaymentMehodBinding, although here the view's id is
   * payment_type_layout.
   */
  @NonNull
  public final ItemCashBinding paymentTypeLayout;

  @NonNull
  public final MaterialTextView tvTotalPrice;

  @NonNull
  public final MaterialTextView tvTravelPrice;

  @NonNull
  public final MaterialTextView tvWaitingPrice;

  private DialogPriceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomSheetHeadLine, @NonNull MaterialButton btnClose,
      @NonNull LinearLayout llTotal, @NonNull LinearLayout llTravel, @NonNull LinearLayout llWaiting,
      @NonNull ItemCashBinding paymentTypeLayout, @NonNull MaterialTextView tvTotalPrice,
      @NonNull MaterialTextView tvTravelPrice, @NonNull MaterialTextView tvWaitingPrice) {
    this.rootView = rootView;
    this.bottomSheetHeadLine = bottomSheetHeadLine;
    this.btnClose = btnClose;
    this.llTotal = llTotal;
    this.llTravel = llTravel;
    this.llWaiting = llWaiting;
    this.paymentTypeLayout = paymentTypeLayout;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTravelPrice = tvTravelPrice;
    this.tvWaitingPrice = tvWaitingPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the LinearLayout root; passing true
    // would return parent instead, and the cast in bind could fail.
    View root = inflater.inflate(R.layout.dialog_price_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceDetailsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_sheet_head_line;
      View bottomSheetHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeadLine == null) {
        break missingId;
      }

      id = R.id.btn_close;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.ll_travel;
      LinearLayout llTravel = ViewBindings.findChildViewById(rootView, id);
      if (llTravel == null) {
        break missingId;
      }

      id = R.id.ll_waiting;
      LinearLayout llWaiting = ViewBindings.findChildViewById(rootView, id);
      if (llWaiting == null) {
        break missingId;
      }

      id = R.id.payment_type_layout;
      // Fetched as a plain View and null-checked before ItemCashBinding.bind receives it.
      View paymentTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeLayout == null) {
        break missingId;
      }
      // The nested bind runs mid-sequence, so if it throws, tv_total_price and the later price
      // texts are never looked up.
      ItemCashBinding binditemCash = ItemCashBinding.bind(paymentTypeLayout);

      id = R.id.tv_total_price;
      MaterialTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_travel_price;
      MaterialTextView tvTravelPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelPrice == null) {
        break missingId;
      }

      // Last lookup: if every earlier view is present but tv_waiting_price is absent, the message
      // ends in id/tv_waiting_price.
      id = R.id.tv_waiting_price;
      MaterialTextView tvWaitingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingPrice == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a layout whose root is another type fails with a
      // ClassCastException here even though every view was found.
      return new DialogPriceDetailsBinding((LinearLayout) rootView, bottomSheetHeadLine, btnClose,
          llTotal, llTravel, llWaiting, binditemCash, tvTotalPrice, tvTravelPrice, tvWaitingPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

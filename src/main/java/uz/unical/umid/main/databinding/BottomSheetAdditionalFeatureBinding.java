/*
 * Holds typed references to the views of the bottom_sheet_additional_feature layout, whose root is
 * a LinearLayout. inflate builds the view tree and hands it to bind, which looks up each required
 * child by id in a fixed order. bind stops at the first absent child and throws with that id's
 * resource name. The divider view is wrapped in its own ItemDividerBinding, so its children are
 * reached through dividerAddStop. After construction every field is set and non-null.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.main.R;

public final class BottomSheetAdditionalFeatureBinding implements ViewBinding {
  /**
   * Root of the bound tree, read through getRoot; the public fields below are views found under it
   * by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat addStopLayout;

  @NonNull
  public final LinearLayout cashLayout;

  @NonNull
  public final MaterialTextView cashTv;

  @NonNull
  public final LinearLayoutCompat currentLocationLayout;

  @NonNull
  public final MaterialTextView currentNameTv;

  @NonNull
  public final MaterialCardView cvPriceDetails;

  /**
   * A nested binding rather than a plain view, so the divider's own children are read through it.
   */
  @NonNull
  public final ItemDividerBinding dividerAddStop;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView rvOrderFeatures;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvTariffName;

  private BottomSheetAdditionalFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat addStopLayout, @NonNull LinearLayout cashLayout,
      @NonNull MaterialTextView cashTv, @NonNull LinearLayoutCompat currentLocationLayout,
      @NonNull MaterialTextView currentNameTv, @NonNull MaterialCardView cvPriceDetails,
      @NonNull ItemDividerBinding dividerAddStop, @NonNull RecyclerView recycler,
      @NonNull RecyclerView rvOrderFeatures, @NonNull MaterialTextView tvPrice,
      @NonNull MaterialTextView tvTariffName) {
    this.rootView = rootView;
    this.addStopLayout = addStopLayout;
    this.cashLayout = cashLayout;
    this.cashTv = cashTv;
    this.currentLocationLayout = currentLocationLayout;
    this.currentNameTv = currentNameTv;
    this.cvPriceDetails = cvPriceDetails;
    this.dividerAddStop = dividerAddStop;
    this.recycler = recycler;
    this.rvOrderFeatures = rvOrderFeatures;
    this.tvPrice = tvPrice;
    this.tvTariffName = tvTariffName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAdditionalFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAdditionalFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. When a parent is given it only supplies layout params
    // for the root, and attaching is done by hand below. If attachToParent is true, parent must
    // not be null, or addView throws.
    View root = inflater.inflate(R.layout.bottom_sheet_additional_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetAdditionalFeatureBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labelled block: any lookup that returns null breaks out to the error path below, and only a
    // full pass reaches the return. For example, if cash_tv is absent, id equals R.id.cash_tv and
    // the exception names that resource.
    missingId: {
      id = R.id.add_stop_layout;
      LinearLayoutCompat addStopLayout = ViewBindings.findChildViewById(rootView, id);
      if (addStopLayout == null) {
        break missingId;
      }

      id = R.id.cash_layout;
      LinearLayout cashLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashLayout == null) {
        break missingId;
      }

      id = R.id.cash_tv;
      MaterialTextView cashTv = ViewBindings.findChildViewById(rootView, id);
      if (cashTv == null) {
        break missingId;
      }

      id = R.id.current_location_layout;
      LinearLayoutCompat currentLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationLayout == null) {
        break missingId;
      }

      id = R.id.current_name_tv;
      MaterialTextView currentNameTv = ViewBindings.findChildViewById(rootView, id);
      if (currentNameTv == null) {
        break missingId;
      }

      id = R.id.cv_price_details;
      MaterialCardView cvPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvPriceDetails == null) {
        break missingId;
      }

      id = R.id.divider_add_stop;
      View dividerAddStop = ViewBindings.findChildViewById(rootView, id);
      if (dividerAddStop == null) {
        break missingId;
      }
      // The divider view is wrapped only after its null check passes, so the wrapper is never
      // built from null.
      ItemDividerBinding binding_dividerAddStop = ItemDividerBinding.bind(dividerAddStop);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rv_order_features;
      RecyclerView rvOrderFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderFeatures == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MaterialTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tariff_name;
      MaterialTextView tvTariffName = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffName == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a LinearLayout; any other type fails here
      // with ClassCastException.
      return new BottomSheetAdditionalFeatureBinding((LinearLayout) rootView, addStopLayout,
          cashLayout, cashTv, currentLocationLayout, currentNameTv, cvPriceDetails,
          binding_dividerAddStop, recycler, rvOrderFeatures, tvPrice, tvTariffName);
    }
    // Reached only through a break, with id set to the first absent view; getResourceName turns
    // that int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers handling a
    // mismatched layout must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order-details layout on a LinearLayout root: a toolbar, an osmdroid map view, two
 * lists, an image view and a set of text views. Callers get an instance from either inflate
 * overload, or from bind on a view that is already inflated. bind checks the fourteen required
 * children in a fixed order and builds the binding only when all of them are found. A missing
 * child stops it with a NullPointerException naming that child's id, so a partly filled instance
 * is never returned.
 */
package uz.unical.umid.extra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import org.osmdroid.views.MapView;

import uz.unical.umid.extra.R;

/**
 * All fields are final and set in the one private constructor, so the views they refer to stay
 * fixed for the life of the binding.
 */
public final class ScreenOrderHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivDriverImg;

  /**
   * The osmdroid MapView is exposed as is. This class makes no calls on it beyond the lookup, so
   * anything the map needs is up to the code holding the binding.
   */
  @NonNull
  public final MapView map;

  /**
   * rvDestinations and rvOrderFeatures are separate RecyclerViews, and each shows nothing until
   * the caller gives it its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvDestinations;

  @NonNull
  public final RecyclerView rvOrderFeatures;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tv0;

  @NonNull
  public final MaterialTextView tvCarInfo;

  @NonNull
  public final MaterialTextView tvCarNumber;

  @NonNull
  public final MaterialTextView tvDriverFullName;

  @NonNull
  public final MaterialTextView tvOrderDate;

  @NonNull
  public final MaterialTextView tvOrderState;

  @NonNull
  public final MaterialTextView tvPaymentType;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvTariffName;

  private ScreenOrderHistoryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivDriverImg, @NonNull MapView map,
      @NonNull RecyclerView rvDestinations, @NonNull RecyclerView rvOrderFeatures,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tv0,
      @NonNull MaterialTextView tvCarInfo, @NonNull MaterialTextView tvCarNumber,
      @NonNull MaterialTextView tvDriverFullName, @NonNull MaterialTextView tvOrderDate,
      @NonNull MaterialTextView tvOrderState, @NonNull MaterialTextView tvPaymentType,
      @NonNull MaterialTextView tvPrice, @NonNull MaterialTextView tvTariffName) {
    this.rootView = rootView;
    this.ivDriverImg = ivDriverImg;
    this.map = map;
    this.rvDestinations = rvDestinations;
    this.rvOrderFeatures = rvOrderFeatures;
    this.toolbar = toolbar;
    this.tv0 = tv0;
    this.tvCarInfo = tvCarInfo;
    this.tvCarNumber = tvCarNumber;
    this.tvDriverFullName = tvDriverFullName;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderState = tvOrderState;
    this.tvPaymentType = tvPaymentType;
    this.tvPrice = tvPrice;
    this.tvTariffName = tvTariffName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenOrderHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches and uses no parent, so the root gets no layout params
    // from its XML attributes until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenOrderHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned View is the layout root. The parent, when given, only
    // supplies layout params at this point.
    View root = inflater.inflate(R.layout.screen_order_history_details, parent, false);
    // Attaching needs a non-null parent; a null parent with a true flag fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenOrderHistoryDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error below can name it.
    int id;
    missingId: {
      // Searched first: a layout missing both iv_driver_img and map reports only iv_driver_img.
      // After that one is fixed, the next run reports map.
      id = R.id.iv_driver_img;
      ShapeableImageView ivDriverImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverImg == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rv_destinations;
      RecyclerView rvDestinations = ViewBindings.findChildViewById(rootView, id);
      if (rvDestinations == null) {
        break missingId;
      }

      id = R.id.rv_order_features;
      RecyclerView rvOrderFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderFeatures == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tv_payment_type;
      MaterialTextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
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

      // The root must be a LinearLayout for this cast to succeed; the fourteen found views are
      // passed in the same order the constructor declares them.
      return new ScreenOrderHistoryDetailsBinding((LinearLayout) rootView, ivDriverImg, map,
          rvDestinations, rvOrderFeatures, toolbar, tv0, tvCarInfo, tvCarNumber, tvDriverFullName,
          tvOrderDate, tvOrderState, tvPaymentType, tvPrice, tvTariffName);
    }
    // The id left in the variable is the one whose lookup failed, and it is turned into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

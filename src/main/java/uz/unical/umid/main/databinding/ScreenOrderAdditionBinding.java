/*
 * Holds typed references to the order addition layout's LinearLayout root and its five required
 * children: two image buttons, a ShimmerButton and two text views. inflate creates the layout
 * detached, adds it to the parent only when asked, then hands it to bind. bind resolves each child
 * by ID and either returns a fully populated holder or throws, so a constructed instance never has
 * a missing field.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.domain.utils.ui.ShimmerButton;
import uz.unical.umid.main.R;

public final class ScreenOrderAdditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton moneyImg;

  @NonNull
  public final ShimmerButton orderBtn;

  @NonNull
  public final AppCompatImageButton settingSliderImg;

  @NonNull
  public final MaterialTextView tvChangePrice;

  @NonNull
  public final MaterialTextView tvRecommendedPrice;

  private ScreenOrderAdditionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton moneyImg, @NonNull ShimmerButton orderBtn,
      @NonNull AppCompatImageButton settingSliderImg, @NonNull MaterialTextView tvChangePrice,
      @NonNull MaterialTextView tvRecommendedPrice) {
    this.rootView = rootView;
    this.moneyImg = moneyImg;
    this.orderBtn = orderBtn;
    this.settingSliderImg = settingSliderImg;
    this.tvChangePrice = tvChangePrice;
    this.tvRecommendedPrice = tvRecommendedPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenOrderAdditionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenOrderAdditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_order_addition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenOrderAdditionBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is assigned before each lookup, so a break out of this block leaves id naming exactly the
    // view that was not found. Lookups stop at the first gap: if money_img and order_btn are both
    // absent, only money_img is reported.
    missingId: {
      id = R.id.money_img;
      AppCompatImageButton moneyImg = ViewBindings.findChildViewById(rootView, id);
      if (moneyImg == null) {
        break missingId;
      }

      id = R.id.order_btn;
      ShimmerButton orderBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderBtn == null) {
        break missingId;
      }

      id = R.id.setting_slider_img;
      AppCompatImageButton settingSliderImg = ViewBindings.findChildViewById(rootView, id);
      if (settingSliderImg == null) {
        break missingId;
      }

      id = R.id.tv_change_price;
      MaterialTextView tvChangePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePrice == null) {
        break missingId;
      }

      id = R.id.tv_recommended_price;
      MaterialTextView tvRecommendedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedPrice == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast assumes the layout root is a
      // LinearLayout.
      return new ScreenOrderAdditionBinding((LinearLayout) rootView, moneyImg, orderBtn,
          settingSliderImg, tvChangePrice, tvRecommendedPrice);
    }
    // getResourceName turns the numeric ID into its full resource name, so the
    // NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

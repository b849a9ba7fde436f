/*
 * Binds the dialog_order_details layout, a NestedScrollView root, to fields for its name, car,
 * phone, price, payment, time and type text views, its images, a copy button, a location row, a
 * list and several separator views. bind looks up 26 child ids in a fixed order. Eight of the
 * found views are not stored directly: each is wrapped by ItemDividerBinding.bind or
 * LineMatchParentBinding.bind, and the nested binding goes into the field. Both inflate variants
 * end in bind. A returned instance has every field set; the first absent id ends the lookups with
 * a NullPointerException naming it.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import uz.unical.umid.main.R;

public final class DialogOrderDetailsBinding implements ViewBinding {
  /**
   * The layout root. getRoot returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the nested binding made from the view under big_line_view1, not the view itself.
   * bigLineView2 to bigLineView5 follow the same pattern with their own ids.
   */
  @NonNull
  public final ItemDividerBinding bigLineView1;

  @NonNull
  public final ItemDividerBinding bigLineView2;

  @NonNull
  public final ItemDividerBinding bigLineView3;

  @NonNull
  public final ItemDividerBinding bigLineView4;

  @NonNull
  public final ItemDividerBinding bigLineView5;

  @NonNull
  public final View bottomSheetHeadLine;

  @NonNull
  public final AppCompatTextView carInfoTv;

  @NonNull
  public final AppCompatImageButton copyImgBtn;

  @NonNull
  public final AppCompatImageView currentLocationImg;

  @NonNull
  public final LinearLayoutCompat currentLocationLayout;

  @NonNull
  public final AppCompatTextView currentNameTv;

  @NonNull
  public final ShapeableImageView driverImg;

  /**
   * A LineMatchParentBinding wrapping the view under line1; line2 and line4 are built the same
   * way.
   */
  @NonNull
  public final LineMatchParentBinding line1;

  @NonNull
  public final LineMatchParentBinding line2;

  /**
   * Unlike line1, line2 and line4, line3 is kept as a plain View with no nested binding.
   */
  @NonNull
  public final View line3;

  @NonNull
  public final LineMatchParentBinding line4;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView orderDetailsTv;

  /**
   * Declared as TextView rather than AppCompatTextView, so any TextView found under
   * payment_type_tv is accepted; timeTv is typed the same way.
   */
  @NonNull
  public final TextView paymentTypeTv;

  @NonNull
  public final AppCompatTextView phoneTv;

  @NonNull
  public final AppCompatTextView priceDrivingTv;

  @NonNull
  public final AppCompatTextView priceTv;

  @NonNull
  public final AppCompatTextView priceWaitingTv;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final AppCompatTextView typeTv;

  /**
   * Private, so only bind creates instances. Many parameters share a type, for example the five
   * ItemDividerBinding and eleven AppCompatTextView ones, so a swapped argument in the call from
   * bind would compile silently and wire a field to the wrong view.
   */
  private DialogOrderDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull ItemDividerBinding bigLineView1, @NonNull ItemDividerBinding bigLineView2,
      @NonNull ItemDividerBinding bigLineView3, @NonNull ItemDividerBinding bigLineView4,
      @NonNull ItemDividerBinding bigLineView5, @NonNull View bottomSheetHeadLine,
      @NonNull AppCompatTextView carInfoTv, @NonNull AppCompatImageButton copyImgBtn,
      @NonNull AppCompatImageView currentLocationImg,
      @NonNull LinearLayoutCompat currentLocationLayout, @NonNull AppCompatTextView currentNameTv,
      @NonNull ShapeableImageView driverImg, @NonNull LineMatchParentBinding line1,
      @NonNull LineMatchParentBinding line2, @NonNull View line3,
      @NonNull LineMatchParentBinding line4, @NonNull AppCompatTextView nameTv,
      @NonNull AppCompatTextView orderDetailsTv, @NonNull TextView paymentTypeTv,
      @NonNull AppCompatTextView phoneTv, @NonNull AppCompatTextView priceDrivingTv,
      @NonNull AppCompatTextView priceTv, @NonNull AppCompatTextView priceWaitingTv,
      @NonNull RecyclerView recycler, @NonNull TextView timeTv, @NonNull AppCompatTextView typeTv) {
    this.rootView = rootView;
    this.bigLineView1 = bigLineView1;
    this.bigLineView2 = bigLineView2;
    this.bigLineView3 = bigLineView3;
    this.bigLineView4 = bigLineView4;
    this.bigLineView5 = bigLineView5;
    this.bottomSheetHeadLine = bottomSheetHeadLine;
    this.carInfoTv = carInfoTv;
    this.copyImgBtn = copyImgBtn;
    this.currentLocationImg = currentLocationImg;
    this.currentLocationLayout = currentLocationLayout;
    this.currentNameTv = currentNameTv;
    this.driverImg = driverImg;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.nameTv = nameTv;
    this.orderDetailsTv = orderDetailsTv;
    this.paymentTypeTv = paymentTypeTv;
    this.phoneTv = phoneTv;
    this.priceDrivingTv = priceDrivingTv;
    this.priceTv = priceTv;
    this.priceWaitingTv = priceWaitingTv;
    this.recycler = recycler;
    this.timeTv = timeTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the NestedScrollView root itself. When attachToParent is
    // true, it is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // All lookups sit inside this block, and any null breaks straight to the throw below. Only a
    // full pass reaches the return, so no partly filled binding is ever built.
    missingId: {
      id = R.id.big_line_view1;
      View bigLineView1 = ViewBindings.findChildViewById(rootView, id);
      if (bigLineView1 == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it is never given null. Its result, not
      // bigLineView1, is what the constructor receives.
      ItemDividerBinding bigLineBinding1 = ItemDividerBinding.bind(bigLineView1);

      id = R.id.big_line_view2;
      View bigLineView2 = ViewBindings.findChildViewById(rootView, id);
      if (bigLineView2 == null) {
        break missingId;
      }
      ItemDividerBinding bigLineBinding2 = ItemDividerBinding.bind(bigLineView2);

      id = R.id.big_line_view3;
      View bigLineView3 = ViewBindings.findChildViewById(rootView, id);
      if (bigLineView3 == null) {
        break missingId;
      }
      ItemDividerBinding bigLineBinding3 = ItemDividerBinding.bind(bigLineView3);

      id = R.id.big_line_view4;
      View bigLineView4 = ViewBindings.findChildViewById(rootView, id);
      if (bigLineView4 == null) {
        break missingId;
      }
      ItemDividerBinding bigLineBinding4 = ItemDividerBinding.bind(bigLineView4);

      id = R.id.big_line_view5;
      View bigLineView5 = ViewBindings.findChildViewById(rootView, id);
      if (bigLineView5 == null) {
        break missingId;
      }
      // By this point all five divider views are found and wrapped. A missing one would have
      // stopped bind before any non-divider id was checked.
      ItemDividerBinding bigLineBinding5 = ItemDividerBinding.bind(bigLineView5);

      id = R.id.bottom_sheet_head_line;
      View bottomSheetHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeadLine == null) {
        break missingId;
      }

      id = R.id.car_info_tv;
      AppCompatTextView carInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (carInfoTv == null) {
        break missingId;
      }

      id = R.id.copy_img_btn;
      AppCompatImageButton copyImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyImgBtn == null) {
        break missingId;
      }

      id = R.id.current_location_img;
      AppCompatImageView currentLocationImg = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationImg == null) {
        break missingId;
      }

      id = R.id.current_location_layout;
      LinearLayoutCompat currentLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationLayout == null) {
        break missingId;
      }

      id = R.id.current_name_tv;
      AppCompatTextView currentNameTv = ViewBindings.findChildViewById(rootView, id);
      if (currentNameTv == null) {
        break missingId;
      }

      id = R.id.driver_img;
      ShapeableImageView driverImg = ViewBindings.findChildViewById(rootView, id);
      if (driverImg == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      // Wrapped after its null check, the same way as the divider views above.
      LineMatchParentBinding line1Binding = LineMatchParentBinding.bind(line1);

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }
      LineMatchParentBinding line2Binding = LineMatchParentBinding.bind(line2);

      // Only the null check applies here. The found view is passed to the constructor as it is.
      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }
      LineMatchParentBinding line4Binding = LineMatchParentBinding.bind(line4);

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.order_details_tv;
      AppCompatTextView orderDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTv == null) {
        break missingId;
      }

      id = R.id.payment_type_tv;
      TextView paymentTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      AppCompatTextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.price_driving_tv;
      AppCompatTextView priceDrivingTv = ViewBindings.findChildViewById(rootView, id);
      if (priceDrivingTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      AppCompatTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.price_waiting_tv;
      AppCompatTextView priceWaitingTv = ViewBindings.findChildViewById(rootView, id);
      if (priceWaitingTv == null) {
        break missingId;
      }

      // For example, if every lookup up to price_waiting_tv succeeds but recycler is absent, id is
      // R.id.recycler at the break, so the error names recycler, and time_tv and type_tv are never
      // looked up.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      AppCompatTextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView. Nested bindings
      // are passed where their views were looked up, and line3 is passed raw.
      return new DialogOrderDetailsBinding((NestedScrollView) rootView, bigLineBinding1,
          bigLineBinding2, bigLineBinding3, bigLineBinding4, bigLineBinding5, bottomSheetHeadLine,
          carInfoTv, copyImgBtn, currentLocationImg, currentLocationLayout, currentNameTv, driverImg,
          line1Binding, line2Binding, line3, line4Binding, nameTv, orderDetailsTv, paymentTypeTv,
          phoneTv, priceDrivingTv, priceTv, priceWaitingTv, recycler, timeTv, typeTv);
    }
    // getResourceName turns the numeric id back into a full resource name of the form
    // package:id/entry, so the message shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

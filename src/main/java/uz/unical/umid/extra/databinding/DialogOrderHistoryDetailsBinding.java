/*
 * Collects typed references to the twenty-three required views of the dialog_order_history_details
 * layout, whose root is a NestedScrollView. Five of them, found under the big_line_view ids, are
 * each passed to ItemDividerBinding.bind, and those fields hold the resulting nested holders
 * rather than bare views. Inflation goes through inflate and ends in bind, which checks ids in a
 * fixed order and either builds the holder or throws a NullPointerException naming the first
 * missing id. The other eighteen fields are the found views themselves, kept as final public
 * references.
 */
package uz.unical.umid.extra.databinding;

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

import uz.unical.umid.extra.R;

public final class DialogOrderHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the ItemDividerBinding built in bind from the view with id big_line_view1, not that view
   * itself; the same holds for the other four bigLineView fields.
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
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView orderDetailsTv;

  /**
   * Declared as a plain TextView, unlike most text fields here, so only TextView members are
   * reachable without a cast; timeTv is the same.
   */
  @NonNull
  public final TextView paymentTypeTv;

  @NonNull
  public final AppCompatTextView phoneTv;

  @NonNull
  public final AppCompatTextView priceTv;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final AppCompatTextView typeTv;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded and every nested
   * divider holder has been built.
   */
  private DialogOrderHistoryDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull ItemDividerBinding bigLineView1, @NonNull ItemDividerBinding bigLineView2,
      @NonNull ItemDividerBinding bigLineView3, @NonNull ItemDividerBinding bigLineView4,
      @NonNull ItemDividerBinding bigLineView5, @NonNull View bottomSheetHeadLine,
      @NonNull AppCompatTextView carInfoTv, @NonNull AppCompatImageButton copyImgBtn,
      @NonNull AppCompatImageView currentLocationImg,
      @NonNull LinearLayoutCompat currentLocationLayout, @NonNull AppCompatTextView currentNameTv,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull AppCompatTextView nameTv, @NonNull AppCompatTextView orderDetailsTv,
      @NonNull TextView paymentTypeTv, @NonNull AppCompatTextView phoneTv,
      @NonNull AppCompatTextView priceTv, @NonNull RecyclerView recycler, @NonNull TextView timeTv,
      @NonNull AppCompatTextView typeTv) {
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
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.nameTv = nameTv;
    this.orderDetailsTv = orderDetailsTv;
    this.paymentTypeTv = paymentTypeTv;
    this.phoneTv = phoneTv;
    this.priceTv = priceTv;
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
  public static DialogOrderHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params; the
    // caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout's own root, which
    // bind casts to NestedScrollView. If attachToParent is true, parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.dialog_order_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderHistoryDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Ids are checked top to bottom, from big_line_view1 through type_tv. For example, if both
    // copy_img_btn and price_tv are missing, the exception names copy_img_btn, since its check
    // breaks out first.
    missingId: {
      id = R.id.big_line_view1;
      View bigLineView1 = ViewBindings.findChildViewById(rootView, id);
      if (bigLineView1 == null) {
        break missingId;
      }
      // Each divider view is bound right after its own null check, so anything
      // ItemDividerBinding.bind throws surfaces before any later id in this layout is looked up.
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
      ItemDividerBinding bigLineBinding5 = ItemDividerBinding.bind(bigLineView5);

      // From here on each found view is stored as is, with no nested binding.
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

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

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

      id = R.id.price_tv;
      AppCompatTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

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

      // The cast requires the inflated root to be a NestedScrollView; a tree with matching ids
      // under another root type throws ClassCastException here.
      return new DialogOrderHistoryDetailsBinding((NestedScrollView) rootView, bigLineBinding1,
          bigLineBinding2, bigLineBinding3, bigLineBinding4, bigLineBinding5, bottomSheetHeadLine,
          carInfoTv, copyImgBtn, currentLocationImg, currentLocationLayout, currentNameTv, line1,
          line2, line3, line4, nameTv, orderDetailsTv, paymentTypeTv, phoneTv, priceTv, recycler,
          timeTv, typeTv);
    }
    // Reached only by a break, so id is the one whose lookup returned null, and getResourceName
    // turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

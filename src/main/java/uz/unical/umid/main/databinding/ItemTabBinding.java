/*
 * Binds a tab card layout holding an info button, a car image, and price, time and type texts. The
 * inflate overloads pass the inflated root to bind, which looks up each child by id in a fixed
 * order and throws a NullPointerException naming the first missing one. itemCard is not looked up:
 * it is the root view itself, so itemCard and getRoot() return the same object.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.main.R;

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnInfo;

  @NonNull
  public final AppCompatImageView carImg;

  /**
   * This is the same instance as rootView under a second name, so listeners or styling set through
   * either one affect the one view.
   */
  @NonNull
  public final ConstraintLayout itemCard;

  @NonNull
  public final MaterialTextView priceTv;

  @NonNull
  public final MaterialTextView timeTv;

  @NonNull
  public final MaterialTextView typeTv;

  private ItemTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnInfo, @NonNull AppCompatImageView carImg,
      @NonNull ConstraintLayout itemCard, @NonNull MaterialTextView priceTv,
      @NonNull MaterialTextView timeTv, @NonNull MaterialTextView typeTv) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.carImg = carImg;
    this.itemCard = itemCard;
    this.priceTv = priceTv;
    this.timeTv = timeTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the item root, not the parent, is returned and bound. Adding to parent
    // happens only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_info;
      AppCompatImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.car_img;
      AppCompatImageView carImg = ViewBindings.findChildViewById(rootView, id);
      if (carImg == null) {
        break missingId;
      }

      // No id check happens here: the root is cast directly, so this step never breaks out. A root
      // that is not a ConstraintLayout fails with ClassCastException before price_tv is searched.
      ConstraintLayout itemCard = (ConstraintLayout) rootView;

      id = R.id.price_tv;
      MaterialTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      MaterialTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      MaterialTextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // rootView and itemCard are passed as two arguments but refer to one view.
      return new ItemTabBinding((ConstraintLayout) rootView, btnInfo, carImg, itemCard, priceTv,
          timeTv, typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cash item layout, whose ConstraintLayout root is exposed both through getRoot and as
 * the cashLayout field, alongside one text view and two image views. inflate builds the view tree
 * and hands it to bind. bind fills cashLayout from the root itself and looks up the other three
 * views by id, throwing a NullPointerException that names the first missing id.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.unical.umid.main.R;

public final class ItemCashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout cashLayout;

  @NonNull
  public final AppCompatTextView cashTv;

  @NonNull
  public final AppCompatImageView checker;

  @NonNull
  public final AppCompatImageView moneyImg;

  private ItemCashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cashLayout, @NonNull AppCompatTextView cashTv,
      @NonNull AppCompatImageView checker, @NonNull AppCompatImageView moneyImg) {
    this.rootView = rootView;
    this.cashLayout = cashLayout;
    this.cashTv = cashTv;
    this.checker = checker;
    this.moneyImg = moneyImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, so it cannot be missing and needs no
      // null check or id.
      ConstraintLayout cashLayout = (ConstraintLayout) rootView;

      id = R.id.cash_tv;
      AppCompatTextView cashTv = ViewBindings.findChildViewById(rootView, id);
      if (cashTv == null) {
        break missingId;
      }

      id = R.id.checker;
      AppCompatImageView checker = ViewBindings.findChildViewById(rootView, id);
      if (checker == null) {
        break missingId;
      }

      id = R.id.money_img;
      AppCompatImageView moneyImg = ViewBindings.findChildViewById(rootView, id);
      if (moneyImg == null) {
        break missingId;
      }

      // The root is passed twice: once as the private root and once as cashLayout.
      return new ItemCashBinding((ConstraintLayout) rootView, cashLayout, cashTv, checker,
          moneyImg);
    }
    // Resource name of the id that failed, used in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cash payment list item: its root ConstraintLayout, the cash text, a checker image and
 * a money image. inflate creates the view from the layout and calls bind, which finds three
 * children by id and returns a binding; a missing child makes it throw with that id's name.
 */
package uz.unical.umid.extra.databinding;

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

import uz.unical.umid.extra.R;

public final class ItemCashPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout cashLayout;

  @NonNull
  public final AppCompatTextView cashTv;

  @NonNull
  public final AppCompatImageView checker;

  @NonNull
  public final AppCompatImageView moneyImg;

  private ItemCashPaymentBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemCashPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cash_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashPaymentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, so it can never be the missing id; a
      // root of another type throws ClassCastException before any search.
      ConstraintLayout cashLayout = (ConstraintLayout) rootView;

      // Only the three children are searched, in this order; if checker is absent the message
      // names checker and money_img is skipped.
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

      // rootView is passed twice, once as the binding's root and once as cashLayout.
      return new ItemCashPaymentBinding((ConstraintLayout) rootView, cashLayout, cashTv, checker,
          moneyImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the card payment list item, a ConstraintLayout holding the card's date and name texts, its
 * image and a checker image. inflate produces the view tree and passes the root to bind, which
 * resolves the four children by id and constructs the binding once all are found. When one is
 * missing, bind throws a NullPointerException carrying that id's resource name instead.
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

public final class ItemCardPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cardDate;

  @NonNull
  public final AppCompatImageView cardImg;

  @NonNull
  public final AppCompatTextView cardName;

  @NonNull
  public final AppCompatImageView checker;

  /**
   * Private, so instances only come from bind, which passes none of these arguments as null.
   */
  private ItemCardPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cardDate, @NonNull AppCompatImageView cardImg,
      @NonNull AppCompatTextView cardName, @NonNull AppCompatImageView checker) {
    this.rootView = rootView;
    this.cardDate = cardDate;
    this.cardImg = cardImg;
    this.cardName = cardName;
    this.checker = checker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching is left to the next step so
    // that root stays the inflated item; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardPaymentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // For example, if card_date and card_img resolve but card_name does not, id ends as
    // R.id.card_name and checker is never looked up.
    missingId: {
      id = R.id.card_date;
      AppCompatTextView cardDate = ViewBindings.findChildViewById(rootView, id);
      if (cardDate == null) {
        break missingId;
      }

      id = R.id.card_img;
      AppCompatImageView cardImg = ViewBindings.findChildViewById(rootView, id);
      if (cardImg == null) {
        break missingId;
      }

      id = R.id.card_name;
      AppCompatTextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.checker;
      AppCompatImageView checker = ViewBindings.findChildViewById(rootView, id);
      if (checker == null) {
        break missingId;
      }

      return new ItemCardPaymentBinding((ConstraintLayout) rootView, cardDate, cardImg, cardName,
          checker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the card item layout: a ConstraintLayout root with two text views and two image views.
 * inflate creates the views and delegates to bind, which resolves the four children by id. The
 * binding is constructed only if all are found; otherwise bind throws a NullPointerException that
 * names the missing id.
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

public final class ItemCardBinding implements ViewBinding {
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
   * Private; bind is the only path in, and it passes only views it has found.
   */
  private ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView cardDate,
      @NonNull AppCompatImageView cardImg, @NonNull AppCompatTextView cardName,
      @NonNull AppCompatImageView checker) {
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
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater uses it for layout params only. The root is attached
    // manually so the returned view stays the item root.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // A failed lookup breaks out of this labeled block with id holding the view that was missing,
    // so the return below is skipped.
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

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemCardBinding((ConstraintLayout) rootView, cardDate, cardImg, cardName, checker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

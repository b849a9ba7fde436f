/*
 * Binds the add-card screen layout to typed fields: a toolbar, an add button and three text inputs
 * for the card number, the expiry date and the CVV, each paired with its wrapping layout. Both
 * inflate methods inflate the layout and pass the result to bind, which can also be called
 * directly on an inflated view. bind resolves each required view once, in a fixed order, and
 * returns an instance holding them all. If any of them is missing, it throws instead, naming that
 * view, so a binding never exists with a missing field.
 */
package uz.unical.umid.extra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uz.unical.umid.domain.utils.ui.ShimmerButton;
import uz.unical.umid.extra.R;

public final class ScreenAddCardBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the ShimmerButton class from the domain module, so the layout element with this id
   * must be of that class for the assignment in bind to hold.
   */
  @NonNull
  public final ShimmerButton addBtn;

  @NonNull
  public final TextInputEditText cardExpireDateInput;

  @NonNull
  public final TextInputLayout cardExpireDateLayout;

  @NonNull
  public final TextInputEditText cardNumberInput;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  @NonNull
  public final TextInputEditText cvvInput;

  @NonNull
  public final TextInputLayout cvvLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Reachable only through bind, so every argument has already been checked for null.
   */
  private ScreenAddCardBinding(@NonNull ConstraintLayout rootView, @NonNull ShimmerButton addBtn,
      @NonNull TextInputEditText cardExpireDateInput,
      @NonNull TextInputLayout cardExpireDateLayout, @NonNull TextInputEditText cardNumberInput,
      @NonNull TextInputLayout cardNumberLayout, @NonNull TextInputEditText cvvInput,
      @NonNull TextInputLayout cvvLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.cardExpireDateInput = cardExpireDateInput;
    this.cardExpireDateLayout = cardExpireDateLayout;
    this.cardNumberInput = cardNumberInput;
    this.cardNumberLayout = cardNumberLayout;
    this.cvvInput = cvvInput;
    this.cvvLayout = cvvLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.screen_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAddCardBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Leaving the block with break skips the return and falls through to the throw, with id left
    // at the view that was not found.
    missingId: {
      id = R.id.add_btn;
      ShimmerButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.card_expire_date_input;
      TextInputEditText cardExpireDateInput = ViewBindings.findChildViewById(rootView, id);
      if (cardExpireDateInput == null) {
        break missingId;
      }

      id = R.id.card_expire_date_layout;
      TextInputLayout cardExpireDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardExpireDateLayout == null) {
        break missingId;
      }

      id = R.id.card_number_input;
      TextInputEditText cardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = R.id.card_number_layout;
      TextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.cvv_input;
      TextInputEditText cvvInput = ViewBindings.findChildViewById(rootView, id);
      if (cvvInput == null) {
        break missingId;
      }

      id = R.id.cvv_layout;
      TextInputLayout cvvLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvvLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the root view is of another
      // type.
      return new ScreenAddCardBinding((ConstraintLayout) rootView, addBtn, cardExpireDateInput,
          cardExpireDateLayout, cardNumberInput, cardNumberLayout, cvvInput, cvvLayout, toolbar);
    }
    // For example, if the first four lookups succeed and card_number_layout is absent, id holds
    // R.id.card_number_layout and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

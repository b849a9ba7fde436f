/*
 * Binds the promo-code dialog layout to typed view fields. inflate builds the view tree from the
 * layout and passes its root to bind, which finds the two buttons, the amount text and the edit
 * field by id and keeps them with the root; a view inflated elsewhere can also go to bind
 * directly. If any id is absent, bind throws instead of returning, so every field of a returned
 * binding is set.
 */
package uz.unical.umid.extra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.unical.umid.extra.R;

public final class DialogPromoCodeBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot with the LinearLayoutCompat type that bind casts
   * to.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final TextView amount;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final AppCompatEditText editText;

  private DialogPromoCodeBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button addBtn,
      @NonNull TextView amount, @NonNull Button cancelButton,
      @NonNull AppCompatEditText editText) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.amount = amount;
    this.cancelButton = cancelButton;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand because an inflate
    // that attaches returns the parent, not the new root, and bind would then search the wrong
    // tree. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoCodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The first absent view breaks out with id still naming it: with add_btn present and amount
    // absent, the exception names amount's resource and the remaining lookups never run.
    missingId: {
      id = R.id.add_btn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      return new DialogPromoCodeBinding((LinearLayoutCompat) rootView, addBtn, amount, cancelButton,
          editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the register layout's root and five child views into typed fields: inflate() builds the
 * view tree from screen_register and hands it to bind(), which looks up each id in turn and either
 * returns a binding with every view set or throws naming the first id it could not find. The
 * fields are final and set once in the private constructor, so a binding never holds a missing
 * view.
 */
package uz.unical.umid.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uz.unical.umid.auth.R;

/**
 * Holds the views of screen_register under a ConstraintLayout root.
 */
public final class ScreenRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  /**
   * Private: instances come only from bind(), which has checked every argument for null first.
   */
  private ScreenRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnNext,
      @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etLastName,
      @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilLastName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_register, parent, false);
    // With attachToParent true the root is added as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after the attach, so a missing view throws after the root was already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ScreenRegisterBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // The labeled block lets any failed lookup jump to the error path with break, skipping the
    // remaining lookups.
    missingId: {
      id = R.id.btn_next;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // has it.
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      // Each text field is looked up apart from its layout; both views of each pair must exist.
      id = R.id.til_first_name;
      TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.til_last_name;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ScreenRegisterBinding((ConstraintLayout) rootView, btnNext, etFirstName,
          etLastName, tilFirstName, tilLastName);
    }
    // id still holds the failed lookup, here btn_next, et_first_name, et_last_name, til_first_name,
    // til_last_name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. a layout lacking til_last_name passes the
    // first four lookups and fails here naming it in package:id/til_last_name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the add-address screen layout to typed fields: a toolbar, add, delete and set-destination
 * buttons, and three text inputs, each with its own input and its wrapping layout. A caller gets
 * an instance either by inflating the layout through an inflate method or by handing an inflated
 * view to bind, which both inflate methods end in. bind looks up every required view once, in a
 * fixed order, so later code can use the final fields without null checks. If any of them is
 * missing, no binding is built and bind throws, naming the missing view.
 */
package uz.unical.umid.extra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uz.unical.umid.extra.R;

public final class ScreenAddAddressBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot for attaching the screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final TextInputEditText addressInput;

  /**
   * Input and layout are bound as separate fields, so code can read text from the input while
   * setting hints or errors on the layout.
   */
  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final AppCompatImageButton deleteBtn;

  @NonNull
  public final TextInputEditText instructionsInput;

  @NonNull
  public final TextInputLayout instructionsLayout;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final MaterialButton setDestinationBtn;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, after checking that each view exists, which is what makes the NonNull
   * annotations hold.
   */
  private ScreenAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addBtn, @NonNull TextInputEditText addressInput,
      @NonNull TextInputLayout addressLayout, @NonNull AppCompatImageButton deleteBtn,
      @NonNull TextInputEditText instructionsInput, @NonNull TextInputLayout instructionsLayout,
      @NonNull TextInputEditText nameInput, @NonNull TextInputLayout nameLayout,
      @NonNull MaterialButton setDestinationBtn, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addressInput = addressInput;
    this.addressLayout = addressLayout;
    this.deleteBtn = deleteBtn;
    this.instructionsInput = instructionsInput;
    this.instructionsLayout = instructionsLayout;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.setDestinationBtn = setDestinationBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; attaching happens only through addView below. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.screen_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAddAddressBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order and the first missing view ends the block, so when several
    // views are absent only the earliest in this order is reported.
    missingId: {
      id = R.id.add_btn;
      MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.address_input;
      TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.address_layout;
      TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      AppCompatImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.instructions_input;
      TextInputEditText instructionsInput = ViewBindings.findChildViewById(rootView, id);
      if (instructionsInput == null) {
        break missingId;
      }

      id = R.id.instructions_layout;
      TextInputLayout instructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructionsLayout == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.set_destination_btn;
      MaterialButton setDestinationBtn = ViewBindings.findChildViewById(rootView, id);
      if (setDestinationBtn == null) {
        break missingId;
      }

      // Last lookup, so reaching the return below means all ten views were found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout; a root of any other type fails with
      // ClassCastException.
      return new ScreenAddAddressBinding((ConstraintLayout) rootView, addBtn, addressInput,
          addressLayout, deleteBtn, instructionsInput, instructionsLayout, nameInput, nameLayout,
          setDestinationBtn, toolbar);
    }
    // For example, if add_btn and address_input are found but address_layout is not, id holds
    // R.id.address_layout and the message reports that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

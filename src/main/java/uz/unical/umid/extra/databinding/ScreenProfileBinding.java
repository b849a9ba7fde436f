/*
 * Holds typed references to the views of the screen_profile layout: a ConstraintLayout root with
 * phone, first-name and last-name input fields and their TextInputLayout wrappers, an avatar
 * image, a ShimmerButton and a MaterialToolbar. An instance comes either from inflate, which
 * inflates the layout and then hands the root to bind, or from bind called on a view tree that
 * already exists. bind looks up each child by id and builds the object only when all nine are
 * found. If one is missing, it throws with the resource name of the first id that failed. Every
 * field is final, so the object keeps the views that were found when bind ran.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uz.unical.umid.domain.utils.ui.ShimmerButton;
import uz.unical.umid.extra.R;

public final class ScreenProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to ConstraintLayout, so a layout
   * with a different root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText firstNameEdt;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextInputEditText lastNameEdt;

  @NonNull
  public final ShimmerButton saveBtn;

  @NonNull
  public final TextInputLayout textFieldFirstName;

  @NonNull
  public final TextInputLayout textFieldLastName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only place that creates instances, and it calls this only after every
   * lookup returned a view.
   */
  private ScreenProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etPhone, @NonNull TextInputEditText firstNameEdt,
      @NonNull ShapeableImageView ivAvatar, @NonNull TextInputEditText lastNameEdt,
      @NonNull ShimmerButton saveBtn, @NonNull TextInputLayout textFieldFirstName,
      @NonNull TextInputLayout textFieldLastName, @NonNull TextInputLayout tilPhone,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.firstNameEdt = firstNameEdt;
    this.ivAvatar = ivAvatar;
    this.lastNameEdt = lastNameEdt;
    this.saveBtn = saveBtn;
    this.textFieldFirstName = textFieldFirstName;
    this.textFieldLastName = textFieldLastName;
    this.tilPhone = tilPhone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build LayoutParams from, so the
    // root's layout_ attributes from XML are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root and not the parent. The
    // parent is still passed so its LayoutParams type is used for the root.
    View root = inflater.inflate(R.layout.screen_profile, parent, false);
    // Whenever attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains these ids, whether it came from inflate or from a
   * layout inflated elsewhere.
   */
  @NonNull
  public static ScreenProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order. If both et_phone and save_btn were missing, the exception
    // would name only et_phone.
    missingId: {
      id = R.id.et_phone;
      // The element type is inferred from the assignment target. A view with this id but a
      // different class fails with ClassCastException, not with the missing-view error below.
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.first_name_edt;
      TextInputEditText firstNameEdt = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEdt == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.last_name_edt;
      TextInputEditText lastNameEdt = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEdt == null) {
        break missingId;
      }

      id = R.id.save_btn;
      ShimmerButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.textFieldFirstName;
      TextInputLayout textFieldFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textFieldFirstName == null) {
        break missingId;
      }

      id = R.id.textFieldLastName;
      TextInputLayout textFieldLastName = ViewBindings.findChildViewById(rootView, id);
      if (textFieldLastName == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new ScreenProfileBinding((ConstraintLayout) rootView, etPhone, firstNameEdt, ivAvatar,
          lastNameEdt, saveBtn, textFieldFirstName, textFieldLastName, tilPhone, toolbar);
    }
    // Only reached through a break. The int id is turned into its readable resource name so the
    // message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the screen_login layout so its four child views can be reached as typed fields. Both
 * inflate variants build the view tree and pass it to bind, which looks up each child by id in a
 * fixed order. bind either returns a binding holding all of them or throws on the first one that
 * is absent. The fields are final and set once by the private constructor, so an instance always
 * holds a full set of views.
 */
package uz.unical.umid.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;

import uz.unical.umid.auth.R;

/**
 * Holds the views of screen_login under a ConstraintLayout root.
 */
public final class ScreenLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final MaterialButton signUpBtn;

  @NonNull
  public final MaterialTextView tvTermsOfUse;

  private ScreenLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CountryCodePicker ccp,
      @NonNull AppCompatEditText etPhone, @NonNull MaterialButton signUpBtn,
      @NonNull MaterialTextView tvTermsOfUse) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.etPhone = etPhone;
    this.signUpBtn = signUpBtn;
    this.tvTermsOfUse = tvTermsOfUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ScreenLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, while a
    // non-null parent still supplies matching layout params; attaching by hand afterwards keeps
    // bind working on the right view.
    View root = inflater.inflate(R.layout.screen_login, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLoginBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.sign_up_btn;
      MaterialButton signUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpBtn == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_use;
      MaterialTextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ScreenLoginBinding((ConstraintLayout) rootView, ccp, etPhone, signUpBtn,
          tvTermsOfUse);
    }
    // id still holds the failed lookup, here ccp, et_phone, sign_up_btn, tv_terms_of_use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

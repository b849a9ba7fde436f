/*
 * Binds the card-verification screen layout to typed fields: a one-time-code input, an info text,
 * a verify button and a toolbar. Both inflate methods end in bind, which finds these four views
 * once and returns them in one instance, or throws, naming the first one it could not find.
 */
package uz.unical.umid.extra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.extra.R;

public final class ScreenCardVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etOtp;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvInfo;

  @NonNull
  public final MaterialButton verifyBtn;

  /**
   * Private, so every instance comes from bind, with all four views already found.
   */
  private ScreenCardVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etOtp, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView tvInfo, @NonNull MaterialButton verifyBtn) {
    this.rootView = rootView;
    this.etOtp = etOtp;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
    this.verifyBtn = verifyBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCardVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCardVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens below, and only with a non-null
    // parent.
    View root = inflater.inflate(R.layout.screen_card_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCardVerificationBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The lookups stop at the first null result, so when more than one view is absent only the
    // earliest in this order is reported.
    missingId: {
      id = R.id.et_otp;
      AppCompatEditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_info;
      MaterialTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.verify_btn;
      MaterialButton verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root view is not a ConstraintLayout.
      return new ScreenCardVerificationBinding((ConstraintLayout) rootView, etOtp, toolbar, tvInfo,
          verifyBtn);
    }
    // For example, if et_otp and the toolbar are found but tv_info is not, id holds R.id.tv_info
    // and the message reports that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

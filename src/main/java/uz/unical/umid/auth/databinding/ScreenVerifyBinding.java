/*
 * Holds typed references to the views of the screen_verify layout so callers look each view up
 * only once. Both inflate overloads build the view tree from R.layout.screen_verify and pass it to
 * bind. bind looks up each required child by id in a fixed order, then either builds the binding
 * or throws with the name of the first id it could not find. The layout's root must be a
 * ConstraintLayout, because bind casts it to that type.
 */
package uz.unical.umid.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.auth.R;

public final class ScreenVerifyBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnResendCode;

  @NonNull
  public final MaterialButton btnVerify;

  @NonNull
  public final AppCompatEditText etOtp;

  @NonNull
  public final Guideline guidelineH1;

  @NonNull
  public final Guideline guidelineH2;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvResendTime;

  @NonNull
  public final AppCompatTextView tvResendTitle;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * argument is non-null.
   */
  private ScreenVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnResendCode, @NonNull MaterialButton btnVerify,
      @NonNull AppCompatEditText etOtp, @NonNull Guideline guidelineH1,
      @NonNull Guideline guidelineH2, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView tvResendTime, @NonNull AppCompatTextView tvResendTitle,
      @NonNull MaterialTextView tvSubtitle, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnResendCode = btnResendCode;
    this.btnVerify = btnVerify;
    this.etOtp = etOtp;
    this.guidelineH1 = guidelineH1;
    this.guidelineH2 = guidelineH2;
    this.toolbar = toolbar;
    this.tvResendTime = tvResendTime;
    this.tvResendTitle = tvResendTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters have nothing to resolve against and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view afterwards, while the parent still
    // supplies layout parameters; passing attachToParent as true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.screen_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view throws only once the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ScreenVerifyBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in declaration order and stop at the first gap, so only one id is ever reported;
    // if et_otp and toolbar are both absent, the break happens with id equal to R.id.et_otp.
    missingId: {
      id = R.id.btn_resend_code;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself; a view found with the right id but the wrong class fails with ClassCastException
      // at this assignment, not with null.
      AppCompatTextView btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.et_otp;
      AppCompatEditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.guideline_h_1;
      Guideline guidelineH1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH1 == null) {
        break missingId;
      }

      id = R.id.guideline_h_2;
      Guideline guidelineH2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_resend_time;
      AppCompatTextView tvResendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResendTime == null) {
        break missingId;
      }

      id = R.id.tv_resend_title;
      AppCompatTextView tvResendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResendTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      MaterialTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ScreenVerifyBinding((ConstraintLayout) rootView, btnResendCode, btnVerify, etOtp,
          guidelineH1, guidelineH2, toolbar, tvResendTime, tvResendTitle, tvSubtitle, tvTitle);
    }
    // Turns the numeric id into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

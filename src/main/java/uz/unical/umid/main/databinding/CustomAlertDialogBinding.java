/*
 * Binds the custom_alert_dialog layout: a MaterialCardView root holding an image, a progress bar
 * and its label. bind takes the root itself as dialogCustom, then finds the three children by id
 * in order, stops at the first absent one and throws naming it.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.main.R;

public final class CustomAlertDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView; both fields are set from the one root cast in bind.
   */
  @NonNull
  public final MaterialCardView dialogCustom;

  @NonNull
  public final AppCompatImageView imgDone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView tvProgressBar;

  private CustomAlertDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView dialogCustom, @NonNull AppCompatImageView imgDone,
      @NonNull ProgressBar progressBar, @NonNull MaterialTextView tvProgressBar) {
    this.rootView = rootView;
    this.dialogCustom = dialogCustom;
    this.imgDone = imgDone;
    this.progressBar = progressBar;
    this.tvProgressBar = tvProgressBar;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. parent only supplies layout params, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Taken from the root rather than looked up, so this step has no null check. A root that is
      // not a MaterialCardView throws ClassCastException here, before any child lookup.
      MaterialCardView dialogCustom = (MaterialCardView) rootView;

      id = R.id.img_done;
      AppCompatImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progressBar;
      MaterialTextView tvProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressBar == null) {
        break missingId;
      }

      return new CustomAlertDialogBinding((MaterialCardView) rootView, dialogCustom, imgDone,
          progressBar, tvProgressBar);
    }
    // id still holds the id whose lookup failed, for example R.id.progressBar when only img_done
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

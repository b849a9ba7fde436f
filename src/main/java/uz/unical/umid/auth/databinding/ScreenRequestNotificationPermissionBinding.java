/*
 * Wraps the screen_request_notification_permission layout, exposing its allow and skip buttons.
 * Both inflate overloads end in bind, which finds the two buttons in that order and either builds
 * the binding or throws, naming the first missing id.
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

import uz.unical.umid.auth.R;

/**
 * Holds the views of screen_request_notification_permission under a ConstraintLayout root.
 */
public final class ScreenRequestNotificationPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton allow;

  @NonNull
  public final MaterialButton skip;

  private ScreenRequestNotificationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton allow, @NonNull MaterialButton skip) {
    this.rootView = rootView;
    this.allow = allow;
    this.skip = skip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRequestNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenRequestNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so that inflate returns the layout root itself; a parent, when given,
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.screen_request_notification_permission, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenRequestNotificationPermissionBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Only the first absent button is reported: if both are missing, id still equals R.id.allow
    // when the break happens.
    missingId: {
      id = R.id.allow;
      MaterialButton allow = ViewBindings.findChildViewById(rootView, id);
      if (allow == null) {
        break missingId;
      }

      id = R.id.skip;
      MaterialButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new ScreenRequestNotificationPermissionBinding((ConstraintLayout) rootView, allow,
          skip);
    }
    // id still holds the failed lookup, here allow or skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

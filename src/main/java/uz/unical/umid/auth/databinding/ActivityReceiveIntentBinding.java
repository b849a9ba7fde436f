/*
 * Holds typed references to the icon image and name text of the activity_receive_intent layout,
 * whose root is a ConstraintLayout. inflate builds the view tree and hands it to bind, which looks
 * up each view by id in a fixed order and fails on the first one it cannot find.
 */
package uz.unical.umid.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.unical.umid.auth.R;

public final class ActivityReceiveIntentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final AppCompatTextView appNameTv;

  private ActivityReceiveIntentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appIcon, @NonNull AppCompatTextView appNameTv) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appNameTv = appNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveIntentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root, not parent; attaching, when
    // asked, is a separate addView.
    View root = inflater.inflate(R.layout.activity_receive_intent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveIntentBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw, with id set to
    // the view just sought.
    missingId: {
      id = R.id.app_icon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name_tv;
      AppCompatTextView appNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appNameTv == null) {
        break missingId;
      }

      return new ActivityReceiveIntentBinding((ConstraintLayout) rootView, appIcon, appNameTv);
    }
    // getResourceName gives the full name of the missing id; if app_icon is absent, app_name_tv is
    // never looked up and the message names app_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

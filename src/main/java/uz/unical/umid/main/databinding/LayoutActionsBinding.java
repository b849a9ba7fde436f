/*
 * Binds a LinearLayout holding two MaterialCardView children, the security and share cards, found
 * by id and kept as final fields. inflate hands the inflated root to bind. bind returns the
 * binding only when both cards exist and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import uz.unical.umid.main.R;

public final class LayoutActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView securityLayout;

  @NonNull
  public final MaterialCardView shareLayout;

  private LayoutActionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView securityLayout, @NonNull MaterialCardView shareLayout) {
    this.rootView = rootView;
    this.securityLayout = securityLayout;
    this.shareLayout = shareLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root. The parent gains
    // the root only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.security_layout;
      // security_layout is checked first, so if both cards are missing the error names it, not
      // share_layout.
      MaterialCardView securityLayout = ViewBindings.findChildViewById(rootView, id);
      if (securityLayout == null) {
        break missingId;
      }

      id = R.id.share_layout;
      MaterialCardView shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutActionsBinding((LinearLayout) rootView, securityLayout, shareLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

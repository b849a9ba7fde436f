/*
 * Binds the about-us screen layout to typed fields, so callers reach its icon, toolbar, text views
 * and root without looking each one up again. Both inflate methods end in bind, and a caller
 * holding an already inflated view can call bind directly. bind resolves every required child
 * once, in a fixed order, and either returns an instance holding them all or throws, naming the
 * first child it could not find.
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
import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.extra.R;

public final class ScreenAboutUsBinding implements ViewBinding {
  /**
   * The top view of the layout, handed out by getRoot as the view to place in a window, dialog or
   * parent container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAppIcon;

  @NonNull
  public final MaterialTextView lastUpdatedTv;

  @NonNull
  public final MaterialTextView otherAppTv;

  @NonNull
  public final MaterialTextView privacyTv;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvTermsOfUse;

  @NonNull
  public final View v0;

  @NonNull
  public final MaterialTextView versionTv;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ScreenAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAppIcon, @NonNull MaterialTextView lastUpdatedTv,
      @NonNull MaterialTextView otherAppTv, @NonNull MaterialTextView privacyTv,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tvTermsOfUse, @NonNull View v0,
      @NonNull MaterialTextView versionTv) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.lastUpdatedTv = lastUpdatedTv;
    this.otherAppTv = otherAppTv;
    this.privacyTv = privacyTv;
    this.toolbar = toolbar;
    this.tvTermsOfUse = tvTermsOfUse;
    this.v0 = v0;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, while the false flag keeps the
    // inflater from attaching it. When attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.screen_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAboutUsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup leaves the block at its first null result, skipping the remaining lookups and
    // the return, so control reaches the throw with id still naming the missing view.
    missingId: {
      id = R.id.iv_app_icon;
      ShapeableImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.last_updated_tv;
      MaterialTextView lastUpdatedTv = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedTv == null) {
        break missingId;
      }

      id = R.id.other_app_tv;
      MaterialTextView otherAppTv = ViewBindings.findChildViewById(rootView, id);
      if (otherAppTv == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      MaterialTextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_use;
      MaterialTextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      id = R.id.v0;
      View v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.version_tv;
      MaterialTextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // A root view of any type other than ConstraintLayout fails here with ClassCastException,
      // even after all children were found.
      return new ScreenAboutUsBinding((ConstraintLayout) rootView, ivAppIcon, lastUpdatedTv,
          otherAppTv, privacyTv, toolbar, tvTermsOfUse, v0, versionTv);
    }
    // For example, if the first three lookups succeed and privacy_tv is absent, id holds
    // R.id.privacy_tv and the message ends in that resource's readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

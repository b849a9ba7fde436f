/*
 * Wraps the screen_terms_of_use layout, exposing a scroll view, a progress bar, a toolbar and a
 * text view as typed fields. Inflating creates the tree and passes it to bind, which resolves nsv,
 * pb_loading, toolbar and tv_terms in that order. A binding comes back only when all four are
 * found; otherwise bind throws with the full resource name of the first missing id.
 */
package uz.unical.umid.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.auth.R;

/**
 * Holds the views of screen_terms_of_use under a ConstraintLayout root.
 */
public final class ScreenTermsOfUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvTerms;

  private ScreenTermsOfUseBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView nsv,
      @NonNull ProgressBar pbLoading, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView tvTerms) {
    this.rootView = rootView;
    this.nsv = nsv;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenTermsOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenTermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, while a given parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.screen_terms_of_use, parent, false);
    // The caller must pass a non-null parent when asking to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTermsOfUseBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Example: with nsv and pb_loading present but toolbar absent, id ends as R.id.toolbar and the
    // message below names toolbar; tv_terms is never looked up.
    missingId: {
      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      MaterialTextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ScreenTermsOfUseBinding((ConstraintLayout) rootView, nsv, pbLoading, toolbar,
          tvTerms);
    }
    // id still holds the failed lookup, here nsv, pb_loading, toolbar, tv_terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the layout_info layout: a FrameLayout root and two LinearLayoutCompat
 * children looked up by id. bind resolves the error and warming children and reuses the root
 * itself as infoLayout, so that field and getRoot return the same object. A missing child ends in
 * a NullPointerException naming it.
 */
package uz.unical.umid.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.unical.umid.auth.R;

public final class LayoutInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat errorLayout;

  @NonNull
  public final FrameLayout infoLayout;

  @NonNull
  public final LinearLayoutCompat warmingLayout;

  private LayoutInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat errorLayout, @NonNull FrameLayout infoLayout,
      @NonNull LinearLayoutCompat warmingLayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.infoLayout = infoLayout;
    this.warmingLayout = warmingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the FrameLayout bind expects, not parent.
    View root = inflater.inflate(R.layout.layout_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // A null lookup breaks from this block straight to the throw.
    missingId: {
      id = R.id.error_layout;
      LinearLayoutCompat errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // No lookup here: the root view itself is the info layout, so this step cannot fail.
      FrameLayout infoLayout = (FrameLayout) rootView;

      id = R.id.warming_layout;
      LinearLayoutCompat warmingLayout = ViewBindings.findChildViewById(rootView, id);
      if (warmingLayout == null) {
        break missingId;
      }

      return new LayoutInfoBinding((FrameLayout) rootView, errorLayout, infoLayout, warmingLayout);
    }
    // id holds whichever child was not found, error_layout or warming_layout, and getResourceName
    // gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

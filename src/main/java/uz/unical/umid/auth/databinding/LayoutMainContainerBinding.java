/*
 * Holds typed references to the layout_main_container layout: a ConstraintLayout root with a
 * FragmentContainerView and an included info layout. bind finds both by id and passes the info
 * view to LayoutInfoBinding.bind, so the nested binding's fields come ready. ActivityMainBinding
 * in turn hands its container view to this bind.
 */
package uz.unical.umid.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.unical.umid.auth.R;

public final class LayoutMainContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * A nested binding, not a view; its getRoot is the included info view.
   */
  @NonNull
  public final LayoutInfoBinding infoLayout;

  private LayoutMainContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull LayoutInfoBinding infoLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.infoLayout = infoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets this layout's root, not parent.
    View root = inflater.inflate(R.layout.layout_main_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainContainerBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.info_layout;
      View infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }
      // This can itself throw if error_layout or warming_layout is missing inside the included
      // view.
      LayoutInfoBinding binding_infoLayout = LayoutInfoBinding.bind(infoLayout);

      return new LayoutMainContainerBinding((ConstraintLayout) rootView, fragmentContainer,
          binding_infoLayout);
    }
    // Reached only by a break, with id set to fragment_container or info_layout, whichever lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

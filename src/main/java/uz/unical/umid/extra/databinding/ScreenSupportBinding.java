/*
 * Binds the support screen layout to typed view references: inflate builds the tree from
 * R.layout.screen_support and passes its root to bind, which finds the recycler and the toolbar by
 * ID and keeps them with the root. The root must be a ConstraintLayout, because bind casts it. If
 * a required child is not found, bind reports its resource name in a NullPointerException.
 */
package uz.unical.umid.extra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import uz.unical.umid.extra.R;

public final class ScreenSupportBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerSupport;

  public final MaterialToolbar toolbar;

  private ScreenSupportBinding(ConstraintLayout rootView,
      RecyclerView recyclerSupport, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerSupport = recyclerSupport;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ScreenSupportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScreenSupportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters and the view is never attached at this
    // point. When attachToParent is true the view is added by hand below, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.screen_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenSupportBinding bind(View rootView) {
    // Tracks the ID of the view being looked up so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor, so the throw
    // after the block runs only when a required view is missing.
    missingId: {
      id = R.id.recycler_support;
      RecyclerView recyclerSupport = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSupport == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ScreenSupportBinding((ConstraintLayout) rootView, recyclerSupport, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

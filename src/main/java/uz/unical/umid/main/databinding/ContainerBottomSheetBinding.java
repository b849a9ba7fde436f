/*
 * Binds the container_bottom_sheet layout, whose root is a NestedScrollView holding a
 * FragmentContainerView. inflate builds the tree and hands it to bind, which finds the container
 * child by id and throws with its resource name if it is absent.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.unical.umid.main.R;

public final class ContainerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FragmentContainerView containerBottomSheet;

  /**
   * Refers to the same object as the root view, not to a separate child.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  private ContainerBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentContainerView containerBottomSheet,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.containerBottomSheet = containerBottomSheet;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the one id being looked up, so the error path below can name it; a break skips
    // straight to that path.
    int id;
    missingId: {
      id = R.id.container_bottom_sheet;
      FragmentContainerView containerBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomSheet == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup or null check is needed; the cast fails if
      // the root is of another type.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      return new ContainerBottomSheetBinding((NestedScrollView) rootView, containerBottomSheet,
          nestedScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

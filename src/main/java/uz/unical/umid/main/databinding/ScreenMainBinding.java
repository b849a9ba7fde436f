/*
 * Wraps the screen_main layout, a CoordinatorLayout root holding a bottom-sheet container, a map
 * layout, a FragmentContainerView and a FrameLayout, in typed fields. bind looks each child up by
 * ID. It wraps the bottom-sheet container and the map layout in ContainerBottomSheetBinding and
 * LayoutMapOsmBinding and keeps the other two as plain views. The inflate overloads inflate the
 * layout and pass its root to bind, which constructs the object only when all four lookups
 * succeed.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.unical.umid.main.R;

public final class ScreenMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContainerBottomSheetBinding bottomSheetContainer;

  /**
   * Not the same view as orderOptionsBottomSheetContainer below. The two have different IDs and
   * types, so code that mixes them up gets the wrong container.
   */
  @NonNull
  public final FragmentContainerView containerOrderOptionsBottomSheet;

  /**
   * A nested binding; the map's own views are reached through it.
   */
  @NonNull
  public final LayoutMapOsmBinding mapLayout;

  @NonNull
  public final FrameLayout orderOptionsBottomSheetContainer;

  private ScreenMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContainerBottomSheetBinding bottomSheetContainer,
      @NonNull FragmentContainerView containerOrderOptionsBottomSheet,
      @NonNull LayoutMapOsmBinding mapLayout,
      @NonNull FrameLayout orderOptionsBottomSheetContainer) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.containerOrderOptionsBottomSheet = containerOrderOptionsBottomSheet;
    this.mapLayout = mapLayout;
    this.orderOptionsBottomSheetContainer = orderOptionsBottomSheetContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unapplied and the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root for bind. An attach, when asked
    // for, is done by hand, and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.screen_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottom_sheet_container;
      View bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }
      // The nested bind runs right after the null check, before the remaining three IDs are
      // searched.
      ContainerBottomSheetBinding binding_bottomSheetContainer = ContainerBottomSheetBinding.bind(bottomSheetContainer);

      id = R.id.container_order_options_bottom_sheet;
      FragmentContainerView containerOrderOptionsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (containerOrderOptionsBottomSheet == null) {
        break missingId;
      }

      id = R.id.map_layout;
      View mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }
      LayoutMapOsmBinding binding_mapLayout = LayoutMapOsmBinding.bind(mapLayout);

      id = R.id.order_options_bottom_sheet_container;
      FrameLayout orderOptionsBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderOptionsBottomSheetContainer == null) {
        break missingId;
      }

      // The view passed to bind must be a CoordinatorLayout, or this cast throws
      // ClassCastException.
      return new ScreenMainBinding((CoordinatorLayout) rootView, binding_bottomSheetContainer,
          containerOrderOptionsBottomSheet, binding_mapLayout, orderOptionsBottomSheetContainer);
    }
    // id holds the first ID whose lookup returned null, which getResourceName turns into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_main layout, whose root is a DrawerLayout.
 * Both inflate overloads end in bind, which finds two included sub-layouts by id and passes each
 * to its own binding's bind, so one call binds the whole tree. A missing view at either level ends
 * in a NullPointerException.
 */
package uz.unical.umid.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.unical.umid.auth.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LayoutDrawerContentBinding drawerLayout;

  @NonNull
  public final LayoutMainContainerBinding layoutMainContainer;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull LayoutDrawerContentBinding drawerLayout,
      @NonNull LayoutMainContainerBinding layoutMainContainer) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.layoutMainContainer = layoutMainContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view rather than
    // parent, as bind needs, while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.drawer_layout;
      View drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }
      // This nested bind throws for any missing child of the drawer content, before the second id
      // is tried.
      LayoutDrawerContentBinding binding_drawerLayout = LayoutDrawerContentBinding.bind(drawerLayout);

      id = R.id.layout_main_container;
      View layoutMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainContainer == null) {
        break missingId;
      }
      LayoutMainContainerBinding binding_layoutMainContainer = LayoutMainContainerBinding.bind(layoutMainContainer);

      return new ActivityMainBinding((DrawerLayout) rootView, binding_drawerLayout,
          binding_layoutMainContainer);
    }
    // A failed lookup jumps here with id still naming that view; for example, a missing container
    // gives a message ending in id/layout_main_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

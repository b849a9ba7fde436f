/*
 * Binds the screen_select_my_address layout: a CoordinatorLayout root containing an osmdroid
 * MapView, a Lottie pin animation, a back button and a bottom sheet. The bottom sheet is not
 * exposed as a plain view. bind hands it to ScreenSelectMyLocationBinding.bind, so its children
 * are reached through the nested binding. inflate creates the views and delegates to bind, which
 * throws naming the first missing id if any of the four top-level views is absent.
 */
package uz.unical.umid.extra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import org.osmdroid.views.MapView;

import uz.unical.umid.extra.R;

public final class ScreenSelectMyAddressBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the bottom sheet, giving access to its search, ready and location buttons
   * and text views.
   */
  @NonNull
  public final ScreenSelectMyLocationBinding bottomSheet;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final LottieAnimationView lottiePin;

  @NonNull
  public final MapView map;

  /**
   * Private, so an instance exists only after bind has found and bound every part.
   */
  private ScreenSelectMyAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ScreenSelectMyLocationBinding bottomSheet, @NonNull AppCompatImageButton btnBack,
      @NonNull LottieAnimationView lottiePin, @NonNull MapView map) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnBack = btnBack;
    this.lottiePin = lottiePin;
    this.map = map;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSelectMyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSelectMyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root matching LayoutParams while keeping
    // the returned view equal to the root.
    View root = inflater.inflate(R.layout.screen_select_my_address, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSelectMyAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      // Looked up as a plain View, because its type is checked by the nested bind, which casts it
      // to NestedScrollView.
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // The nested bind runs before btn_back is looked up. A view missing inside the sheet is
      // reported by the nested bind's own exception, even if btn_back is also missing.
      ScreenSelectMyLocationBinding bindingBottomSheet = ScreenSelectMyLocationBinding.bind(bottomSheet);

      id = R.id.btn_back;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.lottie_pin;
      LottieAnimationView lottiePin = ViewBindings.findChildViewById(rootView, id);
      if (lottiePin == null) {
        break missingId;
      }

      id = R.id.map;
      // A view with this id that is not an osmdroid MapView fails with ClassCastException and not
      // with the missing-view error.
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // Reached only when the sheet and all three other views were found; the root itself must be
      // a CoordinatorLayout.
      return new ScreenSelectMyAddressBinding((CoordinatorLayout) rootView, bindingBottomSheet,
          btnBack, lottiePin, map);
    }
    // id still holds the value of the lookup that failed, which is turned into a resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the map overlay layout: two Lottie animation views, menu and notification image buttons,
 * and address title and input text views, all under a ConstraintLayout root. The inflate overloads
 * read the layout and pass its root to bind, which resolves the six children by id in field order.
 * A binding is returned only when all six are present; otherwise a NullPointerException names the
 * first absent id.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import uz.unical.umid.main.R;

public final class LayoutMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottiePin;

  @NonNull
  public final LottieAnimationView lottieSearchAnimation;

  @NonNull
  public final ImageButton menu;

  @NonNull
  public final ImageButton notification;

  @NonNull
  public final TextView yourAddressInput;

  @NonNull
  public final TextView yourAddressTitle;

  private LayoutMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottiePin,
      @NonNull LottieAnimationView lottieSearchAnimation, @NonNull ImageButton menu,
      @NonNull ImageButton notification, @NonNull TextView yourAddressInput,
      @NonNull TextView yourAddressTitle) {
    this.rootView = rootView;
    this.lottiePin = lottiePin;
    this.lottieSearchAnimation = lottieSearchAnimation;
    this.menu = menu;
    this.notification = notification;
    this.yourAddressInput = yourAddressInput;
    this.yourAddressTitle = yourAddressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root, not the parent, is what bind receives. Adding to
    // parent then happens only on request.
    View root = inflater.inflate(R.layout.layout_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lottie_pin;
      // Lookups run in field order. For example, if only notification is missing, lottie_pin,
      // lottie_search_animation and menu are found first, then id stays R.id.notification and the
      // error names it.
      LottieAnimationView lottiePin = ViewBindings.findChildViewById(rootView, id);
      if (lottiePin == null) {
        break missingId;
      }

      id = R.id.lottie_search_animation;
      LottieAnimationView lottieSearchAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieSearchAnimation == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageButton menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageButton notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.your_address_input;
      TextView yourAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (yourAddressInput == null) {
        break missingId;
      }

      id = R.id.your_address_title;
      TextView yourAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (yourAddressTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new LayoutMapBinding((ConstraintLayout) rootView, lottiePin, lottieSearchAnimation,
          menu, notification, yourAddressInput, yourAddressTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

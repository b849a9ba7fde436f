/*
 * Gives typed access to the views of the layout_map_osm layout. The inflate overloads build the
 * view tree, and bind looks up nine required children by id and hands them to the private
 * constructor. Each public field is final and set once, so a binding stays tied to the tree it was
 * built from. Callers either inflate through this class or call bind on a root inflated elsewhere.
 * In both cases a missing child, or a root that is not a ConstraintLayout, makes bind throw
 * instead of returning a partial binding.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import org.osmdroid.views.MapView;

import uz.unical.umid.main.R;

public final class LayoutMapOsmBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivOpenMarket;

  @NonNull
  public final LottieAnimationView lottiePin;

  @NonNull
  public final LottieAnimationView lottieSearchAnimation;

  /**
   * The osmdroid map view found under the id map; this class only holds the reference and does no
   * map setup.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final AppCompatImageButton menu;

  @NonNull
  public final AppCompatImageButton notification;

  @NonNull
  public final MaterialTextView tvUnseenMsgCount;

  @NonNull
  public final MaterialTextView yourAddressInput;

  @NonNull
  public final MaterialTextView yourAddressTitle;

  /**
   * Private, so every instance comes through bind, which has already checked that no argument is
   * null.
   */
  private LayoutMapOsmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivOpenMarket, @NonNull LottieAnimationView lottiePin,
      @NonNull LottieAnimationView lottieSearchAnimation, @NonNull MapView map,
      @NonNull AppCompatImageButton menu, @NonNull AppCompatImageButton notification,
      @NonNull MaterialTextView tvUnseenMsgCount, @NonNull MaterialTextView yourAddressInput,
      @NonNull MaterialTextView yourAddressTitle) {
    this.rootView = rootView;
    this.ivOpenMarket = ivOpenMarket;
    this.lottiePin = lottiePin;
    this.lottieSearchAnimation = lottieSearchAnimation;
    this.map = map;
    this.menu = menu;
    this.notification = notification;
    this.tvUnseenMsgCount = tvUnseenMsgCount;
    this.yourAddressInput = yourAddressInput;
    this.yourAddressTitle = yourAddressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapOsmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the layout parameters written on the root in XML are
    // not applied; use the three-argument overload when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapOsmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind runs on the layout's own root. The parent
    // is still passed so the root gets layout parameters suited to it. If attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_map_osm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapOsmBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.iv_open_market;
      // Each lookup searches the root's descendants by id in this fixed order, and id is updated
      // before every lookup so it always names the view being checked.
      AppCompatImageView ivOpenMarket = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenMarket == null) {
        break missingId;
      }

      id = R.id.lottie_pin;
      LottieAnimationView lottiePin = ViewBindings.findChildViewById(rootView, id);
      if (lottiePin == null) {
        break missingId;
      }

      id = R.id.lottie_search_animation;
      LottieAnimationView lottieSearchAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieSearchAnimation == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageButton menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.notification;
      AppCompatImageButton notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.tv_unseen_msg_count;
      MaterialTextView tvUnseenMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnseenMsgCount == null) {
        break missingId;
      }

      id = R.id.your_address_input;
      MaterialTextView yourAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (yourAddressInput == null) {
        break missingId;
      }

      id = R.id.your_address_title;
      MaterialTextView yourAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (yourAddressTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // nine children were found.
      return new LayoutMapOsmBinding((ConstraintLayout) rootView, ivOpenMarket, lottiePin,
          lottieSearchAnimation, map, menu, notification, tvUnseenMsgCount, yourAddressInput,
          yourAddressTitle);
    }
    // Example: if the first two views exist but lottie_search_animation does not, id still holds
    // R.id.lottie_search_animation. getResourceName turns it into a name of the form
    // package:id/lottie_search_animation, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

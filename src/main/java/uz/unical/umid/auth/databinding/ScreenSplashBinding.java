/*
 * Wraps the screen_splash layout, whose binding holds just its ConstraintLayout root. The inflate
 * overloads build the tree and pass it to bind, which only checks the root for null and casts it.
 */
package uz.unical.umid.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uz.unical.umid.auth.R;

/**
 * Holds the root of screen_splash, a ConstraintLayout with no looked-up views.
 */
public final class ScreenSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ScreenSplashBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.screen_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSplashBinding bind(@NonNull View rootView) {
    // There are no children to look up, so this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ScreenSplashBinding((ConstraintLayout) rootView);
  }
}

/*
 * Wraps the shimmer_safety layout in a binding that holds only its root card. Both inflate
 * overloads end in bind, which throws on a null view and casts it to MaterialCardView, failing
 * with ClassCastException for any other root type.
 */
package uz.unical.umid.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import uz.unical.umid.core.R;

public final class ShimmerSafetyBinding implements ViewBinding {
  private final MaterialCardView rootView;

  private ShimmerSafetyBinding(MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ShimmerSafetyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShimmerSafetyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root instead of the parent, so bind always wraps the
    // card. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.shimmer_safety, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShimmerSafetyBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerSafetyBinding((MaterialCardView) rootView);
  }
}

/*
 * Wraps a layout whose root is itself a single MaterialTextView. The binding therefore has no
 * child fields, bind does no id lookups, and getRoot returns the text view directly.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.main.R;

public final class ItemRvOrderFeatureMainBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private ItemRvOrderFeatureMainBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvOrderFeatureMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvOrderFeatureMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_order_feature_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvOrderFeatureMainBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only missing-view case. It is reported as a
    // NullPointerException with the message rootView, instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a MaterialTextView fails here with ClassCastException.
    return new ItemRvOrderFeatureMainBinding((MaterialTextView) rootView);
  }
}

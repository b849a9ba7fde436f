/*
 * Wraps an item_rv_order_feature view whose root is itself the text view, so there are no child
 * views to look up. bind only checks the root for null and casts it, and both inflate overloads
 * funnel into bind.
 */
package uz.unical.umid.extra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.extra.R;

/**
 * Binding for item_rv_order_feature, whose root is the one MaterialTextView the feature name goes on.
 */
public final class ItemRvOrderFeatureBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private ItemRvOrderFeatureBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvOrderFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvOrderFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_order_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvOrderFeatureBinding bind(@NonNull View rootView) {
    // This check turns a null root into a NullPointerException that names rootView. The @NonNull
    // annotation is not enforced at run time, so Java callers can still pass null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is unchecked, so a root of any other view type throws ClassCastException.
    return new ItemRvOrderFeatureBinding((MaterialTextView) rootView);
  }
}

/*
 * Wraps the item_divider layout, whose root view is itself the divider line. Both fields of a
 * binding point at the same view, and bind does no child lookup.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.unical.umid.main.R;

public final class ItemDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View lineMatchParent;

  private ItemDividerBinding(@NonNull View rootView, @NonNull View lineMatchParent) {
    this.rootView = rootView;
    this.lineMatchParent = lineMatchParent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // A missing child can't occur here, so the only failure bind reports is a null root, named
      // in the message.
      throw new NullPointerException("rootView");
    }

    // The divider has no children to find, so the line reference is simply the root passed in.
    View lineMatchParent = rootView;

    return new ItemDividerBinding(rootView, lineMatchParent);
  }
}

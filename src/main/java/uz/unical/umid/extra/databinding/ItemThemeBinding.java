/*
 * Wraps one inflated item_theme layout and exposes the checker image and the title text sitting in
 * its FrameLayout root. Either inflate overload inflates without attaching, adds the root to
 * parent only when asked, then calls bind. bind finds checker first and title second, returning a
 * binding only when both exist and otherwise throwing for the first one missing.
 */
package uz.unical.umid.extra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.extra.R;

/**
 * Holds the item_theme views under a FrameLayout root. checker and title are both required.
 */
public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView checker;

  @NonNull
  public final MaterialTextView title;

  private ItemThemeBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView checker, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.checker = checker;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the item correct layout parameters while still
    // returning the item root for bind.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    int id;
    // If checker is missing, title is never searched; the break keeps id on checker, so the
    // exception always reports the earliest absent view.
    missingId: {
      id = R.id.checker;
      AppCompatImageView checker = ViewBindings.findChildViewById(rootView, id);
      if (checker == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The FrameLayout cast is unchecked. A different root type in the layout fails here with
      // ClassCastException rather than with the missing-view error.
      return new ItemThemeBinding((FrameLayout) rootView, checker, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

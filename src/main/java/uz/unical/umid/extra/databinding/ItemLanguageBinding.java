/*
 * Binds the language list item, a FrameLayout with a checker image and a title text. inflate
 * creates the view from the layout and calls bind, which finds both children by id and returns the
 * binding; if either is absent bind throws with that id's resource name.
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

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView checker;

  @NonNull
  public final MaterialTextView title;

  private ItemLanguageBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView checker,
      @NonNull MaterialTextView title) {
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
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the item is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the value is the item root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // checker is searched before title, so when both are absent the message names checker.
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

      // The cast ties this binding to a FrameLayout root; another root type throws
      // ClassCastException.
      return new ItemLanguageBinding((FrameLayout) rootView, checker, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

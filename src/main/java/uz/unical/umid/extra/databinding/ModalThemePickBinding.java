/*
 * Wraps one inflated modal_theme_pick layout: a FrameLayout root holding one RecyclerView. Both
 * inflate overloads inflate detached, attach only when requested, and end in bind, which requires
 * the recycler child. A missing recycler produces a NullPointerException naming its resource.
 */
package uz.unical.umid.extra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.unical.umid.extra.R;

/**
 * Holds the theme list of the modal_theme_pick under a FrameLayout root. recycler is required.
 */
public final class ModalThemePickBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  private ModalThemePickBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalThemePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalThemePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachToRoot false keeps the returned view the
    // modal's root for bind.
    View root = inflater.inflate(R.layout.modal_theme_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalThemePickBinding bind(@NonNull View rootView) {
    // id is kept outside the block so that, after the break for a null recycler, the message below
    // can still name it.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ModalThemePickBinding((FrameLayout) rootView, recycler);
    }
    // Runs only after the break. getResourceName maps the failed id to a name such as
    // package:id/recycler for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

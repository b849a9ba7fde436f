/*
 * Binds an address search result row: a ConstraintLayout holding a distance text, a Space, and
 * title and subtitle texts. Both inflate overloads lead into bind, which finds the four children
 * by id in field order. It returns a binding only when all four exist and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.main.R;

public final class ItemSearchAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView distanceTv;

  /**
   * A Space draws nothing, but it is required like the other fields, so a layout without it still
   * makes bind fail.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final MaterialTextView subtitleTv;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemSearchAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView distanceTv, @NonNull Space space,
      @NonNull MaterialTextView subtitleTv, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.distanceTv = distanceTv;
    this.space = space;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflated row root is what gets bound. The parent,
    // which must be non-null when attachToParent is true, gains the row only on request.
    View root = inflater.inflate(R.layout.item_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.distance_tv;
      AppCompatTextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      // Checked even though it is only spacing, so a layout missing the space view is rejected
      // just like one missing a text view. For example, if both space and title_tv are absent, id
      // is R.id.space at the break and the message names space.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      MaterialTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSearchAddressBinding((ConstraintLayout) rootView, distanceTv, space,
          subtitleTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

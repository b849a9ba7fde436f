/*
 * Binds the dialog_edit_or_delete_destination layout: a ConstraintLayout root with a head-line
 * view, two LinearLayoutCompat containers and a text view. A caller gets an instance from inflate
 * or from bind. inflate inflates the layout without attaching, optionally adds the root to a
 * parent, and then binds it. bind looks up the four children in a fixed order and throws a
 * NullPointerException naming the first missing id, so a returned binding has no null fields.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uz.unical.umid.main.R;

public final class DialogEditOrDeleteDestinationBinding implements ViewBinding {
  /**
   * The layout root. getRoot returns it typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSheetHeadLine;

  @NonNull
  public final LinearLayoutCompat deleteLayout;

  @NonNull
  public final AppCompatTextView destinationTv;

  @NonNull
  public final LinearLayoutCompat editLayout;

  /**
   * Private, so instances only come from bind. The two LinearLayoutCompat parameters share a type,
   * so swapping deleteLayout and editLayout in the call would still compile.
   */
  private DialogEditOrDeleteDestinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSheetHeadLine, @NonNull LinearLayoutCompat deleteLayout,
      @NonNull AppCompatTextView destinationTv, @NonNull LinearLayoutCompat editLayout) {
    this.rootView = rootView;
    this.bottomSheetHeadLine = bottomSheetHeadLine;
    this.deleteLayout = deleteLayout;
    this.destinationTv = destinationTv;
    this.editLayout = editLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditOrDeleteDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditOrDeleteDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent. When
    // attachToParent is true, parent must be non-null for the next line.
    View root = inflater.inflate(R.layout.dialog_edit_or_delete_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditOrDeleteDestinationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order matters for the error: if both delete_layout and edit_layout are absent, the break
    // happens at delete_layout, so only that id is reported and the later lookups never run.
    missingId: {
      id = R.id.bottom_sheet_head_line;
      View bottomSheetHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeadLine == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      LinearLayoutCompat deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.destination_tv;
      AppCompatTextView destinationTv = ViewBindings.findChildViewById(rootView, id);
      if (destinationTv == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayoutCompat editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new DialogEditOrDeleteDestinationBinding((ConstraintLayout) rootView,
          bottomSheetHeadLine, deleteLayout, destinationTv, editLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_order_features layout so its views can be used without repeated lookups.
 * inflate builds the view tree and hands its root to bind, which finds the head line, the confirm
 * button and the plain view by id and stores them in final fields. A binding exists only once
 * every required view was found, and callers reach the layout through getRoot and the public
 * fields.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import uz.unical.umid.main.R;

public final class DialogOrderFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSheetHeadLine;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final View view;

  /**
   * Private so that bind is the only way in, which means every field here has already passed a
   * null check.
   */
  private DialogOrderFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSheetHeadLine, @NonNull MaterialButton confirmBtn,
      @NonNull View view) {
    this.rootView = rootView;
    this.bottomSheetHeadLine = bottomSheetHeadLine;
    this.confirmBtn = confirmBtn;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the call returns the layout's own root rather
    // than parent; when attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_order_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderFeaturesBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_sheet_head_line;
      View bottomSheetHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeadLine == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogOrderFeaturesBinding((ConstraintLayout) rootView, bottomSheetHeadLine,
          confirmBtn, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

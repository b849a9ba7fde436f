/*
 * Binds the dialog_change_price layout: a ConstraintLayout root with a head line view, an apply
 * button, minus and plus image views, and info and price text. inflate builds the tree, and bind
 * fetches the six children by id in a fixed order, throwing at the first absent one with its
 * resource name. All fields are set once in the private constructor and are non-null afterwards.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.main.R;

public final class DialogChangePriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so a view of any type with this id is accepted.
   */
  @NonNull
  public final View bottomSheetHeadLine;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final AppCompatImageView btnMinus;

  @NonNull
  public final AppCompatImageView btnPlus;

  @NonNull
  public final MaterialTextView tvInfo;

  @NonNull
  public final MaterialTextView tvPrice;

  private DialogChangePriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSheetHeadLine, @NonNull MaterialButton btnApply,
      @NonNull AppCompatImageView btnMinus, @NonNull AppCompatImageView btnPlus,
      @NonNull MaterialTextView tvInfo, @NonNull MaterialTextView tvPrice) {
    this.rootView = rootView;
    this.bottomSheetHeadLine = bottomSheetHeadLine;
    this.btnApply = btnApply;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.tvInfo = tvInfo;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. parent only supplies layout params and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_change_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePriceBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported, for example bottom_sheet_head_line before btn_apply.
      id = R.id.bottom_sheet_head_line;
      View bottomSheetHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeadLine == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      AppCompatImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      AppCompatImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.tv_info;
      MaterialTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MaterialTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other top element type fails here with
      // ClassCastException.
      return new DialogChangePriceBinding((ConstraintLayout) rootView, bottomSheetHeadLine,
          btnApply, btnMinus, btnPlus, tvInfo, tvPrice);
    }
    // Reached only by a break, with id left on the absent view, for example R.id.tv_price when the
    // first five were found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers must catch that type to handle a mismatched
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

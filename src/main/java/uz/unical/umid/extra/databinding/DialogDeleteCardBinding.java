/*
 * Binds the five required views of the dialog_delete_card layout, two text views, two
 * LinearLayoutCompat containers and a plain View, to final fields under a ConstraintLayout root.
 * inflate builds the tree and delegates to bind, which looks each id up in order and either
 * constructs the holder or throws a NullPointerException carrying the name of the first missing
 * id. The holder has no state of its own beyond these references.
 */
package uz.unical.umid.extra.databinding;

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

import uz.unical.umid.extra.R;

public final class DialogDeleteCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSheetHeadLine;

  @NonNull
  public final AppCompatTextView cardNumberTv;

  @NonNull
  public final LinearLayoutCompat deleteLayout;

  @NonNull
  public final LinearLayoutCompat setMainCardLayout;

  @NonNull
  public final AppCompatTextView setMainTv;

  /**
   * Private so that instances come only from bind, where each argument has already passed its null
   * check.
   */
  private DialogDeleteCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSheetHeadLine, @NonNull AppCompatTextView cardNumberTv,
      @NonNull LinearLayoutCompat deleteLayout, @NonNull LinearLayoutCompat setMainCardLayout,
      @NonNull AppCompatTextView setMainTv) {
    this.rootView = rootView;
    this.bottomSheetHeadLine = bottomSheetHeadLine;
    this.cardNumberTv = cardNumberTv;
    this.deleteLayout = deleteLayout;
    this.setMainCardLayout = setMainCardLayout;
    this.setMainTv = setMainTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment; the caller must add getRoot to a
    // container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root rather
    // than the parent. That root is what bind needs, and attachment is handled by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.dialog_delete_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run from bottom_sheet_head_line to set_main_tv. For example, with delete_layout and
    // set_main_tv both missing, the exception names delete_layout, because the break happens at
    // its check.
    missingId: {
      id = R.id.bottom_sheet_head_line;
      View bottomSheetHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeadLine == null) {
        break missingId;
      }

      id = R.id.card_number_tv;
      AppCompatTextView cardNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTv == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      LinearLayoutCompat deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.set_main_card_layout;
      LinearLayoutCompat setMainCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (setMainCardLayout == null) {
        break missingId;
      }

      id = R.id.set_main_tv;
      AppCompatTextView setMainTv = ViewBindings.findChildViewById(rootView, id);
      if (setMainTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException rather than with the missing-view message.
      return new DialogDeleteCardBinding((ConstraintLayout) rootView, bottomSheetHeadLine,
          cardNumberTv, deleteLayout, setMainCardLayout, setMainTv);
    }
    // Reached only through a break, so id holds the last id that was tried, which is the missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

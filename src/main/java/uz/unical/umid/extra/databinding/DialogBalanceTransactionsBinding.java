/*
 * Holds typed references to the eleven required views of the dialog_balance_transactions layout,
 * whose root must be a ConstraintLayout. Callers either inflate the layout through one of the
 * inflate overloads, both of which end in bind, or call bind on a tree they inflated themselves.
 * bind resolves every id in a fixed order and constructs the holder only once all of them are
 * present; otherwise it throws with the resource name of the first missing id. The fields are
 * final and public, so callers read and configure the views directly.
 */
package uz.unical.umid.extra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.extra.R;

public final class DialogBalanceTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView btnAddPromocode;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final MaterialTextView tv0;

  @NonNull
  public final MaterialTextView tvBalance;

  @NonNull
  public final MaterialTextView tvNoTransactions;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final View v0;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vBalanceBg;

  /**
   * Reached only from bind after each lookup succeeded, so every field is non-null for the life of
   * the instance.
   */
  private DialogBalanceTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnAddPromocode, @NonNull AppCompatImageButton btnClose,
      @NonNull RecyclerView rvTransactions, @NonNull MaterialTextView tv0,
      @NonNull MaterialTextView tvBalance, @NonNull MaterialTextView tvNoTransactions,
      @NonNull MaterialTextView tvTitle, @NonNull View v0, @NonNull View v1, @NonNull View v2,
      @NonNull View vBalanceBg) {
    this.rootView = rootView;
    this.btnAddPromocode = btnAddPromocode;
    this.btnClose = btnClose;
    this.rvTransactions = rvTransactions;
    this.tv0 = tv0;
    this.tvBalance = tvBalance;
    this.tvNoTransactions = tvNoTransactions;
    this.tvTitle = tvTitle;
    this.v0 = v0;
    this.v1 = v1;
    this.v2 = v2;
    this.vBalanceBg = vBalanceBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBalanceTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBalanceTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true it is done here with
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_balance_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBalanceTransactionsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The order of these lookups decides which id is reported when several are missing: if both
    // tv0 and v2 are absent, the message names tv0 because its check runs first and exits the
    // block.
    missingId: {
      id = R.id.btn_add_promocode;
      MaterialCardView btnAddPromocode = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPromocode == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rv_transactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      id = R.id.tv0;
      MaterialTextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      MaterialTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_no_transactions;
      MaterialTextView tvNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTransactions == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v0;
      View v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v_balance_bg;
      View vBalanceBg = ViewBindings.findChildViewById(rootView, id);
      if (vBalanceBg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; binding a tree with matching ids
      // but another root type throws ClassCastException here.
      return new DialogBalanceTransactionsBinding((ConstraintLayout) rootView, btnAddPromocode,
          btnClose, rvTransactions, tv0, tvBalance, tvNoTransactions, tvTitle, v0, v1, v2,
          vBalanceBg);
    }
    // Resources.getResourceName returns the full package:type/entry name of the id, so the message
    // points at the exact layout id; it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

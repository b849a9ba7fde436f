/*
 * Binds the payment-methods layout: a ConstraintLayout root holding a RecyclerView, a toolbar,
 * three text views and two included sub-layouts. bind finds each required child, turns the two
 * includes into their own binding objects, and passes everything to the private constructor.
 * inflate only builds the view tree and then defers to bind. The first absent child stops the
 * process with a NullPointerException that names its id.
 */
package uz.unical.umid.extra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.extra.R;

public final class ScreenPaymentTypesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView addCardTv;

  /**
   * Typed as the included layout's binding, so the item's children are reached through cash rather
   * than by further id lookups.
   */
  @NonNull
  public final ItemCashPaymentBinding cash;

  @NonNull
  public final ItemDividerBinding divider1;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvBalance;

  @NonNull
  public final MaterialTextView tvBalanceTransactions;

  private ScreenPaymentTypesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView addCardTv, @NonNull ItemCashPaymentBinding cash,
      @NonNull ItemDividerBinding divider1, @NonNull RecyclerView recycler,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tvBalance,
      @NonNull MaterialTextView tvBalanceTransactions) {
    this.rootView = rootView;
    this.addCardTv = addCardTv;
    this.cash = cash;
    this.divider1 = divider1;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvBalanceTransactions = tvBalanceTransactions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPaymentTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPaymentTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the layout root, not parent, comes back. Passing parent still lets
    // the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.screen_payment_types, parent, false);
    // parent is dereferenced when attachToParent is true, so it must not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPaymentTypesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.add_card_tv;
      MaterialTextView addCardTv = ViewBindings.findChildViewById(rootView, id);
      if (addCardTv == null) {
        break missingId;
      }

      // The include root is fetched as a plain View, since only its id is known at this level. Its
      // own binding class then maps its children.
      id = R.id.cash;
      View cash = ViewBindings.findChildViewById(rootView, id);
      if (cash == null) {
        break missingId;
      }
      // Built before divider1 is checked, so if divider1 turns out to be missing, this nested
      // binding is dropped when the exception is thrown.
      ItemCashPaymentBinding binding_cash = ItemCashPaymentBinding.bind(cash);

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      ItemDividerBinding binding_divider1 = ItemDividerBinding.bind(divider1);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      MaterialTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_transactions;
      MaterialTextView tvBalanceTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTransactions == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type makes this cast throw
      // ClassCastException after all the lookups have already passed.
      return new ScreenPaymentTypesBinding((ConstraintLayout) rootView, addCardTv, binding_cash,
          binding_divider1, recycler, toolbar, tvBalance, tvBalanceTransactions);
    }
    // If, for example, tv_balance were absent, id would still hold that id here, and the message
    // would end with id/tv_balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

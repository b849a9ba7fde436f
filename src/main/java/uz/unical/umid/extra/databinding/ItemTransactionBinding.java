/*
 * Wraps one inflated item_transaction layout and exposes its amount text and icon image under a
 * LinearLayout root. inflate inflates detached, optionally attaches to the given parent, and
 * delegates to bind. bind resolves amount then icon by id and either builds the binding or throws
 * a NullPointerException naming the first id it could not find.
 */
package uz.unical.umid.extra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.extra.R;

/**
 * Holds the item_transaction views under a LinearLayout root. amount and icon are both required.
 */
public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView amount;

  @NonNull
  public final AppCompatImageView icon;

  private ItemTransactionBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView amount, @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.amount = amount;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the item's own root view; attaching, when
    // requested, happens on the next lines instead.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is amount, then icon. For a layout lacking both, the break happens at amount
    // and the message names amount only.
    missingId: {
      id = R.id.amount;
      MaterialTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ItemTransactionBinding((LinearLayout) rootView, amount, icon);
    }
    // Reached only through a break. id still names the failed lookup, and getResourceName converts
    // it to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

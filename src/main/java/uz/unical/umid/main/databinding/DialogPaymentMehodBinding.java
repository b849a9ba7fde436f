/*
 * Binds the dialog_payment_mehod layout, whose root is a NestedScrollView. bind looks up header
 * and subtitle texts, an add-card text, a confirm button, a RecyclerView and a head line by id.
 * For the item_cash entry it builds a nested ItemCashBinding instead of keeping the raw view.
 * inflate feeds the inflated root to bind, so both entry points share the same checks.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.main.R;

public final class DialogPaymentMehodBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialTextView addCardTv;

  @NonNull
  public final View bottomSheetHeadLine;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final MaterialTextView headerTv;

  /**
   * Holds a nested binding built from the item_cash view rather than the view itself.
   */
  @NonNull
  public final ItemCashBinding itemCash;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialTextView subtitleTv;

  private DialogPaymentMehodBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialTextView addCardTv, @NonNull View bottomSheetHeadLine,
      @NonNull MaterialButton confirmBtn, @NonNull MaterialTextView headerTv,
      @NonNull ItemCashBinding itemCash, @NonNull RecyclerView recycler,
      @NonNull MaterialTextView subtitleTv) {
    this.rootView = rootView;
    this.addCardTv = addCardTv;
    this.bottomSheetHeadLine = bottomSheetHeadLine;
    this.confirmBtn = confirmBtn;
    this.headerTv = headerTv;
    this.itemCash = itemCash;
    this.recycler = recycler;
    this.subtitleTv = subtitleTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentMehodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentMehodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to supply layout params; attaching is done by hand below so the returned
    // view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_payment_mehod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentMehodBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.add_card_tv;
      MaterialTextView addCardTv = ViewBindings.findChildViewById(rootView, id);
      if (addCardTv == null) {
        break missingId;
      }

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

      id = R.id.header_tv;
      MaterialTextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.item_cash;
      // Looked up as a plain View and checked for null here, so ItemCashBinding.bind is never
      // handed a null root.
      View itemCash = ViewBindings.findChildViewById(rootView, id);
      if (itemCash == null) {
        break missingId;
      }
      // The nested bind runs before recycler and subtitle_tv are looked up, so anything it throws
      // surfaces first and those later views are never checked.
      ItemCashBinding binditemCash = ItemCashBinding.bind(itemCash);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      MaterialTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; the nested binding, not the
      // item_cash view, is passed to the constructor.
      return new DialogPaymentMehodBinding((NestedScrollView) rootView, addCardTv,
          bottomSheetHeadLine, confirmBtn, headerTv, binditemCash, recycler, subtitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the screen_finished layout, whose LinearLayoutCompat root holds a head line, a comment
 * field, a confirm button, four text views, a CustomRatingBar, a RecyclerView and an included
 * divider, in typed fields. The inflate overloads inflate the layout and pass its root to bind.
 * bind finds each of the ten children by ID and wraps the divider view in an ItemDividerBinding.
 * It builds the object only once every lookup succeeds, so no field of a returned instance is
 * null.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.core.ui.custom.CustomRatingBar;
import uz.unical.umid.main.R;

public final class ScreenFinishedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View bottomSheetHeadLine;

  @NonNull
  public final AppCompatEditText commentEdt;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final MaterialTextView headerTv;

  @NonNull
  public final MaterialTextView priceTv;

  @NonNull
  public final CustomRatingBar ratingBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final MaterialTextView tvPaymentType;

  /**
   * Holds a nested binding rather than a view; bind passes the raw v_line_rv view to
   * ItemDividerBinding.bind to get it.
   */
  @NonNull
  public final ItemDividerBinding vLineRv;

  /**
   * Called only by bind, once all ten children have been found.
   */
  private ScreenFinishedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View bottomSheetHeadLine, @NonNull AppCompatEditText commentEdt,
      @NonNull MaterialButton confirmBtn, @NonNull MaterialTextView headerTv,
      @NonNull MaterialTextView priceTv, @NonNull CustomRatingBar ratingBar,
      @NonNull RecyclerView recycler, @NonNull MaterialTextView titleTv,
      @NonNull MaterialTextView tvPaymentType, @NonNull ItemDividerBinding vLineRv) {
    this.rootView = rootView;
    this.bottomSheetHeadLine = bottomSheetHeadLine;
    this.commentEdt = commentEdt;
    this.confirmBtn = confirmBtn;
    this.headerTv = headerTv;
    this.priceTv = priceTv;
    this.ratingBar = ratingBar;
    this.recycler = recycler;
    this.titleTv = titleTv;
    this.tvPaymentType = tvPaymentType;
    this.vLineRv = vLineRv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_* attributes are not turned into layout params, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so the inflater returns the inflated root, not the
    // parent, and bind gets the right view. The parent is still used for layout params. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.screen_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenFinishedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups follow field order. If both comment_edt and price_tv are missing, only comment_edt
      // is named in the exception, because the block is left at the first null.
      id = R.id.bottom_sheet_head_line;
      View bottomSheetHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeadLine == null) {
        break missingId;
      }

      id = R.id.comment_edt;
      AppCompatEditText commentEdt = ViewBindings.findChildViewById(rootView, id);
      if (commentEdt == null) {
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

      id = R.id.price_tv;
      MaterialTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      CustomRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_payment_type;
      MaterialTextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.v_line_rv;
      // Found as a plain View because the field stores a nested binding. ItemDividerBinding.bind
      // runs only after this null check, so a missing v_line_rv is reported by this method under
      // its own ID.
      View vLineRv = ViewBindings.findChildViewById(rootView, id);
      if (vLineRv == null) {
        break missingId;
      }
      ItemDividerBinding binding_vLineRv = ItemDividerBinding.bind(vLineRv);

      // The cast requires the view passed to bind to be a LinearLayoutCompat; otherwise
      // ClassCastException is thrown after every lookup has succeeded.
      return new ScreenFinishedBinding((LinearLayoutCompat) rootView, bottomSheetHeadLine,
          commentEdt, confirmBtn, headerTv, priceTv, ratingBar, recycler, titleTv, tvPaymentType,
          binding_vLineRv);
    }
    // id was last set just before the failed lookup, so the message names that view, for example
    // one ending in id/recycler when the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

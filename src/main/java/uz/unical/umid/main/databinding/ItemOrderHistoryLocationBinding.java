/*
 * Binds the order-history location row, holding two image views, two text views and a divider
 * sub-binding in final fields. The inflate overloads read the layout and pass its root to bind.
 * bind resolves the ids in declaration order and fails fast with a NullPointerException naming the
 * first id not found, so a returned binding has every field set.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.main.R;

public final class ItemOrderHistoryLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView iv0;

  @NonNull
  public final AppCompatTextView subtitleTv;

  @NonNull
  public final MaterialTextView titleTv;

  /**
   * Held as an ItemDividerBinding, so the line's own children are reached through this nested
   * binding.
   */
  @NonNull
  public final ItemDividerBinding vLine;

  private ItemOrderHistoryLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView img, @NonNull AppCompatImageView iv0,
      @NonNull AppCompatTextView subtitleTv, @NonNull MaterialTextView titleTv,
      @NonNull ItemDividerBinding vLine) {
    this.rootView = rootView;
    this.img = img;
    this.iv0 = iv0;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHistoryLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHistoryLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, because inflate with attachToRoot true would return
    // the parent instead of the row root. The parent gains the row only when attachToParent asks
    // for it.
    View root = inflater.inflate(R.layout.item_order_history_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHistoryLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv0;
      AppCompatImageView iv0 = ViewBindings.findChildViewById(rootView, id);
      if (iv0 == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      AppCompatTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Looked up as a plain View because only ItemDividerBinding.bind needs it, and the raw view
      // is not stored.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }
      ItemDividerBinding binding_vLine = ItemDividerBinding.bind(vLine);

      // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemOrderHistoryLocationBinding((ConstraintLayout) rootView, img, iv0, subtitleTv,
          titleTv, binding_vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the two-field address search layout, so callers reach
 * them without repeated lookups. Either inflate overload turns the layout resource into a view
 * tree and hands its root to bind. bind looks up each of thirteen child views by id and passes
 * them, with the root, to the private constructor. An instance exists only when every view was
 * found: the first absent id aborts binding with a NullPointerException that names it. All fields
 * are final, so the references stay fixed for the object's life.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.main.R;

public final class DialogSearchAddressBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClearFrom;

  @NonNull
  public final AppCompatImageButton btnClearTo;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatEditText etFrom;

  @NonNull
  public final AppCompatEditText etTo;

  @NonNull
  public final AppCompatImageButton ibMapFrom;

  @NonNull
  public final AppCompatImageButton ibMapTo;

  @NonNull
  public final AppCompatImageView ivLocFrom;

  @NonNull
  public final AppCompatImageView ivLocTo;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialCardView selectLocationCard;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes only views it has actually found.
   */
  private DialogSearchAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnClearFrom, @NonNull AppCompatImageButton btnClearTo,
      @NonNull AppCompatImageButton btnClose, @NonNull AppCompatEditText etFrom,
      @NonNull AppCompatEditText etTo, @NonNull AppCompatImageButton ibMapFrom,
      @NonNull AppCompatImageButton ibMapTo, @NonNull AppCompatImageView ivLocFrom,
      @NonNull AppCompatImageView ivLocTo, @NonNull RecyclerView recycler,
      @NonNull MaterialCardView selectLocationCard, @NonNull ShimmerFrameLayout shimmer,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnClearFrom = btnClearFrom;
    this.btnClearTo = btnClearTo;
    this.btnClose = btnClose;
    this.etFrom = etFrom;
    this.etTo = etTo;
    this.ibMapFrom = ibMapFrom;
    this.ibMapTo = ibMapTo;
    this.ivLocFrom = ivLocFrom;
    this.ivLocTo = ivLocTo;
    this.recycler = recycler;
    this.selectLocationCard = selectLocationCard;
    this.shimmer = shimmer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root rather
    // than the parent. A given parent is used only to build matching layout params, and attachment
    // is done explicitly below.
    View root = inflater.inflate(R.layout.dialog_search_address, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchAddressBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each step stores the id before its lookup, so a break leaves this block with id set to the
    // first view that could not be found. Lookups run in declaration order; for example, if
    // et_from and et_to are both absent, only et_from is reported.
    missingId: {
      id = R.id.btn_clear_from;
      AppCompatImageButton btnClearFrom = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFrom == null) {
        break missingId;
      }

      id = R.id.btn_clear_to;
      AppCompatImageButton btnClearTo = ViewBindings.findChildViewById(rootView, id);
      if (btnClearTo == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.et_from;
      AppCompatEditText etFrom = ViewBindings.findChildViewById(rootView, id);
      if (etFrom == null) {
        break missingId;
      }

      id = R.id.et_to;
      AppCompatEditText etTo = ViewBindings.findChildViewById(rootView, id);
      if (etTo == null) {
        break missingId;
      }

      id = R.id.ib_map_from;
      AppCompatImageButton ibMapFrom = ViewBindings.findChildViewById(rootView, id);
      if (ibMapFrom == null) {
        break missingId;
      }

      id = R.id.ib_map_to;
      AppCompatImageButton ibMapTo = ViewBindings.findChildViewById(rootView, id);
      if (ibMapTo == null) {
        break missingId;
      }

      id = R.id.iv_loc_from;
      AppCompatImageView ivLocFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivLocFrom == null) {
        break missingId;
      }

      id = R.id.iv_loc_to;
      AppCompatImageView ivLocTo = ViewBindings.findChildViewById(rootView, id);
      if (ivLocTo == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.select_location_card;
      MaterialCardView selectLocationCard = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationCard == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DialogSearchAddressBinding((ConstraintLayout) rootView, btnClearFrom, btnClearTo,
          btnClose, etFrom, etTo, ibMapFrom, ibMapTo, ivLocFrom, ivLocTo, recycler,
          selectLocationCard, shimmer, tvTitle);
    }
    // getResourceName gives a name of the form package:id/btn_close, so the message points to the
    // exact missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

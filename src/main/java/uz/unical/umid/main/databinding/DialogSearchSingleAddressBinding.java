/*
 * Holds direct references to the views of the single-field location search layout, whose root is a
 * NestedScrollView. inflate builds the view tree and delegates to bind. bind finds six child views
 * by id in a fixed order and constructs the binding only if all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.main.R;

public final class DialogSearchSingleAddressBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot with its concrete NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageButton btnClearSearch;

  @NonNull
  public final AppCompatEditText etLocation;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final MaterialTextView tvShowOnMap;

  /**
   * Reached only through bind, so every field is non-null once an instance exists.
   */
  private DialogSearchSingleAddressBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageButton btnClearSearch, @NonNull AppCompatEditText etLocation,
      @NonNull LinearLayout llTop, @NonNull RecyclerView recycler,
      @NonNull ShimmerFrameLayout shimmer, @NonNull MaterialTextView tvShowOnMap) {
    this.rootView = rootView;
    this.btnClearSearch = btnClearSearch;
    this.etLocation = etLocation;
    this.llTop = llTop;
    this.recycler = recycler;
    this.shimmer = shimmer;
    this.tvShowOnMap = tvShowOnMap;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchSingleAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: no layout params are taken from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchSingleAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater still returns the layout's own root. A given parent
    // only supplies layout params, and attaching happens explicitly next, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_search_single_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchSingleAddressBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // id is updated before every lookup so that a break carries the id that failed. For example, a
    // layout lacking ll_top but holding the two views checked before it ends with id equal to
    // R.id.ll_top.
    missingId: {
      id = R.id.btn_clear_search;
      AppCompatImageButton btnClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearch == null) {
        break missingId;
      }

      id = R.id.et_location;
      AppCompatEditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tv_show_on_map;
      MaterialTextView tvShowOnMap = ViewBindings.findChildViewById(rootView, id);
      if (tvShowOnMap == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a NestedScrollView.
      return new DialogSearchSingleAddressBinding((NestedScrollView) rootView, btnClearSearch,
          etLocation, llTop, recycler, shimmer, tvShowOnMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the address-search dialog layout, rooted at a NestedScrollView, to typed fields for its
 * clear button, location input, top row, result list, shimmer placeholder and show-on-map text.
 * Both inflate overloads end in bind, which finds each child by id in declaration order and builds
 * the binding only after all six are found. A missing child ends in a NullPointerException naming
 * that id rather than in a partly filled binding.
 */
package uz.unical.umid.extra.databinding;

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

import uz.unical.umid.extra.R;

public final class DialogSearchAddressByTextBinding implements ViewBinding {
  /**
   * getRoot returns this with the NestedScrollView type, so callers need no cast.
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

  private DialogSearchAddressByTextBinding(@NonNull NestedScrollView rootView,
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
  public static DialogSearchAddressByTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchAddressByTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps the inflated root as the value handed to bind, since an inflate
    // that attaches returns the parent; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_search_address_by_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchAddressByTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each found view is kept in a local until the end, so nothing is stored in a binding unless
    // the whole chain succeeds.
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

      // The cast requires the layout's root to be a NestedScrollView; any other root type makes
      // this throw ClassCastException even though every child was found.
      return new DialogSearchAddressByTextBinding((NestedScrollView) rootView, btnClearSearch,
          etLocation, llTop, recycler, shimmer, tvShowOnMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

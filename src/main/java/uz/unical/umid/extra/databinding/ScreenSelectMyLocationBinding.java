/*
 * Binds the screen_select_my_location layout, whose NestedScrollView root holds two
 * ConstraintLayout containers, search and location image buttons, a ready button, three text views
 * and a divider. ScreenSelectMyAddressBinding uses this class for its bottom sheet by calling bind
 * on an already inflated view. Standalone use goes through inflate, which delegates to bind. bind
 * resolves the nine children in a fixed order and wraps the divider in its own ItemDividerBinding.
 * If any lookup returns null, bind throws naming that id.
 */
package uz.unical.umid.extra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.extra.R;

public final class ScreenSelectMyLocationBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView, which is why the bottom sheet in
   * ScreenSelectMyAddressBinding must be that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageButton btnSearch;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final MaterialTextView nameTv;

  @NonNull
  public final MaterialButton readyBtn;

  @NonNull
  public final AppCompatImageButton requestLocationBtn;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * A nested binding for the divider, built from the view found under v_line, rather than the raw
   * view.
   */
  @NonNull
  public final ItemDividerBinding vLine;

  /**
   * Private, so every instance comes from bind after all lookups succeed.
   */
  private ScreenSelectMyLocationBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageButton btnSearch, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout mainContent, @NonNull MaterialTextView nameTv,
      @NonNull MaterialButton readyBtn, @NonNull AppCompatImageButton requestLocationBtn,
      @NonNull MaterialTextView tvDescription, @NonNull MaterialTextView tvTitle,
      @NonNull ItemDividerBinding vLine) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.container = container;
    this.mainContent = mainContent;
    this.nameTv = nameTv;
    this.readyBtn = readyBtn;
    this.requestLocationBtn = requestLocationBtn;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSelectMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSelectMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root and not the parent is what bind receives.
    View root = inflater.inflate(R.layout.screen_select_my_location, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSelectMyLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for error reporting: if both container and tv_title were missing, the
    // exception would name only container.
    missingId: {
      id = R.id.btn_search;
      AppCompatImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.container;
      // The container and main_content lookups both expect ConstraintLayout. A different view
      // class under either id throws ClassCastException here.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.main_content;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.name_tv;
      MaterialTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.ready_btn;
      MaterialButton readyBtn = ViewBindings.findChildViewById(rootView, id);
      if (readyBtn == null) {
        break missingId;
      }

      id = R.id.request_location_btn;
      AppCompatImageButton requestLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (requestLocationBtn == null) {
        break missingId;
      }

      id = R.id.tv_description;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Fetched as a plain View because it is handed to ItemDividerBinding.bind rather than stored
      // directly.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }
      // Runs only after the null check, so ItemDividerBinding.bind always receives a view that
      // exists.
      ItemDividerBinding bindingVLine = ItemDividerBinding.bind(vLine);

      // Reached once all nine views are found; the root must be a NestedScrollView for this cast
      // to succeed.
      return new ScreenSelectMyLocationBinding((NestedScrollView) rootView, btnSearch, container,
          mainContent, nameTv, readyBtn, requestLocationBtn, tvDescription, tvTitle, bindingVLine);
    }
    // Resolves the id left by the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

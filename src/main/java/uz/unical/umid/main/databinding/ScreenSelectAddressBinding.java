/*
 * Binds the select address layout: a ConstraintLayout root with eight required children, including
 * two RecyclerViews, two LinearLayouts, a location button, a map image view, a history text view
 * and a plain view. inflate produces a detached root, attaches it to the parent only on request,
 * and delegates to bind. bind checks each ID in turn and constructs the holder only when every
 * child exists; otherwise it throws, naming the first missing ID.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.main.R;

public final class ScreenSelectAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSheetHeadLine;

  @NonNull
  public final AppCompatImageView goMap;

  @NonNull
  public final MaterialTextView historyTv;

  /**
   * Here main_content resolves to a LinearLayout, while the same ID resolves to a ConstraintLayout
   * in the order options and select location layouts, so the field type follows this layout's
   * declaration.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerOrder;

  @NonNull
  public final AppCompatImageButton requestLocationBtn;

  @NonNull
  public final LinearLayout whereGoing;

  private ScreenSelectAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSheetHeadLine, @NonNull AppCompatImageView goMap,
      @NonNull MaterialTextView historyTv, @NonNull LinearLayout mainContent,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerOrder,
      @NonNull AppCompatImageButton requestLocationBtn, @NonNull LinearLayout whereGoing) {
    this.rootView = rootView;
    this.bottomSheetHeadLine = bottomSheetHeadLine;
    this.goMap = goMap;
    this.historyTv = historyTv;
    this.mainContent = mainContent;
    this.recycler = recycler;
    this.recyclerOrder = recyclerOrder;
    this.requestLocationBtn = requestLocationBtn;
    this.whereGoing = whereGoing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root, not the parent, while still
    // using the parent for layout params; addView then attaches the root when asked.
    View root = inflater.inflate(R.layout.screen_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSelectAddressBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID of the first view not
    // found. The order here, from bottom_sheet_head_line to where_going, decides which ID is
    // reported when several are absent.
    missingId: {
      id = R.id.bottom_sheet_head_line;
      // Declared as plain View, so any view with this ID passes. The typed lookups below would
      // instead throw ClassCastException if the view under their ID had an incompatible class.
      View bottomSheetHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeadLine == null) {
        break missingId;
      }

      id = R.id.go_map;
      AppCompatImageView goMap = ViewBindings.findChildViewById(rootView, id);
      if (goMap == null) {
        break missingId;
      }

      id = R.id.history_tv;
      MaterialTextView historyTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTv == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_order;
      RecyclerView recyclerOrder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrder == null) {
        break missingId;
      }

      id = R.id.request_location_btn;
      AppCompatImageButton requestLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (requestLocationBtn == null) {
        break missingId;
      }

      id = R.id.where_going;
      LinearLayout whereGoing = ViewBindings.findChildViewById(rootView, id);
      if (whereGoing == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root must be a ConstraintLayout for this cast to pass.
      return new ScreenSelectAddressBinding((ConstraintLayout) rootView, bottomSheetHeadLine,
          goMap, historyTv, mainContent, recycler, recyclerOrder, requestLocationBtn, whereGoing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

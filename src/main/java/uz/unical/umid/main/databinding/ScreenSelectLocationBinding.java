/*
 * Binds the select location layout, giving typed fields for its ConstraintLayout root, two image
 * buttons, a ready button, three text views and an inner ConstraintLayout. One child, v_line, is
 * not stored as a view: bind finds it and wraps it with ItemDividerBinding.bind, keeping the
 * nested binding instead. inflate creates and optionally attaches the root. bind either returns a
 * complete holder or throws for the first missing ID.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.main.R;

public final class ScreenSelectLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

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
   * Holds the nested binding built from the v_line view, not the view itself.
   */
  @NonNull
  public final ItemDividerBinding vLine;

  private ScreenSelectLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull ConstraintLayout mainContent,
      @NonNull MaterialTextView nameTv, @NonNull MaterialButton readyBtn,
      @NonNull AppCompatImageButton requestLocationBtn, @NonNull MaterialTextView tvDescription,
      @NonNull MaterialTextView tvTitle, @NonNull ItemDividerBinding vLine) {
    this.rootView = rootView;
    this.btnBack = btnBack;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned rather than the parent; attachment,
    // if requested, happens through addView on the next line.
    View root = inflater.inflate(R.layout.screen_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSelectLocationBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order and stop at the first null. Because id is set before every
    // lookup, the break leaves id naming that view. For example, a missing ready_btn with all
    // earlier views present reports ready_btn even if tv_title is also absent.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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
      // Only the view's presence is checked here. The view is then passed to
      // ItemDividerBinding.bind, and any exception thrown there propagates out of this method
      // rather than through the missing-ID path below.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }
      ItemDividerBinding binding_vLine = ItemDividerBinding.bind(vLine);

      // Reached only after all eight IDs were found and the nested binding was built; the root
      // must be a ConstraintLayout for the cast.
      return new ScreenSelectLocationBinding((ConstraintLayout) rootView, btnBack, mainContent,
          nameTv, readyBtn, requestLocationBtn, tvDescription, tvTitle, binding_vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the five views of the item_drawer layout, whose root is a FrameLayout:
 * two text views, an icon and two plain Views. inflate creates the tree, and bind looks up each
 * child by id, in the order the fields are listed, before building the holder with its final
 * fields. The first missing view stops binding with a NullPointerException naming it.
 */
package uz.unical.umid.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.auth.R;

public final class ItemDrawerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View notificationSymbol;

  @NonNull
  public final MaterialTextView titleTv;

  @NonNull
  public final View vLine;

  private ItemDrawerBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView descriptionTv, @NonNull AppCompatImageView ivIcon,
      @NonNull View notificationSymbol, @NonNull MaterialTextView titleTv, @NonNull View vLine) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.ivIcon = ivIcon;
    this.notificationSymbol = notificationSymbol;
    this.titleTv = titleTv;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the layout's FrameLayout, which bind casts;
    // when attachToParent is true it is then added to parent, so parent must be given in that
    // case.
    View root = inflater.inflate(R.layout.item_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Every lookup that returns null breaks out here, leaving id on that view so the throw below
    // can name it.
    missingId: {
      id = R.id.description_tv;
      MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.notification_symbol;
      View notificationSymbol = ViewBindings.findChildViewById(rootView, id);
      if (notificationSymbol == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast assumes the layout's root is a
      // FrameLayout.
      return new ItemDrawerBinding((FrameLayout) rootView, descriptionTv, ivIcon, notificationSymbol,
          titleTv, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

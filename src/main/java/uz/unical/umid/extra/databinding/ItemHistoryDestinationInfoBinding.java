/*
 * Binds the history destination info item layout to typed fields for a location image, a line view
 * and a name text. inflate inflates the layout and sends its root to bind, which finds each child
 * by id and builds the binding rooted at a ConstraintLayout. A child missing from the tree makes
 * bind throw a NullPointerException naming its id.
 */
package uz.unical.umid.extra.databinding;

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

import uz.unical.umid.extra.R;

public final class ItemHistoryDestinationInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView currentLocationBlackImg;

  /**
   * Kept as a plain View, so widget-specific methods are not reachable through this field without
   * a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView nameTv;

  private ItemHistoryDestinationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView currentLocationBlackImg, @NonNull View lineView,
      @NonNull AppCompatTextView nameTv) {
    this.rootView = rootView;
    this.currentLocationBlackImg = currentLocationBlackImg;
    this.lineView = lineView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryDestinationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDestinationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps root as the item view for bind; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_history_destination_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryDestinationInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // With the image found but line_view absent, id is R.id.line_view, name_tv is not searched,
    // and the message gives line_view's resource name.
    missingId: {
      id = R.id.current_location_black_img;
      AppCompatImageView currentLocationBlackImg = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationBlackImg == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemHistoryDestinationInfoBinding((ConstraintLayout) rootView,
          currentLocationBlackImg, lineView, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

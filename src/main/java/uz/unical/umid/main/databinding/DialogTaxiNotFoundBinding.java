/*
 * Binds the taxi-not-found layout, whose ConstraintLayout root holds an image, a headline view,
 * two buttons and two text views. inflate turns the layout into views and hands the root to bind,
 * which looks up all six children by id in order. Only when every lookup succeeds does bind call
 * the private constructor; otherwise the first missing id is reported in a NullPointerException.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.main.R;

public final class DialogTaxiNotFoundBinding implements ViewBinding {
  /**
   * Root view, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView againImg;

  @NonNull
  public final View bottomSheetHeadLine;

  @NonNull
  public final MaterialButton closeBtn;

  @NonNull
  public final MaterialTextView headerTv;

  @NonNull
  public final MaterialButton orderAgainBtn;

  @NonNull
  public final MaterialTextView titleTv;

  /**
   * Only bind calls this, after checking that each view was found.
   */
  private DialogTaxiNotFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView againImg, @NonNull View bottomSheetHeadLine,
      @NonNull MaterialButton closeBtn, @NonNull MaterialTextView headerTv,
      @NonNull MaterialButton orderAgainBtn, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.againImg = againImg;
    this.bottomSheetHeadLine = bottomSheetHeadLine;
    this.closeBtn = closeBtn;
    this.headerTv = headerTv;
    this.orderAgainBtn = orderAgainBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaxiNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaxiNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. The optional parent only shapes its layout
    // params, and attachment is done explicitly below.
    View root = inflater.inflate(R.layout.dialog_taxi_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaxiNotFoundBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in declaration order and each sets id first, so the error names the earliest
    // missing view. For example, with close_btn absent, again_img and bottom_sheet_head_line are
    // found and the block exits with id equal to R.id.close_btn.
    missingId: {
      id = R.id.again_img;
      AppCompatImageView againImg = ViewBindings.findChildViewById(rootView, id);
      if (againImg == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_head_line;
      View bottomSheetHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeadLine == null) {
        break missingId;
      }

      id = R.id.close_btn;
      MaterialButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.header_tv;
      MaterialTextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.order_again_btn;
      MaterialButton orderAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderAgainBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogTaxiNotFoundBinding((ConstraintLayout) rootView, againImg,
          bottomSheetHeadLine, closeBtn, headerTv, orderAgainBtn, titleTv);
    }
    // Uses the resource name, not the raw integer, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

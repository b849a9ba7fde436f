/*
 * Binds the tariff info layout, a LinearLayout holding a headline view, an image and two text
 * views. inflate creates the tree and calls bind, which resolves the four children by id. The
 * binding is built only when all of them exist; otherwise bind throws a NullPointerException with
 * the missing id's resource name.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.main.R;

public final class DialogTariffInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only base View operations are available on it without a cast.
   */
  @NonNull
  public final View bottomSheetHeadLine;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final MaterialTextView tvInfo;

  @NonNull
  public final MaterialTextView tvTitle;

  private DialogTariffInfoBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomSheetHeadLine, @NonNull AppCompatImageView ivImg,
      @NonNull MaterialTextView tvInfo, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.bottomSheetHeadLine = bottomSheetHeadLine;
    this.ivImg = ivImg;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTariffInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTariffInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_tariff_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTariffInfoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // A break leaves this block with id set to the first view not found, skipping the return.
    missingId: {
      id = R.id.bottom_sheet_head_line;
      View bottomSheetHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeadLine == null) {
        break missingId;
      }

      id = R.id.iv_img;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_info;
      MaterialTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogTariffInfoBinding((LinearLayout) rootView, bottomSheetHeadLine, ivImg, tvInfo,
          tvTitle);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_address_change_info layout: a MaterialCardView root with title, subtitle, ok
 * and cancel text views and two divider lines. bind looks up the six children by id in order and
 * throws on the first absent one, naming its resource. Each line is wrapped in a
 * LineMatchParentBinding so its inner views can be reached. Each field is set once and is non-null
 * after construction.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import uz.unical.umid.main.R;

public final class DialogAddressChangeInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * line1 and line2 are separate LineMatchParentBinding objects built with the same binding class
   * over two different views, told apart only by their ids.
   */
  @NonNull
  public final LineMatchParentBinding line1;

  @NonNull
  public final LineMatchParentBinding line2;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private DialogAddressChangeInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView cancelTv, @NonNull LineMatchParentBinding line1,
      @NonNull LineMatchParentBinding line2, @NonNull TextView okTv, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.line1 = line1;
    this.line2 = line2;
    this.okTv = okTv;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressChangeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressChangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_address_change_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressChangeInfoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.line1;
      // Kept as a plain View until the null check passes, and only then wrapped.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      LineMatchParentBinding binding_line1 = LineMatchParentBinding.bind(line1);

      // line2 follows the same order as line1: lookup, null check, wrap. Reordering the lookups
      // would change which absent id is reported first.
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }
      LineMatchParentBinding binding_line2 = LineMatchParentBinding.bind(line2);

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView; a layout with another top element fails here.
      return new DialogAddressChangeInfoBinding((MaterialCardView) rootView, cancelTv,
          binding_line1, binding_line2, okTv, subTitle, title);
    }
    // Reached only by a break, with id set to the first absent view, for example R.id.line2 when
    // cancel_tv and line1 were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

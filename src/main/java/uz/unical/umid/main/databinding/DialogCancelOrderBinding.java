/*
 * Binds the dialog_cancel_order layout: a MaterialCardView root with a title and two buttons. bind
 * looks up cancel_tv, do_not_cancel_tv and title in that order and throws on the first absent one,
 * naming its resource.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.main.R;

public final class DialogCancelOrderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton cancelTv;

  @NonNull
  public final MaterialButton doNotCancelTv;

  @NonNull
  public final MaterialTextView title;

  private DialogCancelOrderBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton cancelTv, @NonNull MaterialButton doNotCancelTv,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.doNotCancelTv = doNotCancelTv;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; otherwise parent only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.dialog_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failure leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogCancelOrderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The search covers only the views under this root, so the same id constant used in other
      // layouts does not clash here.
      id = R.id.cancel_tv;
      MaterialButton cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.do_not_cancel_tv;
      MaterialButton doNotCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (doNotCancelTv == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, failing with ClassCastException for any other root
      // type.
      return new DialogCancelOrderBinding((MaterialCardView) rootView, cancelTv, doNotCancelTv,
          title);
    }
    // id holds the first absent view's id, for example R.id.title when both buttons were found,
    // and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

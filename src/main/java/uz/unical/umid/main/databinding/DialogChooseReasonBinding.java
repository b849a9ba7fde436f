/*
 * Holds typed references to the views of the dialog_choose_reason layout: a close button, a
 * confirm button, a list and two text views under a ConstraintLayout root. Both inflate methods
 * create the layout and pass its root to bind, and bind can also be called on a root the caller
 * already has. bind looks up every required child by id, so a returned instance always has all
 * five child fields set; otherwise it throws a NullPointerException naming the first id it could
 * not find.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.main.R;

public final class DialogChooseReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialTextView status;

  @NonNull
  public final MaterialTextView titleTv;

  /**
   * Private, so an instance only comes from bind, after every lookup has succeeded.
   */
  private DialogChooseReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull MaterialButton confirmBtn,
      @NonNull RecyclerView recycler, @NonNull MaterialTextView status,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.confirmBtn = confirmBtn;
    this.recycler = recycler;
    this.status = status;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is the view bind needs. Attaching is then done by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order listed and stop at the first null. For example, if btn_close and
    // confirm_btn are found but recycler is absent, id still holds R.id.recycler when the break
    // runs, so the message names recycler, and status and title_tv are never checked.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.status;
      MaterialTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new DialogChooseReasonBinding((ConstraintLayout) rootView, btnClose, confirmBtn,
          recycler, status, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_safety layout, a NestedScrollView root with a title, a close button, three
 * MaterialCardView entries each paired with a text, a head line and a Barrier. inflate produces
 * the tree, and bind resolves all ten views by id in alphabetical order of their ids. It returns a
 * binding only when each one was found.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.main.R;

public final class DialogSafetyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views rather than showing content;
   * bind still requires it like any other view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bottomSheetHeadLine;

  /**
   * Typed as MaterialCardView, so click handling attaches to the card; the matching tvAmbulance
   * text is a separate field.
   */
  @NonNull
  public final MaterialCardView btnAmbulance;

  /**
   * btnClose is a MaterialButton, unlike the card-typed btn fields beside it.
   */
  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialCardView btnEmergency;

  @NonNull
  public final MaterialCardView btnPolice;

  @NonNull
  public final MaterialTextView tvAmbulance;

  @NonNull
  public final MaterialTextView tvEmergency;

  @NonNull
  public final MaterialTextView tvPolice;

  @NonNull
  public final MaterialTextView tvTitle;

  private DialogSafetyBinding(@NonNull NestedScrollView rootView, @NonNull Barrier barrier,
      @NonNull View bottomSheetHeadLine, @NonNull MaterialCardView btnAmbulance,
      @NonNull MaterialButton btnClose, @NonNull MaterialCardView btnEmergency,
      @NonNull MaterialCardView btnPolice, @NonNull MaterialTextView tvAmbulance,
      @NonNull MaterialTextView tvEmergency, @NonNull MaterialTextView tvPolice,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomSheetHeadLine = bottomSheetHeadLine;
    this.btnAmbulance = btnAmbulance;
    this.btnClose = btnClose;
    this.btnEmergency = btnEmergency;
    this.btnPolice = btnPolice;
    this.tvAmbulance = tvAmbulance;
    this.tvEmergency = tvEmergency;
    this.tvPolice = tvPolice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: the caller must attach getRoot before the views appear, and with a null
    // parent the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the scroll view itself, which bind casts to
    // NestedScrollView.
    View root = inflater.inflate(R.layout.dialog_safety, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSafetyBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Ten lookups in sequence; for example, if btn_police and tv_title are both absent, the jump
    // happens at btn_police and tv_title is never checked.
    missingId: {
      id = R.id.barrier;
      // findChildViewById is generic, so the Barrier type comes from the assignment; a view of
      // another type under this id would fail with a ClassCastException rather than returning
      // null.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_head_line;
      View bottomSheetHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeadLine == null) {
        break missingId;
      }

      id = R.id.btn_ambulance;
      MaterialCardView btnAmbulance = ViewBindings.findChildViewById(rootView, id);
      if (btnAmbulance == null) {
        break missingId;
      }

      id = R.id.btn_close;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_emergency;
      MaterialCardView btnEmergency = ViewBindings.findChildViewById(rootView, id);
      if (btnEmergency == null) {
        break missingId;
      }

      id = R.id.btn_police;
      MaterialCardView btnPolice = ViewBindings.findChildViewById(rootView, id);
      if (btnPolice == null) {
        break missingId;
      }

      id = R.id.tv_ambulance;
      MaterialTextView tvAmbulance = ViewBindings.findChildViewById(rootView, id);
      if (tvAmbulance == null) {
        break missingId;
      }

      id = R.id.tv_emergency;
      MaterialTextView tvEmergency = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergency == null) {
        break missingId;
      }

      id = R.id.tv_police;
      MaterialTextView tvPolice = ViewBindings.findChildViewById(rootView, id);
      if (tvPolice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all ten views exist; the root cast still fails if the layout root is not
      // a NestedScrollView.
      return new DialogSafetyBinding((NestedScrollView) rootView, barrier, bottomSheetHeadLine,
          btnAmbulance, btnClose, btnEmergency, btnPolice, tvAmbulance, tvEmergency, tvPolice,
          tvTitle);
    }
    // Reached by break with id at the first missing view; getResourceName turns it into
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

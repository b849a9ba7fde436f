/*
 * Wraps the dialog_driver_instruction layout: a ConstraintLayout root with a head-line view, a
 * done button and an edit text. Both inflate variants end in bind, which can also be used on an
 * existing root. bind either returns an instance with every field filled or throws a
 * NullPointerException naming the first required id it could not find.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import uz.unical.umid.main.R;

public final class DialogDriverInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so bind accepts any widget found under bottom_sheet_head_line.
   */
  @NonNull
  public final View bottomSheetHeadLine;

  @NonNull
  public final MaterialButton doneBtn;

  @NonNull
  public final AppCompatEditText instructionEdt;

  private DialogDriverInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSheetHeadLine, @NonNull MaterialButton doneBtn,
      @NonNull AppCompatEditText instructionEdt) {
    this.rootView = rootView;
    this.bottomSheetHeadLine = bottomSheetHeadLine;
    this.doneBtn = doneBtn;
    this.instructionEdt = instructionEdt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDriverInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDriverInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, so it returns the layout root. Any attaching
    // happens on the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_driver_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDriverInstructionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, with bottom_sheet_head_line present but done_btn absent, the break runs while
    // id is R.id.done_btn, so the error names done_btn and instruction_edt is never looked up.
    missingId: {
      id = R.id.bottom_sheet_head_line;
      View bottomSheetHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeadLine == null) {
        break missingId;
      }

      id = R.id.done_btn;
      MaterialButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.instruction_edt;
      AppCompatEditText instructionEdt = ViewBindings.findChildViewById(rootView, id);
      if (instructionEdt == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new DialogDriverInstructionBinding((ConstraintLayout) rootView, bottomSheetHeadLine,
          doneBtn, instructionEdt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

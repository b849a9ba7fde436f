/*
 * Binds the dialog_destinations_list layout, a LinearLayout root holding a text view and a list,
 * to two public fields. inflate builds the layout and hands its root to bind. bind finds each
 * child by id and either returns a binding with both fields set or throws a NullPointerException
 * naming the first id not found.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.main.R;

public final class DialogDestinationsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView addStop;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private, so only bind creates instances.
   */
  private DialogDestinationsListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView addStop, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.addStop = addStop;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDestinationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDestinationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the layout root itself; when attachToParent is
    // true, that root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_destinations_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDestinationsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // add_stop is checked before recycler, so when both are absent only add_stop appears in the
    // error.
    missingId: {
      id = R.id.add_stop;
      MaterialTextView addStop = ViewBindings.findChildViewById(rootView, id);
      if (addStop == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DialogDestinationsListBinding((LinearLayout) rootView, addStop, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the screen_safety layout, whose ConstraintLayout root holds three MaterialCardView
 * buttons, a MaterialTextView for each of them and a MaterialToolbar. inflate turns the layout
 * into views and passes the root to bind. bind resolves the seven children by id in a fixed order
 * and creates the object only when all of them exist. Otherwise it throws a NullPointerException
 * that names the first id it could not find. The binding keeps no other state.
 */
package uz.unical.umid.extra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.extra.R;

/**
 * All seven public fields are non-null once constructed, because the only constructor call sits
 * after the last successful lookup.
 */
public final class ScreenSafetyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView btnAmbulance;

  @NonNull
  public final MaterialCardView btnEmergency;

  @NonNull
  public final MaterialCardView btnPolice;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvAmbulance;

  @NonNull
  public final MaterialTextView tvEmergency;

  @NonNull
  public final MaterialTextView tvPolice;

  /**
   * Private, so callers must go through inflate or bind.
   */
  private ScreenSafetyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnAmbulance, @NonNull MaterialCardView btnEmergency,
      @NonNull MaterialCardView btnPolice, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView tvAmbulance, @NonNull MaterialTextView tvEmergency,
      @NonNull MaterialTextView tvPolice) {
    this.rootView = rootView;
    this.btnAmbulance = btnAmbulance;
    this.btnEmergency = btnEmergency;
    this.btnPolice = btnPolice;
    this.toolbar = toolbar;
    this.tvAmbulance = tvAmbulance;
    this.tvEmergency = tvEmergency;
    this.tvPolice = tvPolice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, cast once at construction.
    return rootView;
  }

  @NonNull
  public static ScreenSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done separately below, so the
    // returned view is the layout root.
    View root = inflater.inflate(R.layout.screen_safety, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSafetyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so when a lookup fails it still holds that view's id for
    // the error message after the block.
    missingId: {
      id = R.id.btn_ambulance;
      // The search covers the descendants of rootView. A view with this id but another class
      // causes ClassCastException instead of the missing-view exception.
      MaterialCardView btnAmbulance = ViewBindings.findChildViewById(rootView, id);
      if (btnAmbulance == null) {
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

      // The toolbar id is resolved inside this root only, so other layouts using the same id name
      // do not interfere.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // The root must itself be a ConstraintLayout or this cast throws.
      return new ScreenSafetyBinding((ConstraintLayout) rootView, btnAmbulance, btnEmergency,
          btnPolice, toolbar, tvAmbulance, tvEmergency, tvPolice);
    }
    // Converts the numeric id left over from the failed lookup into its resource name for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

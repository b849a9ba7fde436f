/*
 * Binds the item_feature layout, a FrameLayout root holding a switch, price and title text views
 * and a nested divider. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the four required children by id and wraps the v_line view in an ItemDividerBinding. It
 * returns a binding whose fields are all non-null, or throws naming the first id not found.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.main.R;

public final class ItemFeatureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchCompat featureSwitch;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final ItemDividerBinding vLine;

  private ItemFeatureBinding(@NonNull FrameLayout rootView, @NonNull SwitchCompat featureSwitch,
      @NonNull MaterialTextView tvPrice, @NonNull MaterialTextView tvTitle,
      @NonNull ItemDividerBinding vLine) {
    this.rootView = rootView;
    this.featureSwitch = featureSwitch;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the FrameLayout itself, which bind
    // needs for its cast. Attachment, if asked for, follows through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeatureBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.feature_switch;
      SwitchCompat featureSwitch = ViewBindings.findChildViewById(rootView, id);
      if (featureSwitch == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MaterialTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }
      // ItemDividerBinding.bind only wraps the view, so vLine.lineMatchParent is the very view
      // found under v_line here.
      ItemDividerBinding binding_vLine = ItemDividerBinding.bind(vLine);

      return new ItemFeatureBinding((FrameLayout) rootView, featureSwitch, tvPrice, tvTitle,
          binding_vLine);
    }
    // Only the id of the first failed lookup is named. getResourceName turns that int into its
    // full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

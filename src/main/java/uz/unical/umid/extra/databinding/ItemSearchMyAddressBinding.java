/*
 * Wraps one inflated item_search_my_address layout and exposes its title, subtitle and distance
 * texts as fields. inflate inflates without attaching, optionally adds the root to the parent,
 * then hands it to bind. bind looks up distance, subtitle and title in that order and throws on
 * the first one that is absent, naming its resource.
 */
package uz.unical.umid.extra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.extra.R;

/**
 * Holds the item_search_my_address views under a LinearLayout root. All three texts are required.
 */
public final class ItemSearchMyAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView distanceTv;

  @NonNull
  public final MaterialTextView subtitleTv;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemSearchMyAddressBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView distanceTv, @NonNull MaterialTextView subtitleTv, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.distanceTv = distanceTv;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself rather than the parent, which
    // is what bind expects to receive.
    View root = inflater.inflate(R.layout.item_search_my_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMyAddressBinding bind(@NonNull View rootView) {
    // Holds the id being searched. When a lookup returns null, the break leaves it on that id, so
    // the error message names exactly the missing view.
    int id;
    missingId: {
      id = R.id.distance_tv;
      MaterialTextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      MaterialTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root is cast to LinearLayout without a
      // check.
      return new ItemSearchMyAddressBinding((LinearLayout) rootView, distanceTv, subtitleTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

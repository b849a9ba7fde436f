/*
 * Holds typed references to the views of the layout_drawer_content layout, whose root is a
 * FrameLayout: name and number text, a profile image, a RecyclerView and a plain top View. It is
 * built either from scratch through inflate or, by ActivityMainBinding, from an already inflated
 * included view passed straight to bind. bind checks the five ids in order and throws on the first
 * one absent.
 */
package uz.unical.umid.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import uz.unical.umid.auth.R;

public final class LayoutDrawerContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView numberTv;

  @NonNull
  public final ShapeableImageView profileImg;

  /**
   * No adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View vTop;

  private LayoutDrawerContentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView nameTv, @NonNull AppCompatTextView numberTv,
      @NonNull ShapeableImageView profileImg, @NonNull RecyclerView recycler, @NonNull View vTop) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
    this.profileImg = profileImg;
    this.recycler = recycler;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated FrameLayout itself rather than parent.
    View root = inflater.inflate(R.layout.layout_drawer_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerContentBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Breaking from this labelled block skips the return and lands on the throw, with id set to
    // the lookup that failed.
    missingId: {
      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      AppCompatTextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.profile_img;
      ShapeableImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; when this binding comes from an include, that root is
      // the included view.
      return new LayoutDrawerContentBinding((FrameLayout) rootView, nameTv, numberTv, profileImg,
          recycler, vTop);
    }
    // For example, a layout without recycler gives a message ending in id/recycler, after the
    // first three lookups pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

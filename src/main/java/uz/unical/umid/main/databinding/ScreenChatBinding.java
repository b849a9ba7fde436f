/*
 * Gives typed access to the views of the screen_chat layout. The inflate overloads build the tree,
 * and bind finds six required children by id and stores them, with the root, in final fields. This
 * layout has no included sub-layouts, so every field holds a view found under the root. Bind
 * throws rather than returning a partial binding when a child is missing or the root is not a
 * ConstraintLayout.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import uz.unical.umid.main.R;

public final class ScreenChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnCallToDriver;

  @NonNull
  public final AppCompatEditText messageEdit;

  /**
   * The list view is only found here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatImageView sendMessageImg;

  @NonNull
  public final LinearLayout sendMessageLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind once all six views have been found.
   */
  private ScreenChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnCallToDriver, @NonNull AppCompatEditText messageEdit,
      @NonNull RecyclerView recycler, @NonNull AppCompatImageView sendMessageImg,
      @NonNull LinearLayout sendMessageLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnCallToDriver = btnCallToDriver;
    this.messageEdit = messageEdit;
    this.recycler = recycler;
    this.sendMessageImg = sendMessageImg;
    this.sendMessageLayout = sendMessageLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so bind sees the layout's own root. Pass a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.screen_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenChatBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.btn_call_to_driver;
      // Each lookup searches the root's descendants, not only its direct children, so a view may
      // sit at any depth of the tree.
      AppCompatImageButton btnCallToDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnCallToDriver == null) {
        break missingId;
      }

      id = R.id.message_edit;
      AppCompatEditText messageEdit = ViewBindings.findChildViewById(rootView, id);
      if (messageEdit == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.send_message_img;
      AppCompatImageView sendMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageImg == null) {
        break missingId;
      }

      id = R.id.send_message_layout;
      LinearLayout sendMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ScreenChatBinding((ConstraintLayout) rootView, btnCallToDriver, messageEdit,
          recycler, sendMessageImg, sendMessageLayout, toolbar);
    }
    // Example: if only the toolbar is missing, the five earlier lookups pass and id ends as
    // R.id.toolbar. The message then ends with a name of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

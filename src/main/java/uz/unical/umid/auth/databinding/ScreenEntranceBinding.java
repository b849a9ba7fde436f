/*
 * Holds typed references to the views of the screen_entrance layout, whose root is a
 * ConstraintLayout: two cards, a button, a TabLayout and a ViewPager2. inflate builds the tree,
 * and bind resolves all five children by id, in field order, before constructing the holder, so
 * every field is non-null in any instance. The first missing id stops binding with a
 * NullPointerException.
 */
package uz.unical.umid.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import uz.unical.umid.auth.R;

public final class ScreenEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvNext;

  @NonNull
  public final MaterialCardView cvPrev;

  @NonNull
  public final MaterialButton startBtn;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Only the ViewPager2 reference is held; this class attaches no adapter and does not link it to
   * tabLayout.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ScreenEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvNext, @NonNull MaterialCardView cvPrev,
      @NonNull MaterialButton startBtn, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cvNext = cvNext;
    this.cvPrev = cvPrev;
    this.startBtn = startBtn;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind casts, and lets
    // parent supply layout parameters.
    View root = inflater.inflate(R.layout.screen_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenEntranceBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Each null lookup breaks out of this block to the throw, leaving id at the failed view.
    missingId: {
      id = R.id.cv_next;
      MaterialCardView cvNext = ViewBindings.findChildViewById(rootView, id);
      if (cvNext == null) {
        break missingId;
      }

      id = R.id.cv_prev;
      MaterialCardView cvPrev = ViewBindings.findChildViewById(rootView, id);
      if (cvPrev == null) {
        break missingId;
      }

      id = R.id.start_btn;
      MaterialButton startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException.
      return new ScreenEntranceBinding((ConstraintLayout) rootView, cvNext, cvPrev, startBtn,
          tabLayout, viewPager);
    }
    // For example, if start_btn is missing, tab_layout and view_pager are never sought and the
    // message ends in id/start_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

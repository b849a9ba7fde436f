/*
 * Gives the order options screen typed access to its ConstraintLayout root and nineteen required
 * child views, among them cards, location text and image views, a RecyclerView, a TabLayout, a
 * balance switch and a shimmer container. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated root to bind. bind is the only caller of the
 * private constructor, and it calls it only after every child has been found. As a result, all
 * public fields of a returned instance are non-null and fixed for its lifetime.
 */
package uz.unical.umid.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.main.R;

public final class ScreenOrderOptionsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same instance that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backBtn;

  @NonNull
  public final MaterialCardView cvComment;

  @NonNull
  public final MaterialCardView cvOrderForSomeone;

  @NonNull
  public final MaterialTextView firstLocationTv;

  @NonNull
  public final AppCompatImageView ivLocFrom;

  @NonNull
  public final AppCompatImageView ivLocTo;

  /**
   * A ConstraintLayout nested under the root; it is a separate view from rootView and is found by
   * ID like any other child.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final AppCompatImageButton plusImg;

  @NonNull
  public final AppCompatImageButton requestLocationBtn;

  @NonNull
  public final RecyclerView rvFeatures;

  @NonNull
  public final MaterialTextView secondLocationTv;

  @NonNull
  public final MaterialCardView selectLocationCard;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final SwitchCompat switchUseBalance;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialTextView tv0;

  @NonNull
  public final MaterialTextView tvOrderCount;

  @NonNull
  public final MaterialTextView tvOrderSomeoneInfo;

  @NonNull
  public final View v0;

  /**
   * Reached only from bind, with arguments in the same order as the lookups there; it does no
   * checking and simply stores each reference.
   */
  private ScreenOrderOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backBtn, @NonNull MaterialCardView cvComment,
      @NonNull MaterialCardView cvOrderForSomeone, @NonNull MaterialTextView firstLocationTv,
      @NonNull AppCompatImageView ivLocFrom, @NonNull AppCompatImageView ivLocTo,
      @NonNull ConstraintLayout mainContent, @NonNull AppCompatImageButton plusImg,
      @NonNull AppCompatImageButton requestLocationBtn, @NonNull RecyclerView rvFeatures,
      @NonNull MaterialTextView secondLocationTv, @NonNull MaterialCardView selectLocationCard,
      @NonNull ShimmerFrameLayout shimmer, @NonNull SwitchCompat switchUseBalance,
      @NonNull TabLayout tabLayout, @NonNull MaterialTextView tv0,
      @NonNull MaterialTextView tvOrderCount, @NonNull MaterialTextView tvOrderSomeoneInfo,
      @NonNull View v0) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cvComment = cvComment;
    this.cvOrderForSomeone = cvOrderForSomeone;
    this.firstLocationTv = firstLocationTv;
    this.ivLocFrom = ivLocFrom;
    this.ivLocTo = ivLocTo;
    this.mainContent = mainContent;
    this.plusImg = plusImg;
    this.requestLocationBtn = requestLocationBtn;
    this.rvFeatures = rvFeatures;
    this.secondLocationTv = secondLocationTv;
    this.selectLocationCard = selectLocationCard;
    this.shimmer = shimmer;
    this.switchUseBalance = switchUseBalance;
    this.tabLayout = tabLayout;
    this.tv0 = tv0;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderSomeoneInfo = tvOrderSomeoneInfo;
    this.v0 = v0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenOrderOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to derive layout params from, and the returned
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenOrderOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated layout root instead of the
    // parent, which bind needs for its cast and lookups. When attachToParent is true, addView
    // attaches the root right after.
    View root = inflater.inflate(R.layout.screen_order_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenOrderOptionsBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block is a single failure exit: each of the nineteen lookups writes its resource
    // ID into id first, so any break lands below with id pointing at the absent view. For example,
    // if both cv_comment and tab_layout are missing, back_btn succeeds, cv_comment fails, and only
    // cv_comment is named in the exception.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById is generic, so the assignment casts the found view to the declared type.
      // A view that has this ID but a different class would fail with ClassCastException rather
      // than the missing-view exception.
      AppCompatImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cv_comment;
      MaterialCardView cvComment = ViewBindings.findChildViewById(rootView, id);
      if (cvComment == null) {
        break missingId;
      }

      id = R.id.cv_order_for_someone;
      MaterialCardView cvOrderForSomeone = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderForSomeone == null) {
        break missingId;
      }

      id = R.id.first_location_tv;
      MaterialTextView firstLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (firstLocationTv == null) {
        break missingId;
      }

      id = R.id.iv_loc_from;
      AppCompatImageView ivLocFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivLocFrom == null) {
        break missingId;
      }

      id = R.id.iv_loc_to;
      AppCompatImageView ivLocTo = ViewBindings.findChildViewById(rootView, id);
      if (ivLocTo == null) {
        break missingId;
      }

      id = R.id.main_content;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.plus_img;
      AppCompatImageButton plusImg = ViewBindings.findChildViewById(rootView, id);
      if (plusImg == null) {
        break missingId;
      }

      id = R.id.request_location_btn;
      AppCompatImageButton requestLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (requestLocationBtn == null) {
        break missingId;
      }

      id = R.id.rv_features;
      RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatures == null) {
        break missingId;
      }

      id = R.id.second_location_tv;
      MaterialTextView secondLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (secondLocationTv == null) {
        break missingId;
      }

      id = R.id.select_location_card;
      MaterialCardView selectLocationCard = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationCard == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.switch_use_balance;
      SwitchCompat switchUseBalance = ViewBindings.findChildViewById(rootView, id);
      if (switchUseBalance == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv0;
      MaterialTextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      MaterialTextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_someone_info;
      MaterialTextView tvOrderSomeoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSomeoneInfo == null) {
        break missingId;
      }

      id = R.id.v0;
      // Declared as plain View, so any view carrying this ID satisfies the check without type
      // narrowing.
      View v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the cast needs the layout root to be
      // a ConstraintLayout.
      return new ScreenOrderOptionsBinding((ConstraintLayout) rootView, backBtn, cvComment,
          cvOrderForSomeone, firstLocationTv, ivLocFrom, ivLocTo, mainContent, plusImg,
          requestLocationBtn, rvFeatures, secondLocationTv, selectLocationCard, shimmer,
          switchUseBalance, tabLayout, tv0, tvOrderCount, tvOrderSomeoneInfo, v0);
    }
    // Converts the numeric ID left by the failed lookup into its resource name, so the message
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

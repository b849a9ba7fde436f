/*
 * Binds the balance screen layout to typed fields. The root is a CoordinatorLayout holding an app
 * bar with a collapsing toolbar, a balance text, back and add-promo image views, and a
 * RecyclerView. The inflate methods end in bind, which can also be called on an inflated view.
 * bind finds all seven required views once, in a fixed order, and either returns an instance
 * holding them or throws, naming the first one it could not find.
 */
package uz.unical.umid.extra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import uz.unical.umid.extra.R;

public final class ScreenBalanceBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots of the other screens, this root is a CoordinatorLayout, and
   * getRoot returns it with that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView addPromo;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView balance;

  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, after finding each view, so the NonNull annotations hold for every
   * field.
   */
  private ScreenBalanceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView addPromo, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatImageView backBtn, @NonNull TextView balance,
      @NonNull CollapsingToolbarLayout collapseLayout, @NonNull RecyclerView recycler,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addPromo = addPromo;
    this.appBarLayout = appBarLayout;
    this.backBtn = backBtn;
    this.balance = balance;
    this.collapseLayout = collapseLayout;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the screen detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does so only when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.screen_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenBalanceBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Every lookup that returns null breaks out of the block before the return, so the code after
    // the block runs only when a view is missing.
    missingId: {
      id = R.id.add_promo;
      AppCompatImageView addPromo = ViewBindings.findChildViewById(rootView, id);
      if (addPromo == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.collapseLayout;
      CollapsingToolbarLayout collapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout; any other type fails here with
      // ClassCastException.
      return new ScreenBalanceBinding((CoordinatorLayout) rootView, addPromo, appBarLayout, backBtn,
          balance, collapseLayout, recycler, toolbar);
    }
    // For example, if add_promo, app_bar_layout and back_btn are found but balance is not, id
    // holds R.id.balance and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the screen_settings layout: a ConstraintLayout root with a top background view, an avatar,
 * user name and phone text views, language and theme rows with their title and value texts, a
 * do-not-call switch, a log-out button and a MaterialToolbar. inflate inflates the layout and
 * passes the root to bind. bind finds each of the thirteen children by id in a fixed order. It
 * builds the object only if all of them exist, and otherwise throws a NullPointerException
 * carrying the resource name of the first missing id. The binding exposes the views as final
 * fields and holds no other state, so reading or changing what they show is left to callers.
 */
package uz.unical.umid.extra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import uz.unical.umid.extra.R;

public final class ScreenSettingsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind requires the passed view itself to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogOut;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * llAppLanguage and llAppTheme are bound as plain LinearLayouts. Their title and value texts are
   * separate fields, not reached through these rows.
   */
  @NonNull
  public final LinearLayout llAppLanguage;

  @NonNull
  public final LinearLayout llAppTheme;

  /**
   * Typed as SwitchCompat, so the view under switch_do_not_call must be that class or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchDoNotCall;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvAppLang;

  @NonNull
  public final MaterialTextView tvAppTheme;

  @NonNull
  public final MaterialTextView tvLangTitle;

  @NonNull
  public final MaterialTextView tvThemeTitle;

  @NonNull
  public final MaterialTextView tvUserFullName;

  @NonNull
  public final MaterialTextView tvUserPhone;

  /**
   * Typed as a plain View, so any view class under v_bg_top is accepted.
   */
  @NonNull
  public final View vBgTop;

  /**
   * Private; the only call is in bind, after all thirteen views have been found.
   */
  private ScreenSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogOut, @NonNull ShapeableImageView ivAvatar,
      @NonNull LinearLayout llAppLanguage, @NonNull LinearLayout llAppTheme,
      @NonNull SwitchCompat switchDoNotCall, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView tvAppLang, @NonNull MaterialTextView tvAppTheme,
      @NonNull MaterialTextView tvLangTitle, @NonNull MaterialTextView tvThemeTitle,
      @NonNull MaterialTextView tvUserFullName, @NonNull MaterialTextView tvUserPhone,
      @NonNull View vBgTop) {
    this.rootView = rootView;
    this.btnLogOut = btnLogOut;
    this.ivAvatar = ivAvatar;
    this.llAppLanguage = llAppLanguage;
    this.llAppTheme = llAppTheme;
    this.switchDoNotCall = switchDoNotCall;
    this.toolbar = toolbar;
    this.tvAppLang = tvAppLang;
    this.tvAppTheme = tvAppTheme;
    this.tvLangTitle = tvLangTitle;
    this.tvThemeTitle = tvThemeTitle;
    this.tvUserFullName = tvUserFullName;
    this.tvUserPhone = tvUserPhone;
    this.vBgTop = vBgTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, which is not necessarily attached to any parent.
    return rootView;
  }

  @NonNull
  public static ScreenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout_ attributes on the root are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root; parent, if
    // given, only supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.screen_settings, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called the same way whether or not the root was attached.
    return bind(root);
  }

  /**
   * Can also be called on a screen_settings view inflated elsewhere, as long as its subtree
   * contains all thirteen ids.
   */
  @NonNull
  public static ScreenSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id first, so a failed search leaves that id in place for the message. If
    // both btn_log_out and v_bg_top were missing, only btn_log_out would be reported.
    missingId: {
      id = R.id.btn_log_out;
      // The target type comes from the assignment. A view with this id but a different class
      // throws ClassCastException, not the missing-view exception.
      MaterialButton btnLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_app_language;
      LinearLayout llAppLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llAppLanguage == null) {
        break missingId;
      }

      id = R.id.ll_app_theme;
      LinearLayout llAppTheme = ViewBindings.findChildViewById(rootView, id);
      if (llAppTheme == null) {
        break missingId;
      }

      id = R.id.switch_do_not_call;
      SwitchCompat switchDoNotCall = ViewBindings.findChildViewById(rootView, id);
      if (switchDoNotCall == null) {
        break missingId;
      }

      // toolbar is searched only within this root, so other layouts that use the same id name do
      // not affect it.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_app_lang;
      MaterialTextView tvAppLang = ViewBindings.findChildViewById(rootView, id);
      if (tvAppLang == null) {
        break missingId;
      }

      id = R.id.tv_app_theme;
      MaterialTextView tvAppTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTheme == null) {
        break missingId;
      }

      id = R.id.tv_lang_title;
      MaterialTextView tvLangTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLangTitle == null) {
        break missingId;
      }

      id = R.id.tv_theme_title;
      MaterialTextView tvThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_full_name;
      MaterialTextView tvUserFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFullName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      MaterialTextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.v_bg_top;
      View vBgTop = ViewBindings.findChildViewById(rootView, id);
      if (vBgTop == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each constructor argument is
      // non-null.
      return new ScreenSettingsBinding((ConstraintLayout) rootView, btnLogOut, ivAvatar,
          llAppLanguage, llAppTheme, switchDoNotCall, toolbar, tvAppLang, tvAppTheme, tvLangTitle,
          tvThemeTitle, tvUserFullName, tvUserPhone, vBgTop);
    }
    // Turns the numeric id of the failed lookup into its resource name so the exception says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

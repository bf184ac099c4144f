/*
 * Gives typed access to the eight required child views of the fragment_mine layout and to its
 * NestedScrollView root. inflate creates the views and bind resolves the children by id, so a
 * binding exists only when every view was found. A missing child ends bind with a
 * NullPointerException that names the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_mine (the 我的 tab).
 */
public final class FragmentMineBinding {
  public final @NonNull NestedScrollView root;

  public final @NonNull TextView btnActivity;

  public final @NonNull TextView btnLogout;

  public final @NonNull TextView btnSetting;

  public final @NonNull TextView btnShare;

  public final @NonNull TextView btnSuggestion;

  public final @NonNull ImageView ivAvatar;

  public final @NonNull LinearLayout layoutLogin;

  public final @NonNull TextView tvNickName;

  /**
   * Fields are final and set only here, so a binding always points at the same views for its whole
   * life.
   */
  public FragmentMineBinding(@NonNull NestedScrollView root, @NonNull TextView btnActivity, @NonNull TextView btnLogout, @NonNull TextView btnSetting, @NonNull TextView btnShare, @NonNull TextView btnSuggestion, @NonNull ImageView ivAvatar, @NonNull LinearLayout layoutLogin, @NonNull TextView tvNickName) {
    this.root = root;
    this.btnActivity = btnActivity;
    this.btnLogout = btnLogout;
    this.btnSetting = btnSetting;
    this.btnShare = btnShare;
    this.btnSuggestion = btnSuggestion;
    this.ivAvatar = ivAvatar;
    this.layoutLogin = layoutLogin;
    this.tvNickName = tvNickName;
  }

  public @NonNull NestedScrollView getRoot() {
    return root;
  }

  public static @NonNull FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even though the inflater never attaches. When attachToParent
    // is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull FragmentMineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the exception when it is missing.
    int id;
    // Lookups run from btn_activity to tv_nick_name and stop at the first null. For example, if
    // btn_setting is absent, id is left at ViewIds.btn_setting and btn_share onward are never
    // searched.
    missingId: {
      id = ViewIds.btn_activity;
      TextView btnActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnActivity == null) {
        break missingId;
      }

      id = ViewIds.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = ViewIds.btn_setting;
      TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = ViewIds.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = ViewIds.btn_suggestion;
      TextView btnSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (btnSuggestion == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.layout_login;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // rootView itself must be a NestedScrollView, otherwise this cast throws ClassCastException
      // even though every child was found.
      return new FragmentMineBinding((NestedScrollView) rootView, btnActivity, btnLogout, btnSetting, btnShare, btnSuggestion, ivAvatar, layoutLogin, tvNickName);
    }
    // getResourceName gives the package:type/entry form of id, for example ending in
    // id/btn_setting, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives direct access to the ten required child views of the fragment_lydt_mine layout and to its
 * NestedScrollView root, so callers read fields instead of searching the view tree. Both inflate
 * overloads build the hierarchy and pass it to bind, and bind can also wrap a hierarchy inflated
 * elsewhere. bind looks up each child by id in a fixed order. It either returns a binding with
 * every field filled or throws, so a returned instance never holds null.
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
 * Binding for fragment_lydt_mine (the 关于 tab).
 */
public final class FragmentLydtMineBinding {
  /**
   * Taken from the view passed to bind rather than found by id, so it is never part of the
   * missing-view check.
   */
  public final @NonNull NestedScrollView root;

  public final @NonNull TextView aboutUs;

  public final @NonNull TextView btnCopyQq;

  public final @NonNull TextView btnLogout;

  public final @NonNull ImageView ivAvatar;

  public final @NonNull LinearLayout layoutLogin;

  public final @NonNull TextView privatePolicy;

  public final @NonNull TextView tvNickName;

  public final @NonNull TextView tvQqNumber;

  public final @NonNull TextView unRegiest;

  public final @NonNull TextView userPolicy;

  /**
   * Assigns without any null check. The non-null guarantee comes from bind, so a direct caller
   * must supply every view itself.
   */
  public FragmentLydtMineBinding(@NonNull NestedScrollView root, @NonNull TextView aboutUs, @NonNull TextView btnCopyQq, @NonNull TextView btnLogout, @NonNull ImageView ivAvatar, @NonNull LinearLayout layoutLogin, @NonNull TextView privatePolicy, @NonNull TextView tvNickName, @NonNull TextView tvQqNumber, @NonNull TextView unRegiest, @NonNull TextView userPolicy) {
    this.root = root;
    this.aboutUs = aboutUs;
    this.btnCopyQq = btnCopyQq;
    this.btnLogout = btnLogout;
    this.ivAvatar = ivAvatar;
    this.layoutLogin = layoutLogin;
    this.privatePolicy = privatePolicy;
    this.tvNickName = tvNickName;
    this.tvQqNumber = tvQqNumber;
    this.unRegiest = unRegiest;
    this.userPolicy = userPolicy;
  }

  public @NonNull NestedScrollView getRoot() {
    return root;
  }

  public static @NonNull FragmentLydtMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static @NonNull FragmentLydtMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, which bind
    // needs. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_lydt_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull FragmentLydtMineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the exception when it is missing.
    int id;
    // Any failed lookup breaks out of this block, skips the return and reaches the throw below, so
    // only the first missing view is reported. For example, if about_us exists but btn_copy_qq
    // does not, id stays at R.id.btn_copy_qq and the later views are never looked up.
    missingId: {
      id = ViewIds.about_us;
      TextView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.btn_copy_qq;
      TextView btnCopyQq = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyQq == null) {
        break missingId;
      }

      id = ViewIds.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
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

      id = ViewIds.private_policy;
      TextView privatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (privatePolicy == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_qq_number;
      TextView tvQqNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQqNumber == null) {
        break missingId;
      }

      id = ViewIds.un_regiest;
      TextView unRegiest = ViewBindings.findChildViewById(rootView, id);
      if (unRegiest == null) {
        break missingId;
      }

      id = ViewIds.user_policy;
      TextView userPolicy = ViewBindings.findChildViewById(rootView, id);
      if (userPolicy == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The layout's top element must be a
      // NestedScrollView or this cast throws ClassCastException.
      return new FragmentLydtMineBinding((NestedScrollView) rootView, aboutUs, btnCopyQq, btnLogout, ivAvatar, layoutLogin, privatePolicy, tvNickName, tvQqNumber, unRegiest, userPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

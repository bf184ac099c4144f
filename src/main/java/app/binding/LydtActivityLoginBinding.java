/*
 * Gives typed access to the login screen's views: a checkbox, the phone and WeChat entry views, a
 * custom status bar and title bar, a policy text and a logo. Either inflate overload builds the
 * hierarchy and passes it to bind, which checks each required child in order. bind returns a
 * binding only when every child was found, so callers can use any field without a null check.
 * Fields are final and set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensarix.lydti.widget.StatusBarView;
import com.rensarix.lydti.widget.TitleBar;

import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for lydt_activity_login, with seven required children under a ConstraintLayout root.
 */
public final class LydtActivityLoginBinding {
  /**
   * Not looked up by id. It is the view bind received, cast to ConstraintLayout.
   */
  public final @NonNull ConstraintLayout root;

  /**
   * Found by the id cb.
   */
  public final @NonNull CheckBox checkBox;

  public final @NonNull FrameLayout phoneLoginLayout;

  public final @NonNull TextView wxLoginText;

  public final @NonNull StatusBarView statusBar;

  public final @NonNull TitleBar titleBar;

  public final @NonNull TextView policyText;

  public final @NonNull ImageView wechatLogo;

  /**
   * Assigns without validation, so the non-null promise holds only for instances that come from
   * bind.
   */
  public LydtActivityLoginBinding(@NonNull ConstraintLayout root, @NonNull CheckBox checkBox,
      @NonNull FrameLayout phoneLoginLayout, @NonNull TextView wxLoginText,
      @NonNull StatusBarView statusBar, @NonNull TitleBar titleBar, @NonNull TextView policyText,
      @NonNull ImageView wechatLogo) {
    this.root = root;
    this.checkBox = checkBox;
    this.phoneLoginLayout = phoneLoginLayout;
    this.wxLoginText = wxLoginText;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.policyText = policyText;
    this.wechatLogo = wechatLogo;
  }

  public @NonNull ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the root gets no container layout params and stays unattached.
   */
  public static @NonNull LydtActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The inflater itself never attaches, so
   * the returned view is the layout root for bind. The root still gets layout params from parent
   * when one is given.
   */
  public static @NonNull LydtActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lydt_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull LydtActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the exception when it is missing.
    int id;
    // Lookups follow field order and stop at the first null, leaving id on that view for the
    // message.
    missingId: {
      // Checked first, so a layout missing every child reports cb.
      id = ViewIds.cb;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Found by layout_phone_login and held as a FrameLayout, so the layout must use that type.
      id = ViewIds.layout_phone_login;
      FrameLayout phoneLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginLayout == null) {
        break missingId;
      }

      // The view with id layout_wx_login is cast to TextView. If the layout makes it some other
      // kind of view, this throws ClassCastException instead of the missing-view error.
      id = ViewIds.layout_wx_login;
      TextView wxLoginText = ViewBindings.findChildViewById(rootView, id);
      if (wxLoginText == null) {
        break missingId;
      }

      // StatusBarView and TitleBar are custom widget classes. The ids status_bar and title_bar
      // must refer to views of exactly those types or their subclasses.
      id = ViewIds.status_bar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.tv_policy;
      TextView policyText = ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      id = ViewIds.wechat_logo;
      ImageView wechatLogo = ViewBindings.findChildViewById(rootView, id);
      if (wechatLogo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass. The arguments follow the
      // constructor's parameter order, not the lookup ids.
      return new LydtActivityLoginBinding((ConstraintLayout) rootView, checkBox, phoneLoginLayout,
          wxLoginText, statusBar, titleBar, policyText, wechatLogo);
    }
    // Reached only by a break above. A view that is found but has the wrong type never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the about-us screen's LinearLayout root and its three text views, each found once by id so
 * callers can reach them as fields. Both inflate overloads end in bind. bind checks the views in
 * the order private policy, version, user policy and stops at the first one that is absent. The
 * one-argument inflate builds the tree with no parent, so the root gets no layout params from a
 * container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_about_us.
 */
public final class ActivityAboutUsBinding {
  public final @NonNull LinearLayout root;

  public final @NonNull TextView privatePolicy;

  public final @NonNull TextView tvVersion;

  public final @NonNull TextView userPolicy;

  public ActivityAboutUsBinding(@NonNull LinearLayout root, @NonNull TextView privatePolicy, @NonNull TextView tvVersion, @NonNull TextView userPolicy) {
    this.root = root;
    this.privatePolicy = privatePolicy;
    this.tvVersion = tvVersion;
    this.userPolicy = userPolicy;
  }

  public @NonNull LinearLayout getRoot() {
    return root;
  }

  public static @NonNull ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false and the root is added by hand afterwards, so bind
    // runs on the layout's own root. A given parent still supplies the root's layout params.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ActivityAboutUsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the exception when it is missing.
    int id;
    missingId: {
      id = ViewIds.private_policy;
      TextView privatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (privatePolicy == null) {
        break missingId;
      }

      id = ViewIds.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = ViewIds.user_policy;
      TextView userPolicy = ViewBindings.findChildViewById(rootView, id);
      if (userPolicy == null) {
        break missingId;
      }

      // The root is cast without a check: a layout whose top element is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityAboutUsBinding((LinearLayout) rootView, privatePolicy, tvVersion, userPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

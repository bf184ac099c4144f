/*
 * Wraps a layout with no child views to look up, so binding amounts to casting the root to a
 * FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.R;

/**
 * Binding for activity_web_view, whose root is the fragment container itself.
 */
public final class ActivityWebViewBinding {
  public final @NonNull FrameLayout root;

  public ActivityWebViewBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  public @NonNull FrameLayout getRoot() {
    return root;
  }

  public static @NonNull ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ActivityWebViewBinding bind(@NonNull View rootView) {
    // Without this check, a null view would pass through the cast and end up as the binding's
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type throws ClassCastException here.
    return new ActivityWebViewBinding((FrameLayout) rootView);
  }
}

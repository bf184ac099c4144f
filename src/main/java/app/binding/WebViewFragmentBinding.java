/*
 * Binds the fragment_web_view layout, whose FrameLayout root is also exposed as webContainer.
 * Either inflate builds the tree and calls bind, which null-checks and casts the root with no
 * child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.R;

public final class WebViewFragmentBinding {
  public final @NonNull FrameLayout root;

  public final @NonNull FrameLayout webContainer;

  public WebViewFragmentBinding(@NonNull FrameLayout root, @NonNull FrameLayout webContainer) {
    this.root = root;
    this.webContainer = webContainer;
  }

  public @NonNull FrameLayout getRoot() {
    return root;
  }

  /**
   * Null parent and no attach, so parent is never dereferenced on this path.
   */
  public static @NonNull WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull WebViewFragmentBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check both fields would be null despite their
    // annotations.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout webContainer = (FrameLayout) rootView;

    return new WebViewFragmentBinding((FrameLayout) rootView, webContainer);
  }
}

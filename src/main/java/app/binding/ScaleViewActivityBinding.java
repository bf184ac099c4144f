/*
 * Binds the activity_scale_view layout: a FrameLayout root that doubles as container and holds a
 * PhotoView. Either inflate builds the tree and calls bind, which casts the root, looks up the
 * PhotoView and throws with its resource name if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.chrisbanes.photoview.PhotoView;

import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ScaleViewActivityBinding {
  public final @NonNull FrameLayout root;

  public final @NonNull FrameLayout container;

  public final @NonNull PhotoView photoView;

  public ScaleViewActivityBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull PhotoView photoView) {
    this.root = root;
    this.container = container;
    this.photoView = photoView;
  }

  public @NonNull FrameLayout getRoot() {
    return root;
  }

  /**
   * Delegates with no parent and no attach, leaving the root without parent-derived layout params.
   */
  public static @NonNull ScaleViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ScaleViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scale_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ScaleViewActivityBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException even when the PhotoView exists.
    FrameLayout container = (FrameLayout) rootView;

    // id holds the last looked-up view, named in the exception when it is missing.
    int id;
    missingId: {
      id = ViewIds.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new ScaleViewActivityBinding((FrameLayout) rootView, container, photoView);
    }
    // Only photo_view can be missing, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_select_class_child layout to its RecyclerView and title text under a
 * LinearLayout root. inflate inflates detached, adds the root to parent on request and passes it
 * to bind, which looks up both children and throws with the first missing one's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SelectClassChildActivityBinding {
  public final @NonNull LinearLayout root;

  public final @NonNull RecyclerView recyclerView;

  public final @NonNull TextView titleText;

  public SelectClassChildActivityBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  public @NonNull LinearLayout getRoot() {
    return root;
  }

  /**
   * There is no one-argument inflate here, so callers pass parent and the attach flag explicitly.
   */
  public static @NonNull SelectClassChildActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_class_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull SelectClassChildActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the exception when it is missing.
    int id;
    missingId: {
      id = ViewIds.recycler_view;
      // recycler_view is checked first, so when both views are absent the message names
      // recycler_view.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null; the root cast to LinearLayout can still
      // throw ClassCastException.
      return new SelectClassChildActivityBinding((LinearLayout) rootView, recyclerView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

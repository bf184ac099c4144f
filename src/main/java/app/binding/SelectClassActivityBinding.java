/*
 * Binds the activity_select_class layout, a LinearLayout root with one RecyclerView. inflate
 * builds the tree and calls bind, which finds the RecyclerView by id or throws naming it, then
 * wraps the root and the list.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SelectClassActivityBinding {
  public final @NonNull LinearLayout root;

  public final @NonNull RecyclerView recyclerView;

  public SelectClassActivityBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  public @NonNull LinearLayout getRoot() {
    return root;
  }

  public static @NonNull SelectClassActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull SelectClassActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull SelectClassActivityBinding bind(@NonNull View rootView) {
    // With only one required child, a plain if takes the place of a labeled block; keeping id in a
    // local lets the same value feed both the lookup and the message.
    int id = ViewIds.recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast, not looked up; a root that is not a LinearLayout throws
    // ClassCastException.
    return new SelectClassActivityBinding((LinearLayout) rootView, recyclerView);
  }
}

/*
 * Binds the fragment_resource_item layout, whose root is a SmartRefreshLayout wrapping a
 * RecyclerView. inflate creates the tree and calls bind, which looks up the RecyclerView and
 * reuses the root as the refresh layout, so root and refreshLayout hold the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ResourceItemBinding {
  public final @NonNull SmartRefreshLayout root;

  public final @NonNull RecyclerView recyclerView;

  public final @NonNull SmartRefreshLayout refreshLayout;

  public ResourceItemBinding(@NonNull SmartRefreshLayout root,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public @NonNull SmartRefreshLayout getRoot() {
    return root;
  }

  public static @NonNull ResourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_resource_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ResourceItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the exception when it is missing.
    int id;
    // Only one lookup here can fail; the refresh layout needs no lookup because it is the root.
    missingId: {
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException before the constructor runs.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new ResourceItemBinding((SmartRefreshLayout) rootView, recyclerView, refreshLayout);
    }
    // Reached only when recycler_view is missing, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_resource layout, whose root is a SwipeLayout holding a delete ImageView, an owner
 * ImageView, a content LinearLayout and a name TextView. inflate creates the tree and forwards it
 * to bind, which finds the four children in order and fills the swipeLayout field from the root
 * itself. As a result, rootView and swipeLayout refer to the same object.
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
import res.R;
import app.res2.ViewIds;
import com.daimajia.swipe.SwipeLayout;
import androidx.viewbinding.ViewBindings;

public final class ItemResourceBinding {
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivOwner;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvName;

  public ItemResourceBinding(@NonNull SwipeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivOwner, @NonNull LinearLayout layoutContent,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivOwner = ivOwner;
    this.layoutContent = layoutContent;
    this.swipeLayout = swipeLayout;
    this.tvName = tvName;
  }

  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached gives the root parent layout params without adding it. addView below
    // runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourceBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    missingId: {
      id = ViewIds.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = ViewIds.iv_owner;
      ImageView ivOwner = ViewBindings.findChildViewById(rootView, id);
      if (ivOwner == null) {
        break missingId;
      }

      id = ViewIds.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is reached by a cast instead
      // of a lookup, and a root that is not a SwipeLayout throws ClassCastException here. No id is
      // set for this step, so it can never be the view named in the error.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The same object is passed twice: once as the root and once as swipeLayout.
      return new ItemResourceBinding((SwipeLayout) rootView, ivDelete, ivOwner, layoutContent,
          swipeLayout, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

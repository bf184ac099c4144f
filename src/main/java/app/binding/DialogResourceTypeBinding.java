/*
 * Binds the dialog_resource_type layout: a LinearLayout root with an edit TextView, a close
 * ImageView and two RecyclerViews, recycler_view_my and recycler_view_other. inflate creates the
 * tree and sends it to bind, which looks up the four children in order and builds the binding only
 * when all exist. The two lists are separate fields found by separate ids, so each can be given
 * its own adapter.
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
import androidx.recyclerview.widget.RecyclerView;
import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class DialogResourceTypeBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerViewMy;

  @NonNull
  public final RecyclerView recyclerViewOther;

  public DialogResourceTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEdit,
      @NonNull ImageView ivClose, @NonNull RecyclerView recyclerViewMy,
      @NonNull RecyclerView recyclerViewOther) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.ivClose = ivClose;
    this.recyclerViewMy = recyclerViewMy;
    this.recyclerViewOther = recyclerViewOther;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResourceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation lets parent supply layout params only. When attachToParent is true the
    // root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_resource_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResourceTypeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    // Each null lookup breaks out with id still naming that view. If iv_close is missing, neither
    // list is searched and the message names iv_close.
    missingId: {
      id = ViewIds.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.recycler_view_my;
      RecyclerView recyclerViewMy = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMy == null) {
        break missingId;
      }

      id = ViewIds.recycler_view_other;
      RecyclerView recyclerViewOther = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOther == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException.
      return new DialogResourceTypeBinding((LinearLayout) rootView, btnEdit, ivClose, recyclerViewMy,
          recyclerViewOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

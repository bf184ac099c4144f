/*
 * Binds the lydt_delete_user_dialog_confirm layout to typed fields under a ConstraintLayout root.
 * inflate builds the tree and calls bind, which looks up each child in a fixed order, stops at the
 * first one absent and turns its id into the exception message. The constructor only stores the
 * views bind found.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class DeleteUserDialogConfirmBinding {
  public final @NonNull ConstraintLayout root;

  public final @NonNull LinearLayout bodyLayout;

  public final @NonNull ImageView closeButton;

  public final @NonNull TextView confirmButton;

  public final @NonNull TextView titleText;

  public final @NonNull TextView contentText;

  public DeleteUserDialogConfirmBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout bodyLayout, @NonNull ImageView closeButton,
      @NonNull TextView confirmButton, @NonNull TextView titleText, @NonNull TextView contentText) {
    this.root = root;
    this.bodyLayout = bodyLayout;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  public @NonNull ConstraintLayout getRoot() {
    return root;
  }

  public static @NonNull DeleteUserDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for the root's layout params; adding to parent happens separately,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.lydt_delete_user_dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull DeleteUserDialogConfirmBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the exception when it is missing.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and landing on
    // the throw below; reaching the return means all five views were found.
    missingId: {
      id = ViewIds.body_layout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ViewIds.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // confirmButton is bound from the copy id, so renaming that id in the layout breaks this
      // lookup.
      id = ViewIds.copy;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; anything else throws
      // ClassCastException after all lookups succeed.
      return new DeleteUserDialogConfirmBinding((ConstraintLayout) rootView, bodyLayout,
          closeButton, confirmButton, titleText, contentText);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message is
    // readable rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

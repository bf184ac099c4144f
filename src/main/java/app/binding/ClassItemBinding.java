/*
 * Holds typed references to the views of one class-list item so callers skip repeated id lookups.
 * inflate builds the view tree and hands it to bind, which resolves each required child by id and
 * throws when one is missing. The constructor only stores what bind found, and the root also
 * serves as the item layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ClassItemBinding {
  public final @NonNull ConstraintLayout root;

  public final @NonNull ConstraintLayout itemLayout;

  public final @NonNull TextView stBtn;

  public final @NonNull TextView titleText;

  public ClassItemBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView stBtn, @NonNull TextView titleText) {
    this.root = root;
    this.itemLayout = itemLayout;
    this.stBtn = stBtn;
    this.titleText = titleText;
  }

  public @NonNull ConstraintLayout getRoot() {
    return root;
  }

  public static @NonNull ClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply the root's layout params, while the
    // attach step stays under this method's control below.
    View root = inflater.inflate(R.layout.lydt_class_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ClassItemBinding bind(@NonNull View rootView) {
    // The root is reused as itemLayout, so both fields hold the same object; a root that is not a
    // ConstraintLayout fails here with ClassCastException.
    ConstraintLayout itemLayout = (ConstraintLayout) rootView;

    // id holds the last looked-up view, named in the exception when it is missing.
    int id;
    missingId: {
      id = ViewIds.st_btn;
      TextView stBtn = ViewBindings.findChildViewById(rootView, id);
      if (stBtn == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ClassItemBinding((ConstraintLayout) rootView, itemLayout, stBtn, titleText);
    }
    // Example: if st_btn is found but title is not, id still equals ViewIds.title here, so the
    // message names title's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the option text view of the item_option layout. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks the text view up by id and wraps the
 * root and the view in a new binding. When the view is absent, bind throws a NullPointerException
 * naming the missing resource, so a layout change shows up at bind time rather than as a later
 * null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.R;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_option, one choice of the enter-info picker.
 */
public final class OptionItemBinding {
  public final @NonNull FrameLayout root;

  public final @NonNull TextView optionTv;

  public OptionItemBinding(@NonNull FrameLayout root, @NonNull TextView optionTv) {
    this.root = root;
    this.optionTv = optionTv;
  }

  public @NonNull FrameLayout getRoot() {
    return root;
  }

  public static @NonNull OptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull OptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false still lets the inflater build layout params
    // from parent; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull OptionItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the exception when it is missing.
    int id;
    missingId: {
      id = R.id.option_tv;
      TextView optionTv = ViewBindings.findChildViewById(rootView, id);
      if (optionTv == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, as it is cast here; any other root throws
      // ClassCastException.
      return new OptionItemBinding((FrameLayout) rootView, optionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

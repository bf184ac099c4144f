/*
 * Wraps a layout whose root is a single TextView, exposing it both as root and as nameText.
 * inflate creates the view and passes it to bind, which checks for null and casts; no child lookup
 * is needed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.R;

public final class ClassNameItemBinding {
  public final @NonNull TextView root;

  public final @NonNull TextView nameText;

  public ClassNameItemBinding(@NonNull TextView root, @NonNull TextView nameText) {
    this.root = root;
    this.nameText = nameText;
  }

  public @NonNull TextView getRoot() {
    return root;
  }

  public static @NonNull ClassNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lydt_class_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ClassNameItemBinding bind(@NonNull View rootView) {
    // An explicit check gives a clear exception naming rootView, since the cast below would let
    // null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView nameText = (TextView) rootView;

    return new ClassNameItemBinding((TextView) rootView, nameText);
  }
}

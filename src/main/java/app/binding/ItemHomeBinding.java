/*
 * Binds item_home to an icon and a title under a LinearLayout root. Only the three-argument
 * inflate exists, so callers always pass a parent argument, even if it is null. bind checks the
 * icon first and then the title.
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
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_home, one entry of the home grid: an icon over its title.
 */
public final class ItemHomeBinding {
  public final @NonNull LinearLayout root;

  public final @NonNull ImageView icon;

  public final @NonNull TextView title;

  public ItemHomeBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.root = root;
    this.icon = icon;
    this.title = title;
  }

  public @NonNull LinearLayout getRoot() {
    return root;
  }

  public static @NonNull ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ItemHomeBinding bind(@NonNull View rootView) {
    int id;
    // Checks icon first, so if both views are missing the message names R.id.icon.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Built only when both lookups succeed. The root must be a LinearLayout for this cast to
      // pass.
      return new ItemHomeBinding((LinearLayout) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the lydt_activity_zx_info layout: a LinearLayout root with a back ImageView and content
 * and title TextViews. inflate builds the view tree and passes it to bind. bind finds each child
 * by id in the order back, content_tv, title_tv and stops at the first missing one, naming it in a
 * NullPointerException. The root itself is cast, so it must be a LinearLayout.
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
 * Binding for lydt_activity_zx_info.
 */
public final class ZxInfoActivityBinding {
  public final @NonNull LinearLayout root;

  public final @NonNull ImageView back;

  public final @NonNull TextView contentTv;

  public final @NonNull TextView titleTv;

  public ZxInfoActivityBinding(@NonNull LinearLayout root, @NonNull ImageView back, @NonNull TextView contentTv, @NonNull TextView titleTv) {
    this.root = root;
    this.back = back;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
  }

  public @NonNull LinearLayout getRoot() {
    return root;
  }

  public static @NonNull ZxInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ZxInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater only reads parent's layout params; the view joins parent
    // through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.lydt_activity_zx_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ZxInfoActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the exception when it is missing.
    int id;
    missingId: {
      id = ViewIds.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; any null jumps past this return to the
      // throw.
      return new ZxInfoActivityBinding((LinearLayout) rootView, back, contentTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

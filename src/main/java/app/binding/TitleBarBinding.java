/*
 * Binds the title_bar layout by looking up a right-side FrameLayout, a back ImageView and a title
 * TextView. Its inflate adds the layout's views straight into a caller-supplied parent, and bind
 * then treats that parent as the root. rootView is therefore the parent, not a view from this
 * layout, and it is stored as a plain View without any cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TitleBarBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  public TitleBarBinding(@NonNull View rootView, @NonNull FrameLayout flRight,
      @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flRight = flRight;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required because the inflated views go straight into it; a null parent throws
    // at once with message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so bind below searches the parent's children
    // for the three ids.
    inflater.inflate(R.layout.title_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    // The first missing id among fl_right, iv_back and tv_title ends the block and is the one
    // named in the exception.
    missingId: {
      id = ViewIds.fl_right;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TitleBarBinding(rootView, flRight, ivBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

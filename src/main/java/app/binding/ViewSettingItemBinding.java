/*
 * Binds the view_setting_item layout by adding its views into a caller-supplied parent. It then
 * finds a back ImageView and a title TextView among that parent's children. The parent becomes
 * rootView, stored as a plain View without a cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ViewSettingItemBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  public ViewSettingItemBinding(@NonNull View rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws immediately with message "parent", since the layout's views are added
    // straight into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind searches the parent.
    inflater.inflate(R.layout.view_setting_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSettingItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    // Stops at the first missing id. With iv_back absent, tv_title is not searched and the message
    // names iv_back.
    missingId: {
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

      return new ViewSettingItemBinding(rootView, ivBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Resolves the add-resource layout's five views once and keeps them in final fields for the screen
 * to read. This binding has only one inflate, which takes no parent, so the root carries no layout
 * params from a container until it is added somewhere. bind can also wrap a view the caller
 * inflated separately.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import res.R;
import androidx.viewbinding.ViewBindings;

/**
 * The add-resource screen: the title field, the picture slot (an add button or the chosen picture),
 * the commit button and the result line.
 */
public final class ActivityResourceAddBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etTitle;

  /**
   * flPic and ivPicAdd are looked up separately by id, so ivPicAdd need not be a direct child of
   * flPic; any descendant of the root will do.
   */
  @NonNull
  public final FrameLayout flPic;

  @NonNull
  public final ImageView ivPicAdd;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView tvResult;

  public ActivityResourceAddBinding(@NonNull LinearLayout rootView, @NonNull EditText etTitle,
      @NonNull FrameLayout flPic, @NonNull ImageView ivPicAdd, @NonNull TextView btnCommit,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.flPic = flPic;
    this.ivPicAdd = ivPicAdd;
    this.btnCommit = btnCommit;
    this.tvResult = tvResult;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResourceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_resource_add, null, false));
  }

  @NonNull
  public static ActivityResourceAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order. A layout lacking fl_pic fails with that id even if the later
      // views exist, and the later ones are never searched.
      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.fl_pic;
      FrameLayout flPic = ViewBindings.findChildViewById(rootView, id);
      if (flPic == null) {
        break missingId;
      }

      id = R.id.iv_pic_add;
      ImageView ivPicAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPicAdd == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast is unchecked; a root that is not a LinearLayout throws ClassCastException.
      return new ActivityResourceAddBinding((LinearLayout) rootView, etTitle, flPic, ivPicAdd,
          btnCommit, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the subject picker layout so the screen can fill its two RecyclerViews and set the chosen
 * sub-subject's name without searching the tree again. inflate hands the detached root to bind.
 * bind requires, in order, the confirm button, the subject container, both lists and the name
 * text, and the resulting binding holds them in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import res.R;

/**
 * Subject picker: the chosen sub-subject's name, the first-level and second-level lists side by
 * side, and the confirm button.
 */
public final class ActivitySelectSubjectBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final LinearLayout layoutSubject;

  @NonNull
  public final RecyclerView rvSubSubject;

  @NonNull
  public final RecyclerView rvSubject;

  @NonNull
  public final TextView tvSubSubject;

  public ActivitySelectSubjectBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSure,
      @NonNull LinearLayout layoutSubject, @NonNull RecyclerView rvSubSubject,
      @NonNull RecyclerView rvSubject, @NonNull TextView tvSubSubject) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.layoutSubject = layoutSubject;
    this.rvSubSubject = rvSubSubject;
    this.rvSubject = rvSubject;
    this.tvSubSubject = tvSubSubject;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; a parent, if given, only lends layout params. addView
    // attaches the root when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSubjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.layout_subject;
      LinearLayout layoutSubject = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubject == null) {
        break missingId;
      }

      // The two lists are RecyclerViews found by distinct ids, so the layout must declare
      // rv_sub_subject and rv_subject separately. The second-level list is checked first.
      id = R.id.rv_sub_subject;
      RecyclerView rvSubSubject = ViewBindings.findChildViewById(rootView, id);
      if (rvSubSubject == null) {
        break missingId;
      }

      id = R.id.rv_subject;
      RecyclerView rvSubject = ViewBindings.findChildViewById(rootView, id);
      if (rvSubject == null) {
        break missingId;
      }

      // tv_sub_subject is checked last. A layout missing only this view still searches all four
      // earlier views before throwing with this id.
      id = R.id.tv_sub_subject;
      TextView tvSubSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubSubject == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast is unchecked.
      return new ActivitySelectSubjectBinding((LinearLayout) rootView, btnSure, layoutSubject,
          rvSubSubject, rvSubject, tvSubSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

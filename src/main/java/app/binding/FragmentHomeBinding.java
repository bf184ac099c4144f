/*
 * Binds the home fragment's layout: a LinearLayout root with the select-subject image, a calendar
 * container, a progress bar and its text, the exam-day and month texts, and the home RecyclerView.
 * Only the three-argument inflate exists, matching the inflater and container a fragment is given
 * when it creates its view. bind then checks all seven children, and the binding keeps them in
 * final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_home: progress, exam days, month, subject button and the entry grid.
 */
public final class FragmentHomeBinding {
  public final @NonNull LinearLayout root;

  public final @NonNull ImageView ivSelectSubject;

  public final @NonNull LinearLayout layoutCalendar;

  /**
   * progressBar and tvProgress are found independently; nothing here ties the bar's value to the
   * text.
   */
  public final @NonNull ProgressBar progressBar;

  public final @NonNull RecyclerView rvHome;

  public final @NonNull TextView tvExamDay;

  public final @NonNull TextView tvMonth;

  public final @NonNull TextView tvProgress;

  public FragmentHomeBinding(@NonNull LinearLayout root, @NonNull ImageView ivSelectSubject,
      @NonNull LinearLayout layoutCalendar, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvHome, @NonNull TextView tvExamDay, @NonNull TextView tvMonth,
      @NonNull TextView tvProgress) {
    this.root = root;
    this.ivSelectSubject = ivSelectSubject;
    this.layoutCalendar = layoutCalendar;
    this.progressBar = progressBar;
    this.rvHome = rvHome;
    this.tvExamDay = tvExamDay;
    this.tvMonth = tvMonth;
    this.tvProgress = tvProgress;
  }

  public @NonNull LinearLayout getRoot() {
    return root;
  }

  public static @NonNull FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a container and false, the container supplies the root's layout params but the root
    // stays detached. addView runs only for a true flag, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id a failure reports. A layout missing both progress_bar
   * and tv_month names progress_bar, since it is checked third and tv_month sixth.
   */
  public static @NonNull FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_select_subject;
      ImageView ivSelectSubject = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectSubject == null) {
        break missingId;
      }

      id = ViewIds.layout_calendar;
      LinearLayout layoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_home;
      RecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
      if (rvHome == null) {
        break missingId;
      }

      id = ViewIds.tv_exam_day;
      TextView tvExamDay = ViewBindings.findChildViewById(rootView, id);
      if (tvExamDay == null) {
        break missingId;
      }

      id = ViewIds.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = ViewIds.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The last three are all TextViews, so swapping
      // any two of them compiles but binds the wrong fields. The root cast is unchecked.
      return new FragmentHomeBinding((LinearLayout) rootView, ivSelectSubject, layoutCalendar,
          progressBar, rvHome, tvExamDay, tvMonth, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

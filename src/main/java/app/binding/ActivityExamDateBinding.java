/*
 * Wraps the activity_exam_date layout with typed references to its LinearLayout root and four
 * child views. inflate turns the layout into a view tree and hands it to bind. bind looks up
 * layout_url, pdfView, title_bar and tv_url in that order and builds the binding only when every
 * one is present. All fields are final, so the object holds exactly the views found at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;
import app.res2.ViewIds;
import com.rensarix.lydti.widget.TitleBar;
import com.rajat.pdfviewer.PdfRendererView;
import androidx.viewbinding.ViewBindings;

public final class ActivityExamDateBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutUrl;

  @NonNull
  public final PdfRendererView pdfView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvUrl;

  public ActivityExamDateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutUrl,
      @NonNull PdfRendererView pdfView, @NonNull TitleBar titleBar, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.layoutUrl = layoutUrl;
    this.pdfView = pdfView;
    this.titleBar = titleBar;
    this.tvUrl = tvUrl;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching while the parent still supplies layout
    // params. Attaching happens below only when asked, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exam_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamDateBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    // Each lookup that returns null leaves the block early with id still set to the missing view.
    // For example, a layout without tv_url exits with id equal to ViewIds.tv_url.
    missingId: {
      id = ViewIds.layout_url;
      LinearLayout layoutUrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutUrl == null) {
        break missingId;
      }

      id = ViewIds.pdfView;
      PdfRendererView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityExamDateBinding((LinearLayout) rootView, layoutUrl, pdfView, titleBar,
          tvUrl);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception text
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

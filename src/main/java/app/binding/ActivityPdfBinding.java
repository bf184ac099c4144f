/*
 * Wraps the PDF screen's views: a LinearLayout root, the share icon and its row, a PdfRendererView
 * and an AppCompat Toolbar. inflate and bind both produce a binding only when all four children
 * are found, so callers can use the fields without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import res.R;
import app.res2.ViewIds;
import com.rajat.pdfviewer.PdfRendererView;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_pdf: a toolbar with the share row, over the PDF view.
 */
public final class ActivityPdfBinding {
  public final @NonNull LinearLayout root;

  public final @NonNull ImageView ivShare;

  public final @NonNull LinearLayout layoutShare;

  public final @NonNull PdfRendererView pdfView;

  public final @NonNull Toolbar toolbar;

  public ActivityPdfBinding(@NonNull LinearLayout root, @NonNull ImageView ivShare,
      @NonNull LinearLayout layoutShare, @NonNull PdfRendererView pdfView,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.ivShare = ivShare;
    this.layoutShare = layoutShare;
    this.pdfView = pdfView;
    this.toolbar = toolbar;
  }

  public @NonNull LinearLayout getRoot() {
    return root;
  }

  public static @NonNull ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, then added only when attachToParent is true. A true flag
    // needs a non-null parent. A given parent still lends the root its layout params.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ActivityPdfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the order share icon, share row, PDF view, toolbar. The first null ends the
      // block with id on that view, so a layout missing both the row and the toolbar reports only
      // the row.
      id = ViewIds.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = ViewIds.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = ViewIds.pdfView;
      PdfRendererView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check.
      return new ActivityPdfBinding((LinearLayout) rootView, ivShare, layoutShare, pdfView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

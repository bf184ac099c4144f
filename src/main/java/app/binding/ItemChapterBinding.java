/*
 * Binds the item_chapter row layout, whose LinearLayout root holds a chapter_name text and a
 * progress_text text. bind finds the two texts by id and stops with a NullPointerException naming
 * the first one it cannot find.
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
import androidx.viewbinding.ViewBindings;

public final class ItemChapterBinding {
  @NonNull
  public final LinearLayout rootView;

  /** The root itself: the row that opens the chapter. */
  @NonNull
  public final LinearLayout mianLayout;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final TextView progressText;

  public ItemChapterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mianLayout, @NonNull TextView chapterName, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.mianLayout = mianLayout;
    this.chapterName = chapterName;
    this.progressText = progressText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterBinding bind(@NonNull View rootView) {
    // Only the two texts are looked up. mianLayout is never searched by id, so it cannot be
    // reported missing.
    int id;
    missingId: {
      id = R.id.chapter_name;
      TextView chapterName = ViewBindings.findChildViewById(rootView, id);
      if (chapterName == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as mianLayout. Both casts require the
      // layout's top element to be a LinearLayout.
      return new ItemChapterBinding((LinearLayout) rootView, (LinearLayout) rootView, chapterName, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

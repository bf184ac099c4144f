/*
 * Binds the fragment_publish_suggest layout, rooted in a NestedScrollView, to its btn_sure text
 * view and et_suggest edit field. inflate builds the tree and delegates to bind, which looks up
 * both children and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class PublishSuggestBinding {
  public final @NonNull NestedScrollView root;

  public final @NonNull TextView btnSure;

  public final @NonNull EditText etSuggest;

  public PublishSuggestBinding(@NonNull NestedScrollView root, @NonNull TextView btnSure,
      @NonNull EditText etSuggest) {
    this.root = root;
    this.btnSure = btnSure;
    this.etSuggest = etSuggest;
  }

  public @NonNull NestedScrollView getRoot() {
    return root;
  }

  public static @NonNull PublishSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_publish_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull PublishSuggestBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the exception when it is missing.
    int id;
    // btn_sure is checked before et_suggest, so if both are absent the message names btn_sure.
    missingId: {
      id = ViewIds.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = ViewIds.et_suggest;
      // The field is typed EditText; a view with this id of another type throws ClassCastException
      // here.
      EditText etSuggest = ViewBindings.findChildViewById(rootView, id);
      if (etSuggest == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails at this cast after both lookups pass.
      return new PublishSuggestBinding((NestedScrollView) rootView, btnSure, etSuggest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

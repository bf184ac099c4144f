/*
 * Binds the dialog_message_board layout: a LinearLayout root with a TextView button btn_sure, an
 * EditText et_suggest and a title bar. inflate builds the view tree and passes it to bind, which
 * requires all three children, in that order, before constructing the binding. A missing child
 * ends in a NullPointerException whose message carries that child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;
import app.res2.ViewIds;
import com.rensarix.lydti.widget.TitleBar;
import androidx.viewbinding.ViewBindings;

public final class DialogMessageBoardBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final EditText etSuggest;

  @NonNull
  public final TitleBar titleBar;

  public DialogMessageBoardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSure,
      @NonNull EditText etSuggest, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etSuggest = etSuggest;
    this.titleBar = titleBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. When attachToParent is true, addView below does, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_message_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBoardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    // With et_suggest missing, the block exits at the second lookup and title_bar is never
    // searched, so the message names et_suggest.
    missingId: {
      id = ViewIds.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = ViewIds.et_suggest;
      EditText etSuggest = ViewBindings.findChildViewById(rootView, id);
      if (etSuggest == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new DialogMessageBoardBinding((LinearLayout) rootView, btnSure, etSuggest, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

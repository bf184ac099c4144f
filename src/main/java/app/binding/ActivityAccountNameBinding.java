/*
 * Binds the account-name screen: a LinearLayout root with a confirm text view and the name edit
 * field. Every inflate path ends in bind. bind looks up the confirm button before the edit field
 * and throws, naming the first absent id, so a binding never holds a null view.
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
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_account_name.
 */
public final class ActivityAccountNameBinding {
  public final @NonNull LinearLayout root;

  public final @NonNull TextView btnSure;

  public final @NonNull EditText etAccountName;

  public ActivityAccountNameBinding(@NonNull LinearLayout root, @NonNull TextView btnSure, @NonNull EditText etAccountName) {
    this.root = root;
    this.btnSure = btnSure;
    this.etAccountName = etAccountName;
  }

  public @NonNull LinearLayout getRoot() {
    return root;
  }

  public static @NonNull ActivityAccountNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ActivityAccountNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added afterwards. The binding's
    // root is therefore the layout's own top view either way, and a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_account_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ActivityAccountNameBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the exception when it is missing.
    int id;
    missingId: {
      id = ViewIds.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_account_name;
      EditText etAccountName = ViewBindings.findChildViewById(rootView, id);
      if (etAccountName == null) {
        break missingId;
      }

      // The cast is unchecked; a layout whose root is not a LinearLayout throws
      // ClassCastException.
      return new ActivityAccountNameBinding((LinearLayout) rootView, btnSure, etAccountName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

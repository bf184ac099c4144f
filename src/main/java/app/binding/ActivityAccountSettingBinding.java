/*
 * Binds the account settings screen, whose LinearLayout root holds three text buttons: delete
 * account, account name and change phone. Callers either inflate, or pass an existing view to
 * bind. They then read the buttons as final fields that bind has already checked, and those fields
 * never change after construction.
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
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_account_setting.
 */
public final class ActivityAccountSettingBinding {
  public final @NonNull LinearLayout root;

  public final @NonNull TextView btnAccountDelete;

  public final @NonNull TextView btnAccountName;

  public final @NonNull TextView btnChangePhone;

  public ActivityAccountSettingBinding(@NonNull LinearLayout root, @NonNull TextView btnAccountDelete, @NonNull TextView btnAccountName, @NonNull TextView btnChangePhone) {
    this.root = root;
    this.btnAccountDelete = btnAccountDelete;
    this.btnAccountName = btnAccountName;
    this.btnChangePhone = btnChangePhone;
  }

  public @NonNull LinearLayout getRoot() {
    return root;
  }

  public static @NonNull ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root from the parent's layout
    // params without attaching it. The manual addView then attaches the root only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ActivityAccountSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the exception when it is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If the delete button is present but
      // the name button is absent, id still holds btn_account_name and the message names it.
      id = ViewIds.btn_account_delete;
      TextView btnAccountDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountDelete == null) {
        break missingId;
      }

      id = ViewIds.btn_account_name;
      TextView btnAccountName = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountName == null) {
        break missingId;
      }

      id = ViewIds.btn_change_phone;
      TextView btnChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePhone == null) {
        break missingId;
      }

      return new ActivityAccountSettingBinding((LinearLayout) rootView, btnAccountDelete, btnAccountName, btnChangePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

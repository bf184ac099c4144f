/*
 * Binds the phone-and-code screen: a LinearLayout root holding a TitleBar, a current-phone text,
 * the phone and code edit fields, and the send-code and commit buttons. inflate inflates the
 * layout detached and hands it to bind. bind resolves all six children in a fixed order and builds
 * the binding only if every one exists. The fields are final, so a binding keeps the views it was
 * built with for its whole life.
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

import com.rensarix.lydti.widget.TitleBar;

import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_phone_code: a phone number and its SMS code (phone login, change phone).
 */
public final class ActivityPhoneCodeBinding {
  public final @NonNull LinearLayout root;

  public final @NonNull TextView btnCommit;

  public final @NonNull TextView btnSendCode;

  public final @NonNull EditText etCode;

  public final @NonNull EditText etPhone;

  public final @NonNull TitleBar titleBar;

  public final @NonNull TextView tvCurrentPhone;

  public ActivityPhoneCodeBinding(@NonNull LinearLayout root, @NonNull TextView btnCommit, @NonNull TextView btnSendCode, @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull TitleBar titleBar, @NonNull TextView tvCurrentPhone) {
    this.root = root;
    this.btnCommit = btnCommit;
    this.btnSendCode = btnSendCode;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.titleBar = titleBar;
    this.tvCurrentPhone = tvCurrentPhone;
  }

  public @NonNull LinearLayout getRoot() {
    return root;
  }

  public static @NonNull ActivityPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ActivityPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to addView rather than to the inflater, so a true flag with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ActivityPhoneCodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the exception when it is missing.
    int id;
    missingId: {
      id = ViewIds.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = ViewIds.btn_send_code;
      TextView btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = ViewIds.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = ViewIds.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // The lookup is typed, so a view of another class at this id throws ClassCastException at
      // the assignment rather than being reported as missing.
      id = ViewIds.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.tv_current_phone;
      TextView tvCurrentPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPhone == null) {
        break missingId;
      }

      // The two EditText arguments sit side by side; swapping etCode and etPhone would still
      // compile but bind each field to the other view. The root cast requires a LinearLayout.
      return new ActivityPhoneCodeBinding((LinearLayout) rootView, btnCommit, btnSendCode, etCode, etPhone, titleBar, tvCurrentPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

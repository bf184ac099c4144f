/*
 * Binds the item_select_sub_subject layout, a row with a single required TextView. inflate creates
 * the tree and bind finds tv_name below the root, throwing a NullPointerException with its
 * resource name if it is absent, then casts the root to LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SelectSubSubjectItemBinding {
    public final LinearLayout root;
    public final TextView nameText;

    public SelectSubSubjectItemBinding(LinearLayout root, TextView nameText) {
        this.root = root;
        this.nameText = nameText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SelectSubSubjectItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Not attaching inside the inflater keeps the inflated row as the returned root; when
        // attachToParent is true, the parent must be non-null.
        final var root = inflater.inflate(R.layout.item_select_sub_subject, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SelectSubSubjectItemBinding bind(View rootView) {
        // tv_name is also looked up by SelectSubjectItemBinding; each search runs only below its
        // own row root.
        final int id = ViewIds.tv_name;
        final var nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (nameText != null) {
            return new SelectSubSubjectItemBinding((LinearLayout) rootView, nameText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

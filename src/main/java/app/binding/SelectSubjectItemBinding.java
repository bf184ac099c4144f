/*
 * Binds the item_select_subject layout, a row with one required TextView. inflate builds the tree
 * and passes its root to bind, which finds tv_name below the root or throws a NullPointerException
 * naming the id, then casts the root to LinearLayout.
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

public final class SelectSubjectItemBinding {
    public final LinearLayout root;
    public final TextView nameText;

    public SelectSubjectItemBinding(LinearLayout root, TextView nameText) {
        this.root = root;
        this.nameText = nameText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SelectSubjectItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params; attaching happens on the next line,
        // which needs a non-null parent when the flag is true.
        final var root = inflater.inflate(R.layout.item_select_subject, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SelectSubjectItemBinding bind(View rootView) {
        // The same tv_name id appears in SelectSubSubjectItemBinding; the search is limited to
        // this rootView, so rows never pick up each other's text.
        final int id = ViewIds.tv_name;
        final var nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (nameText != null) {
            return new SelectSubjectItemBinding((LinearLayout) rootView, nameText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

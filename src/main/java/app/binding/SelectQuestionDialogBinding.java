/*
 * Binds the dialog_select_question layout. inflate creates the tree and bind requires a close
 * image and a MaxSizeRecyclerView, in that order, throwing a NullPointerException naming the first
 * one missing. Once both are found it casts the root to LinearLayout and stores all three
 * references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rensarix.lydti.widget.MaxSizeRecyclerView;

import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SelectQuestionDialogBinding {
    public final LinearLayout root;
    public final ImageView closeImage;
    /**
     * Typed as MaxSizeRecyclerView rather than plain RecyclerView, so a plain RecyclerView under
     * recycler_view in this layout fails the cast in bind.
     */
    public final MaxSizeRecyclerView recyclerView;

    public SelectQuestionDialogBinding(LinearLayout root, ImageView closeImage,
            MaxSizeRecyclerView recyclerView) {
        this.root = root;
        this.closeImage = closeImage;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SelectQuestionDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attaching by hand on the next line keeps the returned root
        // the inflated view, and a true flag needs a non-null parent.
        final var root = inflater.inflate(R.layout.dialog_select_question, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SelectQuestionDialogBinding bind(View rootView) {
        final int id = ViewIds.iv_close;
        final var closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (closeImage != null) {
            final int id_recyclerView = ViewIds.recycler_view;
            // The same recycler_view id is bound as a plain RecyclerView by other bindings; only
            // this dialog's tree is searched, and here the view must be the MaxSize subtype.
            final var recyclerView = (MaxSizeRecyclerView) ViewBindings.findChildViewById(rootView, id_recyclerView);
            if (recyclerView != null) {
                return new SelectQuestionDialogBinding((LinearLayout) rootView, closeImage, recyclerView);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_recyclerView)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

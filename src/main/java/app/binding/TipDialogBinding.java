/*
 * Binds the dialog_tip layout, whose root is a ConstraintLayout. inflate builds the tree and bind
 * requires a confirm button and a tip text, in that order. A missing view throws a
 * NullPointerException naming its id; when both are found the root is cast and stored with them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TipDialogBinding {
    public final ConstraintLayout root;
    /**
     * The button is typed as TextView, so the view under btn_sure must be a TextView or one of its
     * subclasses for the cast in bind to succeed.
     */
    public final TextView sureButton, tipText;

    public TipDialogBinding(ConstraintLayout root, TextView sureButton, TextView tipText) {
        this.root = root;
        this.sureButton = sureButton;
        this.tipText = tipText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static TipDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach, so the inflated dialog root is returned even when
        // attachToParent is true; that case needs a non-null parent.
        final var root = inflater.inflate(R.layout.dialog_tip, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static TipDialogBinding bind(View rootView) {
        final int id = ViewIds.btn_sure;
        final var sureButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (sureButton != null) {
            final int id_tipText = ViewIds.tv_tip;
            final var tipText = (TextView) ViewBindings.findChildViewById(rootView, id_tipText);
            if (tipText != null) {
                // The root is cast to ConstraintLayout only after both children are found, so a
                // layout with another root type fails here with ClassCastException.
                return new TipDialogBinding((ConstraintLayout) rootView, sureButton, tipText);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_tipText)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

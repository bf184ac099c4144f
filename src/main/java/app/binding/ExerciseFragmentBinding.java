/*
 * Binds the fragment_exercise layout. inflate creates the tree, and bind pulls five required
 * children out of it in a fixed order: the explanation layout, the title layout, the list, the
 * answer text and the title explanation text. The first missing child stops bind with a
 * NullPointerException that names its id, so a returned binding always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensarix.lydti.widget.ExerciseTextLayout;

import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ExerciseFragmentBinding {
    public final LinearLayout root;
    public final ExerciseTextLayout explainLayout, titleLayout;
    public final TextView answerText, titleExplainText;
    public final RecyclerView recyclerView;

    /**
     * The constructor takes recyclerView before the two TextViews, an order that differs from the
     * field declarations; bind passes its arguments in constructor order.
     */
    public ExerciseFragmentBinding(LinearLayout root, ExerciseTextLayout explainLayout,
            ExerciseTextLayout titleLayout, RecyclerView recyclerView, TextView answerText,
            TextView titleExplainText) {
        this.root = root;
        this.explainLayout = explainLayout;
        this.titleLayout = titleLayout;
        this.recyclerView = recyclerView;
        this.answerText = answerText;
        this.titleExplainText = titleExplainText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ExerciseFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation, so the method always returns the inflated
        // root and never the parent; a true flag needs a non-null parent.
        final var root = inflater.inflate(R.layout.fragment_exercise, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ExerciseFragmentBinding bind(View rootView) {
        final int id = ViewIds.layout_explain;
        final var explainLayout = (ExerciseTextLayout) ViewBindings.findChildViewById(rootView, id);
        if (explainLayout != null) {
            final int id_titleLayout = ViewIds.layout_title;
            final var titleLayout = (ExerciseTextLayout) ViewBindings.findChildViewById(rootView, id_titleLayout);
            if (titleLayout != null) {
                // recycler_view is also looked up by other bindings; starting the search at this
                // rootView keeps the lookup inside this fragment's tree.
                final int id_recyclerView = ViewIds.recycler_view;
                final var recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id_recyclerView);
                if (recyclerView != null) {
                    final int id_answerText = ViewIds.tv_answer;
                    final var answerText = (TextView) ViewBindings.findChildViewById(rootView, id_answerText);
                    if (answerText != null) {
                        final int id_titleExplainText = ViewIds.tv_title_explain;
                        final var titleExplainText = (TextView) ViewBindings.findChildViewById(rootView, id_titleExplainText);
                        if (titleExplainText != null) {
                            // The root is cast to LinearLayout only here, after all five children
                            // are found, so a wrong root type shows up as ClassCastException at
                            // this point.
                            return new ExerciseFragmentBinding((LinearLayout) rootView, explainLayout, titleLayout, recyclerView, answerText, titleExplainText);
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_titleExplainText)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_answerText)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_recyclerView)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_titleLayout)));
        }
        // layout_explain is checked first, so when it is missing this message names it even if
        // later children are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

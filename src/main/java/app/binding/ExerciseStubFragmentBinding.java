/*
 * Wraps the fragment_exercise_stub layout, whose root is the only bound view. bind does no child
 * lookups and stores the same FrameLayout in both fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import res.R;

public final class ExerciseStubFragmentBinding {
    public final FrameLayout rootView;
    /**
     * This is always the same object as rootView, so a change made through either field affects
     * the one view.
     */
    public final FrameLayout layout;

    public ExerciseStubFragmentBinding(FrameLayout rootView, FrameLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ExerciseStubFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        final var root = inflater.inflate(R.layout.fragment_exercise_stub, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ExerciseStubFragmentBinding bind(View rootView) {
        // A single null check stands in for the per-id checks of other bindings; a root that is
        // not a FrameLayout fails with ClassCastException on the next line.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        final var layout = (FrameLayout) rootView;
        return new ExerciseStubFragmentBinding((FrameLayout) rootView, layout);
    }
}

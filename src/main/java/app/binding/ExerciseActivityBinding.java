/*
 * Binds the activity_exercise layout to typed fields. inflate turns the layout into a view tree
 * and hands the root to bind, which looks up twelve required children one after another below that
 * root. Each lookup is nested inside the success of the previous one, and the holder is built only
 * once all twelve are found. The instance keeps nothing but these final references, so it adds no
 * state of its own to the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.rensarix.lydti.widget.TitleBar;

import res.R;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one tree's references; binding the same root twice yields two holders that point at the
 * same views.
 */
public final class ExerciseActivityBinding {
    /**
     * bind casts the passed view to LinearLayout only after all twelve children are found, so a
     * layout with another root type fails with ClassCastException at that last step.
     */
    public final LinearLayout root;
    /**
     * Each of these six is cast to TextView as it is found, so a view of another type under one of
     * these ids fails the cast inside bind rather than later.
     */
    public final TextView answerModeButton, confirmButton, nextQuestionButton, onlySeeErrorButton,
            preQuestionButton, questionModeButton;
    public final ConstraintLayout answerModeLayout;
    public final TitleBar titleBar;
    public final TextView examResultText, examTimeText, indexText;
    public final ViewPager2 viewPager;

    public ExerciseActivityBinding(LinearLayout root, TextView answerModeButton,
            TextView confirmButton, TextView nextQuestionButton, TextView onlySeeErrorButton,
            TextView preQuestionButton, TextView questionModeButton,
            ConstraintLayout answerModeLayout, TitleBar titleBar, TextView examResultText,
            TextView examTimeText, TextView indexText, ViewPager2 viewPager) {
        this.root = root;
        this.answerModeButton = answerModeButton;
        this.confirmButton = confirmButton;
        this.nextQuestionButton = nextQuestionButton;
        this.onlySeeErrorButton = onlySeeErrorButton;
        this.preQuestionButton = preQuestionButton;
        this.questionModeButton = questionModeButton;
        this.answerModeLayout = answerModeLayout;
        this.titleBar = titleBar;
        this.examResultText = examResultText;
        this.examTimeText = examTimeText;
        this.indexText = indexText;
        this.viewPager = viewPager;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Meant for a screen's content view: with a null parent and attach false, the root's layout
     * attributes are not resolved against any container and the addView step is skipped, so null
     * is fine here.
     */
    public static ExerciseActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExerciseActivityBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing the parent while saying false still lets the inflater build the root's layout
        // params from that parent. Attaching by hand on the next line keeps the returned root the
        // inflated view, because an inflater that attaches itself returns the parent instead.
        final var root = inflater.inflate(R.layout.activity_exercise, parent, false);
        // A true flag with a null parent throws NullPointerException here, before any binding
        // takes place.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Requires a non-null root, and each child is searched below it rather than across the whole
     * window.
     */
    public static ExerciseActivityBinding bind(View rootView) {
        // Checks run in a fixed order, so when several views are missing only the first is
        // reported. For example, if btn_confirm and tv_index are both absent, the message names
        // btn_confirm, because its check comes second and the method throws before reaching
        // tv_index.
        final int id = ViewIds.btn_answer_mode;
        final var answerModeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (answerModeButton != null) {
            final int id_confirmButton = ViewIds.btn_confirm;
            final var confirmButton = (TextView) ViewBindings.findChildViewById(rootView, id_confirmButton);
            if (confirmButton != null) {
                final int id_nextQuestionButton = ViewIds.btn_next_question;
                final var nextQuestionButton = (TextView) ViewBindings.findChildViewById(rootView, id_nextQuestionButton);
                if (nextQuestionButton != null) {
                    final int id_onlySeeErrorButton = ViewIds.btn_only_see_error;
                    final var onlySeeErrorButton = (TextView) ViewBindings.findChildViewById(rootView, id_onlySeeErrorButton);
                    if (onlySeeErrorButton != null) {
                        final int id_preQuestionButton = ViewIds.btn_pre_question;
                        final var preQuestionButton = (TextView) ViewBindings.findChildViewById(rootView, id_preQuestionButton);
                        if (preQuestionButton != null) {
                            final int id_questionModeButton = ViewIds.btn_question_mode;
                            final var questionModeButton = (TextView) ViewBindings.findChildViewById(rootView, id_questionModeButton);
                            if (questionModeButton != null) {
                                final int id_answerModeLayout = ViewIds.layout_answer_mode;
                                final var answerModeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id_answerModeLayout);
                                if (answerModeLayout != null) {
                                    final int id_titleBar = ViewIds.title_bar;
                                    final var titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id_titleBar);
                                    if (titleBar != null) {
                                        final int id_examResultText = ViewIds.tv_exam_result;
                                        final var examResultText = (TextView) ViewBindings.findChildViewById(rootView, id_examResultText);
                                        if (examResultText != null) {
                                            final int id_examTimeText = ViewIds.tv_exam_time;
                                            final var examTimeText = (TextView) ViewBindings.findChildViewById(rootView, id_examTimeText);
                                            if (examTimeText != null) {
                                                final int id_indexText = ViewIds.tv_index;
                                                final var indexText = (TextView) ViewBindings.findChildViewById(rootView, id_indexText);
                                                if (indexText != null) {
                                                    // view_pager2 is the same id that
                                                    // MainActivityBinding looks up; each search is
                                                    // limited to its own root, so the two never clash.
                                                    final int id_viewPager = ViewIds.view_pager2;
                                                    final var viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id_viewPager);
                                                    if (viewPager != null) {
                                                        // Reached only after all twelve lookups returned
                                                        // non-null, so a returned binding has every field
                                                        // set.
                                                        return new ExerciseActivityBinding((LinearLayout) rootView, answerModeButton, confirmButton, nextQuestionButton, onlySeeErrorButton, preQuestionButton, questionModeButton, answerModeLayout, titleBar, examResultText, examTimeText, indexText, viewPager);
                                                    }
                                                    // Each throw names the id whose lookup just failed,
                                                    // as the full package:type/entry resource name.
                                                    // Throwing instead of returning null means callers
                                                    // never get a partly filled binding.
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_viewPager)));
                                                }
                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_indexText)));
                                            }
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_examTimeText)));
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_examResultText)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_titleBar)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_answerModeLayout)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_questionModeButton)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_preQuestionButton)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_onlySeeErrorButton)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_nextQuestionButton)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_confirmButton)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

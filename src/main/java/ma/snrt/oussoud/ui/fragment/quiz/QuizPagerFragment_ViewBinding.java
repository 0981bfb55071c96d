/*
 * Binds QuizPagerFragment's pager, progress frame and total text to their ids, and routes clicks
 * on the bottom_layout view to jumpToPage. It keeps that view so unbind can detach the listener as
 * well as clearing the fields.
 */
package ma.snrt.oussoud.ui.fragment.quiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vlonjatg.progressactivity.ProgressFrameLayout;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.view.NonSwipeableViewPager;

public class QuizPagerFragment_ViewBinding implements Unbinder {
    private QuizPagerFragment target;

    /**
     * Held only so unbind can detach the click listener from the bottom bar view.
     */
    private View view2131296302;

    @UiThread
    public QuizPagerFragment_ViewBinding(final QuizPagerFragment target, View source) {
        this.target = target;

        View view;
        target.mPager = Utils.findRequiredViewAsType(source, R.id.quiz_pager, "field 'mPager'", NonSwipeableViewPager.class);
        target.mFrame = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mFrame'", ProgressFrameLayout.class);
        target.mTotal = Utils.findRequiredViewAsType(source, R.id.quiz_total, "field 'mTotal'", AppCompatTextView.class);
        // Required view: binding throws if bottom_layout is absent, naming jumpToPage in the
        // message.
        view = Utils.findRequiredView(source, R.id.bottom_layout, "method 'jumpToPage'");
        view2131296302 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a fast double tap calls jumpToPage once rather than scoring a page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToPage();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuizPagerFragment target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPager = null;
        target.mFrame = null;
        target.mTotal = null;

        // The listener holds target, so removing it lets the fragment be released along with the
        // view.
        view2131296302.setOnClickListener(null);
        view2131296302 = null;
    }
}

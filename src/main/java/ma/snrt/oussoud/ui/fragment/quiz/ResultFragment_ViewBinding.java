/*
 * Binds ResultFragment's image and score text to quiz_img and quiz_score, and routes clicks on
 * quiz_replay to replay through a debounced listener. unbind nulls both fields and detaches that
 * listener.
 */
package ma.snrt.oussoud.ui.fragment.quiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.snrt.oussoud.R;

public class ResultFragment_ViewBinding implements Unbinder {
    private ResultFragment target;

    /**
     * Kept so unbind can remove the replay button's listener.
     */
    private View view2131296507;

    @UiThread
    public ResultFragment_ViewBinding(final ResultFragment target, View source) {
        this.target = target;

        View view;
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.quiz_img, "field 'mImageView'", ImageView.class);
        target.mScore = Utils.findRequiredViewAsType(source, R.id.quiz_score, "field 'mScore'", AppCompatTextView.class);
        // Binding throws if quiz_replay is missing, naming the replay method in the message.
        view = Utils.findRequiredView(source, R.id.quiz_replay, "method 'replay'");
        view2131296507 = view;
        // The debounce means a fast double tap runs replay once, so the back stack is popped and a
        // quiz added only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.replay();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResultFragment target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mScore = null;

        // Detaching the listener drops its reference to target, so the fragment is not held by the
        // view.
        view2131296507.setOnClickListener(null);
        view2131296507 = null;
    }
}

/*
 * Looks up the quiz's radio group, question text and picture by id in the fragment's view and
 * assigns them to the QuizFragment's fields; unbind nulls them again and may run only once.
 */
package ma.snrt.oussoud.ui.fragment.quiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.snrt.oussoud.R;

/**
 * Binds the question, its picture and the answers' radio group.
 */
public class QuizFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which is how a second call is detected.
   */
  private QuizFragment target;

  @UiThread
  public QuizFragment_ViewBinding(QuizFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // naming the field in its message.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mQuestion = Utils.findRequiredViewAsType(source, R.id.quiz_text, "field 'mQuestion'", AppCompatTextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.quiz_img, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mQuestion = null;
    target.mImage = null;
  }
}

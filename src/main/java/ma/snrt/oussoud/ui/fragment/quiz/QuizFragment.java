/*
 * Shows one quiz question from a Quiz passed in the arguments through Parceler. It fills in the
 * question text, puts one answer on each radio button and loads an optional picture with Glide.
 * The pager calls getAnswer to score the checked button against the quiz's stored index.
 */
package ma.snrt.oussoud.ui.fragment.quiz;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.model.Quiz;
import ma.snrt.oussoud.ui.fragment.BaseFragment;
import ma.snrt.oussoud.utils.Utils;

import org.parceler.Parcels;

public class QuizFragment extends BaseFragment {

    //widgets
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;

    @BindView(R.id.quiz_text)
    AppCompatTextView mQuestion;

    @BindView(R.id.quiz_img)
    ImageView mImage;


    //Quiz object
    private Quiz mQuiz;

    /**
     * The quiz is wrapped with Parcels so it can travel in the arguments Bundle.
     */
    public static QuizFragment newInstance(Quiz mQuiz) {
        Bundle args = new Bundle();
        args.putParcelable("quiz", Parcels.wrap(mQuiz));
        QuizFragment fragment = new QuizFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a quiz argument mQuiz stays null, and setUpQuiz leaves the layout untouched.
        if (getArguments() != null && getArguments().getParcelable("quiz") != null) {
            mQuiz = Parcels.unwrap(getArguments().getParcelable("quiz"));
        }
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View v, Bundle savedInstanceState) {
        ButterKnife.bind(this, v);
        setUpQuiz();
    }

    private void setUpQuiz() {
        if (mQuiz != null) {
            mQuestion.setText(mQuiz.getQuestion());
            // Answers go to buttons by position, so the answers list must hold at least as many
            // entries as the group has children, and every child must be an AppCompatRadioButton.
            for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
                AppCompatRadioButton button = (AppCompatRadioButton) mRadioGroup.getChildAt(i);
                button.setText(mQuiz.getAnswers().get(i).getResponse());
            }
            // The picture path is appended to the base URL from Utils.getImageUrl; a null or empty
            // path skips loading.
            if (mQuiz.getPicture() != null && !mQuiz.getPicture().isEmpty()) {

                Glide.with(mImage.getContext()).load(Utils.getImageUrl() + mQuiz.getPicture()).into(mImage);
            }
        }
    }

    /**
     * Returns 1 when the checked button's position equals the parsed quiz index, else 0; for
     * example, index "2" with the third button checked gives 1. With nothing checked the id is -1,
     * no view is found and indexOfChild gives -1, so the result is 0 unless the index is -1. The
     * index must parse as an integer.
     */
    public int getAnswer() {
        int selectedId = mRadioGroup.getCheckedRadioButtonId();
        View button = mRadioGroup.findViewById(selectedId);
        if (mRadioGroup.indexOfChild(button) == Integer.parseInt(mQuiz.getIndex())) {
            return 1;
        } else {
            return 0;
        }
    }


    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.fragment_quiz;
    }
}

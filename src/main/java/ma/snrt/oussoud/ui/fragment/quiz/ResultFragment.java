/*
 * Shows the final quiz score as styled text and offers a replay. The score comes from the
 * arguments set by newInstance. Once the activity exists, the text is built from the your_score
 * string, the score and a plural of points, and two characters at fixed positions are enlarged and
 * coloured. Replay pops the quiz entries from the back stack and adds a fresh QuizPagerFragment.
 */
package ma.snrt.oussoud.ui.fragment.quiz;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.ui.MainActivity;
import ma.snrt.oussoud.utils.LocaleManager;

public class ResultFragment extends Fragment {

    /**
     * Stays 0 when no arguments are set, and getInt also defaults to 0 when the key is absent.
     */
    private int score;

    //Widgets
    @BindView(R.id.quiz_score)
    AppCompatTextView mScore;

    @BindView(R.id.quiz_img)
    ImageView mImageView;

    //Unbinder
    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            score = getArguments().getInt("score", 0);
        }
    }

    public static ResultFragment newInstance(int score) {
        Bundle args = new Bundle();
        args.putInt("score", score);
        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       View v = inflater.inflate(R.layout.fragment_quiz_result, container, false);
        mUnbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The text is your_score, a blank line, the score, two spaces and the points plural chosen
        // for that score.
        Spannable wordtoSpan = new SpannableString(getString(R.string.your_score)+"\n\n"+score+"  "+getResources().getQuantityString(R.plurals.points,score));
        // Highlight positions are fixed per language: characters 36 to 38 for French, 17 to 19
        // otherwise. They cover the score only while the localized your_score text keeps the
        // length these offsets assume, and setSpan throws if the text is shorter than the end
        // index.
        if(LocaleManager.getLanguage(getActivity()).equalsIgnoreCase("fr")) {
            wordtoSpan.setSpan(new RelativeSizeSpan(1.3f), 36, 38, 0); //set size
            wordtoSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.colorPrimary)), 36, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //set color
        }
        else
        {
            wordtoSpan.setSpan(new RelativeSizeSpan(1.3f), 17, 19, 0); //set size
            wordtoSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.colorPrimary)), 17, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //set color

        }

        mScore.setText(wordtoSpan);

    }

    @OnClick(R.id.quiz_replay)
    public void replay()
    {
        if(getActivity()!=null) {

            // Pops the back stack through the entries named BACK_STACK_ROOT_TAG, inclusive; this
            // screen's entry and the quiz's entry both use that tag.
            getActivity().getSupportFragmentManager().popBackStack(MainActivity.BACK_STACK_ROOT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            // The new quiz is added under the same tag, so a later replay pops it the same way; as
            // a new instance it starts from a score of 0.
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.container, QuizPagerFragment.newInstance()).addToBackStack(MainActivity.BACK_STACK_ROOT_TAG).commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and the replay button's click listener.
        mUnbinder.unbind();
    }
}

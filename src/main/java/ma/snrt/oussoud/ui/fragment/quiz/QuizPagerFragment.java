/*
 * Runs a quiz. It fetches the questions in the current language and shows them one per page in a
 * pager that cannot be swiped. Each tap on the bottom bar scores the current QuizFragment and
 * moves to the next page. On the last page the tap adds that answer and opens ResultFragment on
 * the activity's back stack. Each question's answers arrive as JSON text and are parsed into
 * QuizAnswer lists before the pager is built.
 */
package ma.snrt.oussoud.ui.fragment.quiz;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.vlonjatg.progressactivity.ProgressFrameLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.adapter.QuizPagerAdapter;
import ma.snrt.oussoud.api.RestClient;
import ma.snrt.oussoud.api.model.QuizResponse;
import ma.snrt.oussoud.model.Quiz;
import ma.snrt.oussoud.model.QuizAnswer;
import ma.snrt.oussoud.ui.MainActivity;
import ma.snrt.oussoud.utils.LocaleManager;
import ma.snrt.oussoud.view.NonSwipeableViewPager;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizPagerFragment extends Fragment {


    //Progress
    @BindView(R.id.progress)
    ProgressFrameLayout mFrame;

    //Widgets
    @BindView(R.id.quiz_pager)
    NonSwipeableViewPager mPager;

    @BindView(R.id.quiz_total)
    AppCompatTextView mTotal;


    //Unbinder
    private Unbinder mUnbinder;


    //Adapter
    private QuizPagerAdapter mAdapter;

    //score
    private int score=0;


    public static QuizPagerFragment newInstance() {
        Bundle args = new Bundle();
        QuizPagerFragment fragment = new QuizPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pager_quiz, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With paging turned off, pages change only through jumpToPage.
        mPager.setPagingEnabled(false);
        if (getActivity() != null) {
           getQuiz();
        }
    }
    private void getQuiz() {
        if (getActivity() != null) {
            // Loading is shown on every call, including retries from the error page.
            mFrame.showLoading();
            Call<QuizResponse> call = RestClient.getApi().getQuiz(LocaleManager.getLanguage(getActivity()));
            call.enqueue(new Callback<QuizResponse>() {
                @Override
                public void onResponse(Call<QuizResponse> call, Response<QuizResponse> response) {
                    // A reply that comes after the view is gone is dropped.
                    if (getView() == null) return;
                    if (response.body() != null && response.isSuccessful()) {
                        if (response.body().isStatus()) {
                            QuizResponse res = response.body();
                            ArrayList<Quiz> quizzes = new ArrayList<Quiz>();
                            // Each quiz's responses text is parsed as a JSON array and turned into
                            // QuizAnswer objects with the shared Gson. A quiz whose text is not a
                            // valid array is logged and left out, so the pager can hold fewer
                            // pages than the reply has quizzes.
                            for (int i = 0; i < res.getData().size(); i++) {
                                Quiz q = res.getData().get(i);
                                try {
                                    JSONArray array = new JSONArray(q.getResponses());
                                    // The TypeToken subclass keeps the generic List<QuizAnswer>
                                    // type that Gson needs, which a plain class literal would lose
                                    // to erasure.
                                    Type listType = new TypeToken<List<QuizAnswer>>() {
                                    }.getType();
                                    q.setAnswers(RestClient.getGson().fromJson(array.toString(), listType));
                                    quizzes.add(q);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            initViewPager(quizzes);
                            mFrame.showContent();
                        } else {
                            // A false status shows the empty page.
                            mFrame.showEmpty(R.drawable.transparent_img, getString(R.string.empty_content), "");
                        }
                    }
                    // Logged for every response that reaches the view. A failing body leaves the
                    // loader showing.
                    Log.e("succe", response.isSuccessful()+" msg");

                }

                @Override
                public void onFailure(Call<QuizResponse> call, Throwable t) {
                    if (getView() == null) return;
                    Log.e("error", t.getMessage()+" msg");

                    // Retry calls getQuiz again, which shows loading and sends a fresh request.
                    mFrame.showError(R.drawable.ic_wifi_off,getString(R.string.no_connection),getString(R.string.no_connection_desc),getString(R.string.try_again), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getQuiz();
                        }
                    });
                }
            });
        }
    }
    /**
     * Called once for each successful reply, with the parsed quizzes; the list is final so the
     * page listener can read its size.
     */
    private void initViewPager(final ArrayList<Quiz> mQuizzes) {
        // The pager text starts at the page shown (1/N, or the restored page after a rotation) and
        // follows the page, using 1-based positions. For example, the third of five pages reads
        // "3/5".
        mAdapter = new QuizPagerAdapter(getChildFragmentManager(), getActivity(), mQuizzes);
        mPager.setAdapter(mAdapter);
        // Keeps one page on each side of the current one alive.
        mPager.setOffscreenPageLimit(1);
        mTotal.setText((mPager.getCurrentItem()+1)+"/"+mQuizzes.size());
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTotal.setText((position+1)+"/"+mQuizzes.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * Handles taps on the bottom bar. Both fields are checked because a tap can arrive before the
     * quiz has loaded, while mAdapter is still null.
     */
    @OnClick(R.id.bottom_layout)
    public void jumpToPage() {
        if(mPager!=null && mAdapter!=null) {
            // Before the last page, the current answer is scored and the pager advances; with 5
            // pages, positions 0 to 3 advance and position 4 finishes.
            if (mPager.getCurrentItem() < mAdapter.getCount()-1) {
                Log.e("posss",mPager.getCurrentItem()+" iii");
                // Scoring happens before the page change so that the page read is the one the user
                // answered.
                score += ((QuizFragment) mAdapter.instantiateItem(mPager, mPager.getCurrentItem())).getAnswer();
                mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            } else {
                if (getActivity() != null) {
                    // The last page adds its answer too, so 4 correct answers out of 5 pass a
                    // score of 4 to ResultFragment, which is added over the container.
                    score += ((QuizFragment) mAdapter.instantiateItem(mPager, mPager.getCurrentItem())).getAnswer();
                    // The entry is tagged BACK_STACK_ROOT_TAG, the tag that ResultFragment pops
                    // inclusively when the quiz is replayed.
                    getActivity().getSupportFragmentManager().beginTransaction().add(R.id.container, ResultFragment.newInstance(score)).addToBackStack(MainActivity.BACK_STACK_ROOT_TAG).commit();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and the bottom bar's click listener.
        mUnbinder.unbind();
    }
}

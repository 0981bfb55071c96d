/*
 * Pages through a list of quizzes, one QuizFragment per Quiz. Created fragments are kept as weak
 * references by position, so getItem can hand back a live one instead of building another.
 */
package ma.snrt.oussoud.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import ma.snrt.oussoud.model.Quiz;
import ma.snrt.oussoud.ui.fragment.quiz.QuizFragment;

public class QuizPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Quiz> mQuizzes;
    private Context context;
    /**
     * Weak references let a fragment be collected while its slot stays; entries are added in
     * getItem and removed in destroyItem.
     */
    private final SparseArray<WeakReference<QuizFragment>> mFragmentArray = new SparseArray<>();

    public QuizPagerAdapter(FragmentManager fm, Context context, ArrayList<Quiz> mQuizzes) {
        super(fm);
        this.context = context;
        // The list is kept by reference, so changes the caller makes to it change the pages and
        // the count.
        this.mQuizzes = mQuizzes;
    }

    @Override
    public QuizFragment getItem(int position) {
        WeakReference<QuizFragment> fragmentWeakReference = mFragmentArray.get(position);
        // destroyItem removes the entry of a page it destroys, so that page then gets a new
        // fragment.
        if(fragmentWeakReference != null){
            return fragmentWeakReference.get();
        }else {
            QuizFragment fragment = QuizFragment.newInstance(mQuizzes.get(position));
            mFragmentArray.put(position, new WeakReference<>(fragment));
            return fragment;
        }
    }

    @Override
    public int getCount() {
        return mQuizzes.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The base adapter removes the fragment and saves its state.
        mFragmentArray.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * POSITION_NONE makes every page count as changed, so notifyDataSetChanged destroys and
     * rebuilds all current fragments.
     */
    @Override
    public int getItemPosition(Object instantiatedItem) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

}

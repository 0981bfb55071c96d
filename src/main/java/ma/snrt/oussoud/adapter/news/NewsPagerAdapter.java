/*
 * Supplies a tabbed ViewPager with one NewsFragment per entry of the string array
 * R.array.positions, and uses those entries as the tab titles. Page count is the array's length.
 * getItem creates a fragment for a position and keeps it in a sparse array of weak references
 * until destroyItem removes it.
 */
package ma.snrt.oussoud.adapter.news;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.ui.fragment.news.NewsFragment;

public class NewsPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    /**
     * Read once in the constructor; its length fixes getCount and its entries are the titles by
     * index.
     */
    private final String[] titles;

    /**
     * Keyed by page position; the weak references do not keep a fragment alive once the pager
     * releases it.
     */
    private final SparseArray<WeakReference<NewsFragment>> mFragmentArray = new SparseArray<>();

    public NewsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        titles = this.context.getResources().getStringArray(R.array.positions);
    }

    @Override
    public Fragment getItem(int position) {
        // A position keeps its entry until destroyItem drops it, and then gets a new fragment.
        WeakReference<NewsFragment> weakFragment = mFragmentArray.get(position);

        if (weakFragment != null) {
            return weakFragment.get();
        }
        // newInstance takes no arguments, so the fragment receives nothing from this adapter about
        // the tab it sits under.
        NewsFragment newFragment = NewsFragment.newInstance();
        mFragmentArray.put(position, new WeakReference<>(newFragment));

        return newFragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The pager asks only for positions below getCount, which keeps this index inside the
        // array.
        return titles[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mFragmentArray.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages never move or get recreated when notifyDataSetChanged runs.
        return POSITION_UNCHANGED;
    }
}

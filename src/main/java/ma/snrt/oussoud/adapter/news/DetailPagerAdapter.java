/*
 * Supplies a ViewPager with one DetailFragment per News item of the list passed in, so the user
 * can swipe through the items in list order. getItem builds a fragment from mNews for a position
 * and records it in a sparse array of weak references, and destroyItem drops that record before
 * the superclass removes the page. Page count follows the list size, and getItemPosition keeps
 * existing pages where they are when the data changes.
 */
package ma.snrt.oussoud.adapter.news;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import ma.snrt.oussoud.model.News;
import ma.snrt.oussoud.ui.fragment.news.DetailFragment;

public class DetailPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    /**
     * Kept by reference from the caller; getCount and getItem both read it, so its size and order
     * decide the pages and their contents.
     */
    private ArrayList<News> mNews;

    /**
     * Keyed by page position; a weak reference does not keep a fragment alive once nothing else
     * holds it.
     */
    private final SparseArray<WeakReference<DetailFragment>> mFragmentArray = new SparseArray<>();

    public DetailPagerAdapter(FragmentManager fm, Context context, ArrayList<News> news) {
        super(fm);
        this.context = context;
        this.mNews = news;
    }

    @Override
    public Fragment getItem(int position) {
        // A position keeps its entry until destroyItem drops it, and then gets a new fragment.
        WeakReference<DetailFragment> weakFragment = mFragmentArray.get(position);

        if (weakFragment != null) {
            return weakFragment.get();
        }
        DetailFragment newFragment = DetailFragment.newInstance(mNews.get(position));
        mFragmentArray.put(position, new WeakReference<>(newFragment));

        return newFragment;
    }

    @Override
    public int getCount() {
        return mNews.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages carry no titles.
        return "";
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mFragmentArray.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Tells the pager that every page stays at its position after notifyDataSetChanged, so
        // existing fragments are neither moved nor recreated.
        return POSITION_UNCHANGED;
    }
}

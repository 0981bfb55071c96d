/*
 * Supplies one VideoFragment for each title in the positions string array. Created fragments are
 * cached weakly by position in a SparseArray, so repeated getItem calls return the same instance
 * while it lives, and destroyItem drops the entry. Returning POSITION_NONE makes the pager rebuild
 * every page when the data set is reported as changed.
 */
package ma.snrt.oussoud.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.ui.fragment.video.VideoFragment;

public class VideoPagerAdapter extends FragmentStatePagerAdapter {

    private final String[] titles;
    /**
     * Keyed by page position. The weak references do not keep a fragment alive once the base
     * adapter releases it.
     */
    private final SparseArray<WeakReference<VideoFragment>> mFragmentArray = new SparseArray<>();
    private Context context;


    public VideoPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        // The length of this array is the page count, so adding a title adds a page, and each page
        // gets its own VideoFragment.newInstance() fragment.
        titles = this.context.getResources().getStringArray(R.array.positions);

    }

    @Override
    public Fragment getItem(int position) {
        WeakReference<VideoFragment> weakFragment = mFragmentArray.get(position);
        Fragment fragment;
        if (weakFragment != null) {
            // destroyItem drops the entry of a page it destroys, so that page then gets a new
            // fragment.
            fragment = weakFragment.get();
        } else {
            fragment = VideoFragment.newInstance();
            // Save to SparseArray
            mFragmentArray.put(position, new WeakReference<>((VideoFragment) fragment));
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The base adapter removes the fragment and saves its state.
        mFragmentArray.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


}

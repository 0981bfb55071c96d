/*
 * Builds one SquadFragment page per entry in the teams string array. Each fragment gets the squads
 * entry at the same index, and the teams entry is shown as its page title. Fragments are cached by
 * position through weak references. destroyItem drops a position's entry, so a later getItem
 * builds a new fragment. getItemPosition keeps all pages in place.
 */
package ma.snrt.oussoud.adapter.squad;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.ui.fragment.squad.SquadFragment;

public class SquadPagerAdapter extends FragmentStatePagerAdapter {
    private final Context mContext;
    private final SparseArray<WeakReference<SquadFragment>> mFragmentArray = new SparseArray<>();
    /**
     * The two arrays are read once and used in parallel by index; for example, with three teams,
     * positions 0 to 2 read mteams[0] to mteams[2].
     */
    private final String[] titles;
    private final String[] mteams;


    public SquadPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.mContext = context;
        this.titles = mContext.getResources().getStringArray(R.array.teams);
        this.mteams = mContext.getResources().getStringArray(R.array.squads);
    }

    @Override
    public Fragment getItem(int position) {
        // destroyItem() drops a position's entry, so the page then gets a new fragment.
        WeakReference<SquadFragment> weakRefItem = mFragmentArray.get(position);
        if (weakRefItem != null) {
            return weakRefItem.get();
        }else{
            // The page count comes from titles, so squads needs at least as many entries as teams,
            // or this index throws ArrayIndexOutOfBoundsException.
            SquadFragment fragment = SquadFragment.newInstance(mteams[position]);
            mFragmentArray.put(position, new WeakReference<>(fragment));
            return fragment;
        }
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
        // The cache entry is cleared before the superclass destroys the page, so this position
        // gets a new fragment next time.
        mFragmentArray.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_UNCHANGED keeps notifyDataSetChanged() from moving or recreating the
        // existing pages.
        return PagerAdapter.POSITION_UNCHANGED;
    }
}

/*
 * Provides the two pages of a match screen, a lineup page and an overview page, each titled from a
 * string resource and built from the Match passed to the constructor. Each created fragment is
 * cached weakly by position and forgotten in destroyItem. Every item reports POSITION_NONE, so a
 * data-set change recreates all pages.
 */
package ma.snrt.oussoud.adapter.match;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.model.Match;
import ma.snrt.oussoud.ui.fragment.match.FormationFragment;
import ma.snrt.oussoud.ui.fragment.match.OverviewFragment;

public class MatchPagerAdapter extends FragmentStatePagerAdapter {

    private final String[] titles;
    private final Context mContext;
    private final SparseArray<WeakReference<Fragment>> mFragmentArray = new SparseArray<>();
    private Match mMatch;


    public MatchPagerAdapter(FragmentManager fm, Context mContext, Match mMatch) {
        super(fm);
        this.mMatch = mMatch;
        this.mContext = mContext;
        // The title order must match the switch in getItem: index 0 is the formation page and
        // index 1 the overview.
        titles = new String[]{this.mContext.getResources().getString(R.string.formation), this.mContext.getResources().getString(R.string.overview)};

    }

    @Override
    public Fragment getItem(int position) {
        WeakReference<Fragment> weakFragment = mFragmentArray.get(position);
        Fragment fragment = null;
        // A cached entry is reused as is. A fragment is built only for a position with no entry.
        if (weakFragment != null) {
            fragment = weakFragment.get();
        } else {
            switch (position) {
                case 0:
                    fragment = FormationFragment.newInstance(mMatch);
                    break;
                case 1:
                    // The overview page gets only the flag isLocal returns for the match's local
                    // value, plus the match id, not the whole Match.
                    fragment = OverviewFragment.newInstance(mMatch.isLocal(mMatch.getLocal()),
                            mMatch.getId());
                    break;
            }
            // Save in SparseArray
            mFragmentArray.put(position, new WeakReference<>(fragment));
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
        // The entry is dropped with the page, so a later getItem for this position builds a new
        // fragment; the base adapter removes the page's fragment and keeps its state.
        mFragmentArray.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


}

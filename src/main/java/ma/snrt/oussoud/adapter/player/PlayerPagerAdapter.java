/*
 * Serves one PlayerFragment page per Player in the given list and caches each created fragment by
 * its position. getItem reuses a cached fragment while its position still has an entry.
 * destroyItem removes that entry before handing the page to the superclass, so a later getItem
 * builds a new fragment. getItemPosition keeps every page in place, so the cached positions keep
 * matching the list.
 */
package ma.snrt.oussoud.adapter.player;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import ma.snrt.oussoud.model.Player;
import ma.snrt.oussoud.ui.fragment.PlayerFragment;

public class PlayerPagerAdapter extends FragmentStatePagerAdapter {
    private final Context mContext;
    private final ArrayList<Player> mPlayers;
    /**
     * The weak references let a cached fragment be collected even while its entry stays in the
     * array.
     */
    private final SparseArray<WeakReference<PlayerFragment>> mFragmentArray = new SparseArray<>();


    public PlayerPagerAdapter(FragmentManager fm, Context context, ArrayList<Player> players) {
        super(fm);
        this.mContext = context;
        mPlayers = players;
    }

    @Override
    public Fragment getItem(int position) {
        // destroyItem() drops a position's entry, so the page then gets a new fragment.
        WeakReference<PlayerFragment> weakRefItem = mFragmentArray.get(position);
        if (weakRefItem != null) {
            return weakRefItem.get();
        }else{
            // Positions index mPlayers directly, so they run from 0 to one less than the list
            // size.
            PlayerFragment fragment = PlayerFragment.newInstance(mPlayers.get(position));
            mFragmentArray.put(position, new WeakReference<>(fragment));
            return fragment;
        }
    }

    @Override
    public int getCount() {
        return mPlayers.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page gets an empty title, so a tab strip tied to this adapter shows no text.
        return "";
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed first, so the position is never reused for a fragment the
        // superclass has destroyed.
        mFragmentArray.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        // With POSITION_UNCHANGED, notifyDataSetChanged() does not move or recreate pages that
        // already exist, even if the player list has changed.
        return PagerAdapter.POSITION_UNCHANGED;
    }
}

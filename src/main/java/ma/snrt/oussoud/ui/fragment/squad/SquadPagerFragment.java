/*
 * Hosts the squad screens in a ViewPager with a tab strip. onCreateView inflates fragment_squad,
 * binds the pager and tab layout and keeps the Unbinder. onActivityCreated then calls getSquad,
 * which only calls initViewPager, so the pager is set up after its views exist. onDestroyView
 * unbinds, leaving the bound fields null until the next onCreateView binds them again.
 */
package ma.snrt.oussoud.ui.fragment.squad;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.adapter.squad.SquadPagerAdapter;
import ma.snrt.oussoud.view.CustomTabLayout;

public class SquadPagerFragment extends Fragment {


    @BindView(R.id.squad_pager)
    ViewPager mPager;
    @BindView(R.id.tablayout)
    CustomTabLayout mTabLayout;

    private SquadPagerAdapter mAdapter;
    /**
     * Kept from onCreateView so onDestroyView can clear the bindings of this view.
     */
    private Unbinder mUnbinder;

    public static SquadPagerFragment newInstance() {
        Bundle b = new Bundle();
        SquadPagerFragment fragment = new SquadPagerFragment();
        fragment.setArguments(b);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_squad, container, false);
        mUnbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getSquad();
    }

    private void initViewPager() {
        // The adapter uses the child fragment manager, so page fragments belong to this fragment.
        mAdapter = new SquadPagerAdapter(getChildFragmentManager(), getActivity());
        mPager.setAdapter(mAdapter);
        // Keeps one page on each side of the visible page alive.
        mPager.setOffscreenPageLimit(1);
        // The indicator is 2 dp converted to pixels and truncated by the cast: density 3.0 gives 6
        // px, 1.5 gives 3 px and 1.33 gives 2 px.
        mTabLayout.setSelectedTabIndicatorHeight((int) (2 * getResources().getDisplayMetrics().density));
        mTabLayout.setupWithViewPager(mPager);
    }


    private void getSquad() {
        initViewPager();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}

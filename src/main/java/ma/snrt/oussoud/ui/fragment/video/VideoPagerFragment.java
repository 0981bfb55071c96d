/*
 * Hosts the video screens in a ViewPager with a tab strip, using the same fragment_squad layout as
 * the squad pager. onCreateView inflates it, binds the pager and tab layout and keeps the
 * Unbinder. onActivityCreated calls initViewPager once the views exist. onDestroyView unbinds, so
 * the bound fields are null until the next onCreateView binds them again.
 */
package ma.snrt.oussoud.ui.fragment.video;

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
import ma.snrt.oussoud.adapter.VideoPagerAdapter;
import ma.snrt.oussoud.view.CustomTabLayout;

public class VideoPagerFragment extends Fragment {


    /**
     * The id belongs to the fragment_squad layout inflated below, which this screen uses as well.
     */
    @BindView(R.id.squad_pager)
    ViewPager mPager;
    @BindView(R.id.tablayout)
    CustomTabLayout mTabLayout;

    private VideoPagerAdapter mAdapter;
    private Unbinder mUnbinder;

    public static VideoPagerFragment newInstance() {
        Bundle b = new Bundle();
        VideoPagerFragment fragment = new VideoPagerFragment();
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
        initViewPager();
    }

    private void initViewPager() {
        // The adapter uses the child fragment manager, so page fragments belong to this fragment.
        mAdapter = new VideoPagerAdapter(getChildFragmentManager(), getActivity());
        mPager.setAdapter(mAdapter);
        // Keeps one page on each side of the visible page alive.
        mPager.setOffscreenPageLimit(1);
        // The indicator is 2 dp converted to pixels and truncated by the cast: density 3.0 gives 6
        // px, 1.5 gives 3 px and 1.33 gives 2 px.
        mTabLayout.setSelectedTabIndicatorHeight((int) (2 * getResources().getDisplayMetrics().density));
        mTabLayout.setupWithViewPager(mPager);
    }

    private void getSquad() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}

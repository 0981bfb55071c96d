/*
 * Hosts a tabbed ViewPager of news pages. It inflates the fragment_squad layout and binds the
 * pager and tab strip. Once the activity is created, it builds a NewsPagerAdapter on the child
 * fragment manager and links the tabs to the pager. The bindings are released in onDestroyView.
 */
package ma.snrt.oussoud.ui.fragment.news;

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
import ma.snrt.oussoud.adapter.news.NewsPagerAdapter;
import ma.snrt.oussoud.view.CustomTabLayout;

public class NewsPagerFragment extends Fragment {


    @BindView(R.id.squad_pager)
    ViewPager mPager;

    @BindView(R.id.tablayout)
    CustomTabLayout mTabLayout;

    private Unbinder mUnbinder;


    //News Pager Adapter
    private NewsPagerAdapter mAdapter;


    public static NewsPagerFragment newInstance() {
        Bundle args = new Bundle();
        NewsPagerFragment fragment = new NewsPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_squad, container, false);
        // The returned Unbinder is kept for onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needs the views bound in onCreateView, so it has to run after that method.
        initViewPager();

    }

    private void initViewPager() {
        // The child fragment manager is used, so the pages belong to this fragment.
        mAdapter = new NewsPagerAdapter(getChildFragmentManager(), getActivity());
        mPager.setAdapter(mAdapter);
        // Keeps one page on each side of the visible one alive.
        mPager.setOffscreenPageLimit(1);
        // Density converts the 2dp indicator height to pixels; at a density of 3.0 it is 6 px.
        final float scale = getResources().getDisplayMetrics().density;
        mTabLayout.setSelectedTabIndicatorHeight((int) (2 * scale));
        // Tab titles are read from the pager's adapter, so setAdapter must run before this call.
        mTabLayout.setupWithViewPager(mPager);

    }



    private void getSquad() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so they no longer point into the destroyed view tree; a
        // recreated view binds again in onCreateView.
        mUnbinder.unbind();
    }
}

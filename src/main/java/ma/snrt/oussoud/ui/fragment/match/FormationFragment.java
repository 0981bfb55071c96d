/*
 * Builds a two-column line-up from the match passed in the arguments. It parses four JSON-array
 * strings from the match, holding the starters and substitutes of sides A and B, into Formation
 * lists. It then pairs each side's lists so that every row holds one player of each side, and puts
 * the paired substitutes after the paired starters. The combined list and the substitutes list go
 * to FormationAdapter, whose item view types set each item's width in a two-span grid. A parse
 * failure stops filling midway, so the lists keep whatever was added before it, and the progress
 * layout switches to its empty state.
 */
package ma.snrt.oussoud.ui.fragment.match;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vlonjatg.progressactivity.ProgressFrameLayout;

import java.util.ArrayList;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.adapter.match.FormationAdapter;
import ma.snrt.oussoud.api.RestClient;
import ma.snrt.oussoud.model.Formation;
import ma.snrt.oussoud.model.Match;
import ma.snrt.oussoud.ui.fragment.BaseFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.parceler.Parcels;

public class FormationFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.progress)
    ProgressFrameLayout mProgress;
    private Match mMatch;
    private FormationAdapter mAdapter;
    /**
     * Each list starts empty, so the adapter still gets empty lists when the arguments hold no
     * match.
     */
    private ArrayList<Formation> mFormationA = new ArrayList<>();
    private ArrayList<Formation> mFormationB = new ArrayList<>();
    private ArrayList<Formation> mSubstituteA = new ArrayList<>();
    private ArrayList<Formation> mSubstituteB = new ArrayList<>();
    /**
     * mPlayers ends as the paired starters followed by the paired substitutes; mSubstitutes holds
     * only the paired substitutes and is also passed to the adapter separately.
     */
    private ArrayList<Formation> mPlayers = new ArrayList<>();
    private ArrayList<Formation> mSubstitutes = new ArrayList<>();
    /**
     * Chooses which side's player comes first in each pair.
     */
    private boolean isLocal;

    /**
     * The match is wrapped with Parceler under the key "mMatch", the same key read back when the
     * view is created.
     */
    public static FormationFragment newInstance(Match match) {
        Bundle args = new Bundle();
        args.putParcelable("mMatch", Parcels.wrap(match));
        FormationFragment fragment = new FormationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.fragment_formation;
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View viewStubInflated, final Bundle bundle) {
        // Binding has to come first, because the catch blocks below already use mProgress.
        ButterKnife.bind(this, viewStubInflated);
        if (getArguments() != null) {
            if (getArguments().getParcelable("mMatch") != null) {
                try {
                    mMatch = Parcels.unwrap(getArguments().getParcelable("mMatch"));

                    String formationA = mMatch.getFormationA();
                    String formationB = mMatch.getFormationB();

                    String subA = mMatch.getSubstituteA();
                    String subB = mMatch.getSubstituteB();

                    // The match decides from its own local value whether side A is listed first.
                    isLocal = mMatch.isLocal(mMatch.getLocal());

                    // new JSONArray throws JSONException on text that is not a JSON array, which
                    // the catch below turns into the empty state; each element is turned back into
                    // JSON text and mapped to a Formation by the shared Gson.
                    JSONArray jFormationA = new JSONArray(formationA);
                    for (int i = 0; i < jFormationA.length(); i++) {
                        Formation f = RestClient.getGson().fromJson(jFormationA.get(i).toString(), Formation.class);
                        mFormationA.add(f);
                    }

                    JSONArray jFormationB = new JSONArray(formationB);
                    for (int i = 0; i < jFormationB.length(); i++) {
                        Formation f = RestClient.getGson().fromJson(jFormationB.get(i).toString(), Formation.class);
                        mFormationB.add(f);
                    }

                    JSONArray jSubsA = new JSONArray(subA);
                    for (int i = 0; i < jSubsA.length(); i++) {
                        Formation f = RestClient.getGson().fromJson(jSubsA.get(i).toString(), Formation.class);
                        mSubstituteA.add(f);
                    }


                    JSONArray jSubsB = new JSONArray(subB);
                    for (int i = 0; i < jSubsB.length(); i++) {
                        Formation f = RestClient.getGson().fromJson(jSubsB.get(i).toString(), Formation.class);
                        mSubstituteB.add(f);
                    }

                    // Only as many pairs as the shorter starter list are built. With 11 starters
                    // for A and 10 for B, 10 pairs (20 entries) are made and A's 11th starter is
                    // left out; on a tie, B's list is used, which has the same size.
                    ArrayList<Formation> shorter;
                    int count;
                    if (mFormationA.size() < mFormationB.size()) {
                        shorter = mFormationA;
                    } else {
                        shorter = mFormationB;
                    }
                    count = shorter.size();
                    for (int i = 0; i < shorter.size(); i++) {
                        // When isLocal is true, A's player goes first in each pair, so the list
                        // reads A1, B1, A2, B2 and side A fills the left column.
                        if (isLocal) {
                            mPlayers.add(mFormationA.get(i));
                            mPlayers.add(mFormationB.get(i));
                        } else {
                            mPlayers.add(mFormationB.get(i));
                            mPlayers.add(mFormationA.get(i));
                        }
                    }

                    // The substitutes are paired the same way, but count keeps the number of
                    // starter pairs because it sets where the substitutes are inserted.
                    if (mSubstituteA.size() < mSubstituteB.size()) {
                        shorter = mSubstituteA;
                    } else {
                        shorter = mSubstituteB;
                    }
                    for (int i = 0; i < shorter.size(); i++) {
                        if (isLocal) {
                            mSubstitutes.add(mSubstituteA.get(i));
                            mSubstitutes.add(mSubstituteB.get(i));
                        } else {
                            mSubstitutes.add(mSubstituteB.get(i));
                            mSubstitutes.add(mSubstituteA.get(i));
                        }
                    }

                    try {
                        // Index 22 is the spot right after 11 starter pairs; with fewer pairs the
                        // list is shorter than 22 and addAll throws IndexOutOfBoundsException.
                        mPlayers.addAll(22, mSubstitutes);
                    } catch (IndexOutOfBoundsException e) {
                        // With count pairs the list holds 2 * count entries, so the substitutes
                        // go right after the last pair; with 0 starters there is no line-up, and
                        // the generic catch shows the empty state.
                        if (count == 0) throw e;
                        mPlayers.addAll(2 * count, mSubstitutes);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    // A JSON error shows the empty state with no image, while any other exception
                    // below uses transparent_img.
                    mProgress.showEmpty(null, getString(R.string.empty_content), "");
                } catch (Exception e) {
                    e.printStackTrace();
                    mProgress.showEmpty(R.drawable.transparent_img, getString(R.string.empty_content), "");
                }
            }

        }
        // Two spans: the header and substitution rows take a full row, a player takes one column,
        // matching the paired layout built above.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        // The adapter is built even when parsing failed or no match argument was given; in the
        // second case mMatch is null.
        mAdapter = new FormationAdapter(getActivity(), mPlayers, mSubstitutes, mMatch);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The span for each position comes from the adapter's view type at that position,
                // so a header or substitution row fills both columns.
                switch (mAdapter.getItemViewType(position)) {
                    case FormationAdapter.HEADER_ITEM:
                        return 2;
                    case FormationAdapter.BODY_ITEM:
                        return 1;
                    case FormationAdapter.SUBSTITUTION_ITEM:
                        return 2;
                    default:
                        return -1;
                }
            }
        });
        mRecycler.setLayoutManager(gridLayoutManager);
        mRecycler.setHasFixedSize(true);

        // The HORIZONTAL decoration draws vertical_divider to the side of each item, between the
        // columns; the VERTICAL one below draws horizontal_divider between the rows.
        DividerItemDecoration itemDecorationVertical = new DividerItemDecoration(mRecycler.getContext(), DividerItemDecoration.HORIZONTAL);
        itemDecorationVertical.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.vertical_divider));
        mRecycler.addItemDecoration(itemDecorationVertical);

        DividerItemDecoration itemDecorationHorizontal = new DividerItemDecoration(mRecycler.getContext(), DividerItemDecoration.VERTICAL);
        itemDecorationHorizontal.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.horizontal_divider));
        mRecycler.addItemDecoration(itemDecorationHorizontal);

        mRecycler.setHasFixedSize(true);
        mRecycler.setAdapter(mAdapter);


    }

}

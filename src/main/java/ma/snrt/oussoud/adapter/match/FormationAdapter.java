/*
 * Lays out a match lineup as a RecyclerView list with three kinds of row chosen by position.
 * getItemViewType places the two header rows using the sizes of both lists, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder fills only player rows, mapping each position
 * back to an index in players. The substitutes list is read only for its size.
 */
package ma.snrt.oussoud.adapter.match;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.model.Formation;
import ma.snrt.oussoud.model.Match;

/**
 * Lineup list: position 0 is a header, the row after the starters (position 23 after eleven
 * pairs) a substitutes header, every other row a player from players, whose last entries are the
 * substitutes.
 */
public class FormationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids. onCreateViewHolder treats any value other than the first two as
     * SUBSTITUTION_ITEM.
     */
    public static final int HEADER_ITEM = 1;
    public static final int BODY_ITEM = 2;
    public static final int SUBSTITUTION_ITEM = 3;

    private ArrayList<Formation> players;
    private ArrayList<Formation> substitutes;
    private Context context;
    private Match mMatch;

    public FormationAdapter(Activity context, ArrayList<Formation> players, ArrayList<Formation> substitutes, Match mMatch) {
        this.players = players;
        this.substitutes = substitutes;
        this.context = context;
        this.mMatch = mMatch;
    }

    @Override
    public int getItemCount() {
        // A list with substitutes gets a second header row, so the count becomes size + 2; for 22
        // starters and 1 substitute that is 25 rows.
        if (substitutes.isEmpty()) {
            // With no substitutes only the top header is added, so 22 players give 23 rows.
            return players.size() + 1;
        } else {
            return players.size() + 2;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof FormationViewHolder) {

            int index = -1;
            // Rows before the substitutes header skip one header, later rows skip both; e.g. with
            // eleven pairs position 1 maps to players[0] and position 24 to players[22].
            if (position < players.size() - substitutes.size() + 1)
                index = position - 1;
            else
                index = position - 2;

            // Header rows never get here, because their holders fail the instanceof check above.
            Formation formation = players.get(index);
            FormationViewHolder formationViewHolder = (FormationViewHolder) holder;
            formationViewHolder.lineupPlayer.setText(formation.getName(context));
            // Adding an empty string passes text to setText. An int would instead be taken as a
            // string resource id.
            formationViewHolder.lineupShirtNumber.setText("" + formation.getShirtNumber());

        } else if (holder instanceof HeaderViewHolder) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.formation_header_item, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == BODY_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.formation_list_item, parent, false);
            return new FormationViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.formation_substitution_header, parent, false);
            return new SubstitutionViewHolder(view);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Stops any animation left on a row as it scrolls off, so a recycled view does not come
        // back mid-animation.
        clearAnimation(holder);
    }

    public void clearAnimation(RecyclerView.ViewHolder holder) {
        holder.itemView.clearAnimation();
    }

    @Override
    public int getItemViewType(int position) {

        // The substitutes header uses the same boundary as onBindViewHolder. With 23 players of
        // whom 1 is a substitute, it is position 23. With no substitutes the boundary is
        // players.size() + 1, one past the last row, so no such header appears.
        if (position == 0) {
            return HEADER_ITEM;
        } else if (position == players.size() - substitutes.size() + 1) {
            return SUBSTITUTION_ITEM;
        } else return BODY_ITEM;
    }

    /**
     * Holds the name and shirt number views, looked up once for each created row.
     */
    class FormationViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView lineupPlayer;
        AppCompatTextView lineupShirtNumber;

        public FormationViewHolder(View itemView) {
            super(itemView);
            lineupPlayer = itemView.findViewById(R.id.lineup_player);
            lineupShirtNumber = itemView.findViewById(R.id.lineup_number);
        }

    }

    /**
     * Header layouts carry no data, so this holder and SubstitutionViewHolder only wrap their
     * view.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

    }

    class SubstitutionViewHolder extends RecyclerView.ViewHolder {

        public SubstitutionViewHolder(View itemView) {
            super(itemView);
        }

    }

}

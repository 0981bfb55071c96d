/*
 * Shows a sectioned list of matches: each MatchSection becomes a title row and each Match under it
 * a child row, through the section adapter from the sectionedrecyclerview library. Holders are
 * recycled, so child rows are rebound from scratch each time: date style, which side shows the
 * national flag, logos, score order and result visibility are all reset per match. Tapping a row
 * opens MatchActivity with the match wrapped by Parceler. The holder classes get their views from
 * ButterKnife bindings.
 */
package ma.snrt.oussoud.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.intrusoft.sectionedrecyclerview.SectionRecyclerViewAdapter;

import java.util.List;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.model.Match;
import ma.snrt.oussoud.model.MatchSection;
import ma.snrt.oussoud.ui.activity.MatchActivity;
import ma.snrt.oussoud.utils.LocaleManager;
import ma.snrt.oussoud.utils.Utils;

import org.parceler.Parcels;

public class MatchAdapter extends SectionRecyclerViewAdapter<MatchSection, Match, MatchAdapter.MatchTitleHolder, MatchAdapter.MatchHolder> {
    /**
     * Context used for inflating rows, Glide requests, string lookups and starting MatchActivity.
     */
    Context mContext;

    public MatchAdapter(Context context, List<MatchSection> sectionGroup) {
        super(context, sectionGroup);
        mContext = context;

    }

    @Override
    public MatchTitleHolder onCreateSectionViewHolder(ViewGroup sectionViewGroup, int viewType) {
        // attachToRoot is false: the RecyclerView adds the row itself, and the parent only
        // supplies layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.match_title_item, sectionViewGroup, false);
        return new MatchTitleHolder(view);
    }

    @Override
    public MatchHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.match_list_item, childViewGroup, false);
        return new MatchHolder(view);
    }

    @Override
    public void onBindSectionViewHolder(MatchTitleHolder sectionViewHolder, int sectionPosition, MatchSection section) {
        sectionViewHolder.title.setText(section.getTitle());
    }

    /**
     * Binds every field of a child row, including ones only some matches use, since the holder may
     * still carry another match's values.
     */
    @Override
    public void onBindChildViewHolder(MatchHolder childViewHolder, int sectionPosition, int childPosition, Match mMatch) {
        // Status is compared by its enum constant name, case-insensitively; a playing match shows
        // only its time, in bold, in the primary colour, at 20sp.
        if(mMatch.getStatus().name().equalsIgnoreCase("playing"))
        {
            childViewHolder.date.setText(mMatch.getTime());
            childViewHolder.date.setTypeface(childViewHolder.date.getTypeface(), Typeface.BOLD);
            childViewHolder.date.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            childViewHolder.date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
        else
        {
            // Size and style go back to the layout's, since a recycled holder may have shown a
            // playing match.
            childViewHolder.date.setText(Utils.getDate(mMatch.getDate() + " " + mMatch.getTime()));
            childViewHolder.date.setTextColor(ContextCompat.getColor(mContext, android.R.color.black));
            childViewHolder.date.setTypeface(Typeface.create(childViewHolder.date.getTypeface(), Typeface.NORMAL));
            childViewHolder.date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
        // City and country are joined with one space; a null in either prints as the text "null".
        childViewHolder.city.setText(mMatch.getCity() + " " + mMatch.getCountry());
        childViewHolder.pitch.setText(mMatch.getPitch());

        // isLocal decides the layout: true puts the flag and R.string.morocco on side A and the
        // opponent on side B; false mirrors this.
        if (mMatch.isLocal(mMatch.getLocal()) ) {
            // Clearing cancels any Glide load still pending for this recycled view, which could
            // otherwise replace the flag when it finishes.
            Glide.with(mContext).clear(childViewHolder.teamALogo);
            childViewHolder.teamALogo.setImageResource(R.drawable.flag_ma);
            childViewHolder.teamAName.setText(mContext.getString(R.string.morocco));
            childViewHolder.teamBName.setText(mMatch.getOpponent());
            // The logo is loaded only when present; otherwise the placeholder shows, whatever the
            // recycled view last held.
            if(mMatch.getLogo()!=null && !mMatch.getLogo().isEmpty())
            {
                // The logo URL is Utils.getImageUrl() followed by the logo value as given.
                Glide.with(mContext)
                        .load(Utils.getImageUrl()+mMatch.getLogo())
                        .into(childViewHolder.teamBLogo);
            }
            else
            {
                Glide.with(mContext).clear(childViewHolder.teamBLogo);
                childViewHolder.teamBLogo.setImageResource(R.drawable.placeholder);
            }

            // Fixtures hide the result; any other status shows it, so a recycled row that had it
            // hidden is made visible again.
            if(mMatch.getStatus().name().equalsIgnoreCase("fixture"))
            {
                childViewHolder.result.setVisibility(View.GONE);
            }
            else
            {
                childViewHolder.result.setVisibility(View.VISIBLE);
                // Score order depends on language and side: for a local match, "fr" shows scoreA
                // first, so scores 2 and 1 read "2 - 1", while any other language reads "1 - 2".
                if (LocaleManager.getLanguage(mContext).equalsIgnoreCase("fr")) {
                    childViewHolder.result.setText(mMatch.getScoreA() + " - " + mMatch.getScoreB());
                } else {
                    childViewHolder.result.setText(mMatch.getScoreB() + " - " + mMatch.getScoreA());
                }
            }
        }
        else {
            // Mirror of the local branch: the flag goes on side B, and the opponent and its logo
            // go on side A.
            Glide.with(mContext).clear(childViewHolder.teamBLogo);
            childViewHolder.teamBLogo.setImageResource(R.drawable.flag_ma);
            childViewHolder.teamAName.setText(mMatch.getOpponent());
            childViewHolder.teamBName.setText(mContext.getString(R.string.morocco));
            if(mMatch.getLogo()!=null && !mMatch.getLogo().isEmpty())
            {
                Glide.with(mContext)
                        .load(Utils.getImageUrl()+mMatch.getLogo())
                        .into(childViewHolder.teamALogo);
            }
            else
            {
                Glide.with(mContext).clear(childViewHolder.teamALogo);
                childViewHolder.teamALogo.setImageResource(R.drawable.placeholder);
            }
            if(mMatch.getStatus().name().equalsIgnoreCase("fixture"))
            {
                childViewHolder.result.setVisibility(View.GONE);
            }
            else {
                childViewHolder.result.setVisibility(View.VISIBLE);
                // Reversed from the local branch: here "fr" puts scoreB first, so scores 2 and 1
                // read "1 - 2", and other languages read "2 - 1".
                if (LocaleManager.getLanguage(mContext).equalsIgnoreCase("fr")) {
                    childViewHolder.result.setText(mMatch.getScoreB() + " - " + mMatch.getScoreA());
                }
                else
                {
                    childViewHolder.result.setText(mMatch.getScoreA() + " - " + mMatch.getScoreB());
                }

            }
        }
        // A new listener is set on each bind, replacing the one from the row's previous match, so
        // a click opens the match now shown.
        childViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The match travels under the key "MATCH_DETAIL" as a Parceler wrapper, so reading
                // it back needs Parcels.unwrap.
                mContext.startActivity(new Intent(mContext, MatchActivity.class)
                        .putExtra("MATCH_DETAIL", Parcels.wrap(mMatch)));
            }
        });

    }

    /**
     * Title row holder; ButterKnife fills title in the constructor, so it is ready once
     * constructed.
     */
    public static class MatchTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.match_title)
        AppCompatTextView title;

        public MatchTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Child row holder; all eight views are bound in the constructor and stay bound for the
     * holder's life.
     */
    public static class MatchHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.teamA_name)
        AppCompatTextView teamAName;
        @BindView(R.id.teamB_name)
        AppCompatTextView teamBName;
        @BindView(R.id.match_pitch)
        AppCompatTextView pitch;
        @BindView(R.id.teamA_logo)
        ImageView teamALogo;
        @BindView(R.id.teamB_logo)
        ImageView teamBLogo;
        @BindView(R.id.match_date)
        AppCompatTextView date;
        @BindView(R.id.match_city)
        AppCompatTextView city;
        @BindView(R.id.match_result)
        AppCompatTextView result;

        public MatchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the same views as MatchHolder, without the result text.
     */
    public static class MatchHeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.teamA_name)
        AppCompatTextView teamAName;
        @BindView(R.id.teamB_name)
        AppCompatTextView teamBName;
        @BindView(R.id.match_pitch)
        AppCompatTextView pitch;
        @BindView(R.id.teamA_logo)
        ImageView teamALogo;
        @BindView(R.id.teamB_logo)
        ImageView teamBLogo;
        @BindView(R.id.match_date)
        AppCompatTextView date;
        @BindView(R.id.match_city)
        AppCompatTextView city;

        public MatchHeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

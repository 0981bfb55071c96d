/*
 * Builds the home screen as a RecyclerView whose first four rows are fixed: a featured-news
 * slider, a match carousel, a squad shortcut, and a large header for the first news item; the
 * remaining news follow as plain rows. getItemViewType maps each position to a type constant,
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder fills the row. The
 * two carousel rows get a fresh PagerAdapter on every bind that reads the shared match and
 * featured lists directly. Clicks open detail, video, live or web activities, or add a squad
 * fragment and post an EventBus event.
 */
package ma.snrt.oussoud.adapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.marlonlom.utilities.timeago.TimeAgo;
import com.github.ybq.parallaxviewpager.ParallaxViewPager;
import com.rd.PageIndicatorView;

import java.util.ArrayList;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.model.Match;
import ma.snrt.oussoud.model.News;
import ma.snrt.oussoud.model.Player;
import ma.snrt.oussoud.ui.MainActivity;
import ma.snrt.oussoud.ui.activity.LiveActivity;
import ma.snrt.oussoud.ui.activity.MatchActivity;
import ma.snrt.oussoud.ui.activity.NewsActivity;
import ma.snrt.oussoud.ui.activity.VideoActivity;
import ma.snrt.oussoud.ui.activity.WebActivity;
import ma.snrt.oussoud.ui.fragment.squad.SquadFragment;
import ma.snrt.oussoud.utils.LocaleManager;
import ma.snrt.oussoud.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

/**
 * Row layout for n news items: position 0 slider, 1 matches, 2 squad, 3 header showing news 0,
 * then positions 4 to n+2 showing news 1 to n-1, giving n+3 rows.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type constants returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder, so the two switches must stay in step.
     */
    public static final int HOLDER_ITEM_TYPE = 0;
    public static final int HOLDER_MATCH_TYPE = 1;
    public static final int HOLDER_SLIDER_TYPE = 2;
    public static final int HOLDER_HEADER_TYPE = 3;
    public static final int HOLDER_PLAYER_TYPE = 4;

    /**
     * These lists are the caller's own objects, assigned without copying, and every page adapter
     * reads them at the moment it builds a page.
     */
    private ArrayList<Match> mMatches;
    private ArrayList<News> mNews;
    private ArrayList<News> mFeaturedNews;
    /**
     * Used to load images, start activities, read strings, colours and locale, and reach the
     * support fragment manager for the squad row.
     */
    FragmentActivity context;
    private int lastPosition = -1;

    public HomeAdapter(FragmentActivity context, ArrayList<News> featured_news, ArrayList<News> news, ArrayList<Match> matches, Player player_init) {
        this.mNews = news;
        this.context = context;
        this.mMatches = matches;
        this.mFeaturedNews = featured_news;
    }

    /**
     * Each type inflates its own layout into parent without attaching it, as RecyclerView
     * requires, and any value outside the five constants returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case HOLDER_ITEM_TYPE:
                View holder_item = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_item, parent, false);
                return new HomeViewHolder(holder_item);
            case HOLDER_MATCH_TYPE:
                View holder_match = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_match_item, parent, false);
                return new MatchViewHolder(holder_match);
            case HOLDER_SLIDER_TYPE:
                View holder_slider = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_pager_item, parent, false);
                return new SliderViewHolder(holder_slider);
            case HOLDER_HEADER_TYPE:
                View holder_header = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_header_list_item, parent, false);
                return new HeaderViewHolder(holder_header);
            case HOLDER_PLAYER_TYPE:
                View holder_player = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_team_item, parent, false);
                return new PlayerViewHolder(holder_player);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder's type, not on position, so a row's content depends on the
        // mapping in getItemViewType.
        switch (holder.getItemViewType()) {
            case HOLDER_HEADER_TYPE:
                // The header always shows the first news item. With an empty mNews list there are
                // only three rows, so this case is never reached.
                final News news = mNews.get(0);
                HeaderViewHolder headerViewHolder = ((HeaderViewHolder) holder);
                headerViewHolder.title.setText(news.getTitle());
                headerViewHolder.category.setText(news.getCategory());
                // Shows the publish date as relative text; Utils.getTimemilis turns the stored
                // date into milliseconds for TimeAgo.
                headerViewHolder.date.setText(TimeAgo.using(Utils.getTimemilis(news.getPublishDate()), Utils.getTimeAgo()));
                // A type of "Vod" in any letter case marks a video item and shows the play icon
                // over the image.
                if (news.getType().equalsIgnoreCase("Vod")) {
                    headerViewHolder.play.setVisibility(View.VISIBLE);
                } else {
                    headerViewHolder.play.setVisibility(View.GONE);
                }
                if (news.getImage() != null) {
                    // The stored image path is appended to Utils.getImageUrl(), and the
                    // placeholder is shown while loading and when the load fails.
                    Glide.with(context).load(Utils.getImageUrl() + news.getImage()).apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)).into(headerViewHolder.image);
                }
                headerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the whole news list plus index 0, so NewsActivity opens on this
                        // item and can still reach the others.
                        context.startActivity(new Intent(context, NewsActivity.class).putExtra("news", Parcels.wrap(mNews)).putExtra("index", 0));
                    }
                });

                break;

            case HOLDER_MATCH_TYPE:
                MatchViewHolder matchViewHolder = ((MatchViewHolder) holder);
                // A new adapter is built on every bind. Its getCount and pages read mMatches at
                // call time, so the carousel reflects the list's current contents.
                PagerAdapter matchAdapter = new PagerAdapter() {

                    @Override
                    public int getCount() {
                        return mMatches.size();
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object object) {
                        // instantiateItem returns the page view itself as its key, so identity
                        // comparison is enough here.
                        return view == object;
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        // Removes the page view that instantiateItem added, keeping the container
                        // in step with the pages the pager retains.
                        container.removeView((View) object);
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, final int position) {

                        final Match match = mMatches.get(position);
                        // Inflated with no parent; the page is added with full-size layout params
                        // further down.
                        View view = View.inflate(container.getContext(), R.layout.match_pager_item, null);

                        ImageView teamA = view.findViewById(R.id.teamA_logo);
                        ImageView teamB = view.findViewById(R.id.teamB_logo);
                        AppCompatTextView teamA_name = view.findViewById(R.id.teamA_name);
                        AppCompatTextView teamB_name = view.findViewById(R.id.teamB_name);
                        AppCompatTextView location = view.findViewById(R.id.match_pitch);
                        AppCompatTextView date = view.findViewById(R.id.match_date);
                        AppCompatTextView city = view.findViewById(R.id.match_city);
                        AppCompatTextView result = view.findViewById(R.id.match_result);
                        ImageView statut = view.findViewById(R.id.match_live);

                        city.setText(match.getCity() + " " + match.getCountry());
                        location.setText(match.getPitch());

                        // Status is an enum compared by name. A playing match shows the live badge
                        // and its kick-off time highlighted, and tapping the badge opens the
                        // stream.
                        if (match.getStatus().name().equalsIgnoreCase("playing")) {

                            statut.setVisibility(View.VISIBLE);
                            date.setText(match.getTime());
                            statut.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // A URL containing "m3u8", an HLS playlist, plays in
                                    // LiveActivity. Any other URL opens in WebActivity titled with
                                    // the live string.
                                    if (match.getUrl().contains("m3u8")) {
                                        context.startActivity(new Intent(context, LiveActivity.class).putExtra("path", match.getUrl()));
                                    } else {
                                        context.startActivity(new Intent(context, WebActivity.class).putExtra("web", context.getString(R.string.live)).putExtra("path", match.getUrl()));
                                    }

                                }
                            });

                            // Live time is emphasised in the primary colour, bold and 20sp.
                            date.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                            date.setTypeface(date.getTypeface(), Typeface.BOLD);
                            date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        } else {
                            statut.setVisibility(View.GONE);
                            // Non-live matches show the date and time joined with a space and
                            // formatted by Utils.getDate, in white with a normal typeface.
                            date.setText(Utils.getDate(match.getDate() + " " + match.getTime()));
                            date.setTextColor(ContextCompat.getColor(context, android.R.color.white));
                            date.setTypeface(date.getTypeface(), Typeface.NORMAL);

                        }


                        //Home team
                        if (match.isLocal(match.getLocal())) {
                            teamA.setImageResource(R.drawable.flag_ma);
                            teamA_name.setText(context.getString(R.string.morocco));
                            teamB_name.setText(match.getOpponent());

                            if (match.getLogo() != null && !match.getLogo().isEmpty()) {
                                Glide.with(context).load(Utils.getImageUrl() + match.getLogo()).apply(new RequestOptions()
                                        .placeholder(R.drawable.placeholder)
                                        .error(R.drawable.placeholder)).into(teamB);

                            }

                            // Any status except "fixture" shows a score, so both live and other
                            // non-fixture matches display one.
                            if (!match.getStatus().name().equalsIgnoreCase("fixture")) {
                                result.setVisibility(View.VISIBLE);

                                // Score order depends on the app language: with scoreA 2 and
                                // scoreB 1, French shows "2 - 1" and other languages show "1 - 2".
                                if (LocaleManager.getLanguage(context).equalsIgnoreCase("fr")) {
                                    result.setText(match.getScoreA() + " - " + match.getScoreB());
                                } else {
                                    result.setText(match.getScoreB() + " - " + match.getScoreA());
                                }

                            } else {
                                result.setVisibility(View.GONE);
                            }

                        } else {

                            // Mirror of the home case: the flag and Morocco's name move to slot B
                            // and the opponent takes slot A.
                            teamB.setImageResource(R.drawable.flag_ma);
                            teamA_name.setText(match.getOpponent());
                            teamB_name.setText(context.getString(R.string.morocco));

                            if (match.getLogo() != null && !match.getLogo().isEmpty()) {
                                Glide.with(context).load(Utils.getImageUrl() + match.getLogo()).apply(new RequestOptions()
                                        .placeholder(R.drawable.placeholder)
                                        .error(R.drawable.placeholder)).into(teamA);

                            }

                            if (!match.getStatus().name().equalsIgnoreCase("fixture")) {
                                result.setVisibility(View.VISIBLE);

                                // Reversed relative to the home case: with scoreA 2 and scoreB 1,
                                // French shows "1 - 2" here and other languages show "2 - 1".
                                if (LocaleManager.getLanguage(context).equalsIgnoreCase("fr")) {
                                    result.setText(match.getScoreB() + " - " + match.getScoreA());
                                } else {
                                    result.setText(match.getScoreA() + " - " + match.getScoreB());
                                }


                            } else {
                                result.setVisibility(View.GONE);
                            }


                        }

                        // The page must be in the container before it is returned, since
                        // destroyItem later removes the same view.
                        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping anywhere on the page opens the match detail with the
                                // match parceled under "MATCH_DETAIL".
                                context.startActivity(new Intent(context, MatchActivity.class).putExtra("MATCH_DETAIL", Parcels.wrap(match)));
                            }
                        });

                        return view;
                    }

                };

                // The indicator is attached after the adapter is set so it can read the page count
                // from the pager.
                matchViewHolder.pager.setAdapter(matchAdapter);
                matchViewHolder.indicator.setViewPager(matchViewHolder.pager);

                break;


            case HOLDER_PLAYER_TYPE:
                PlayerViewHolder playerViewHolder = ((PlayerViewHolder) holder);
                // The button and the whole row do the same thing: add SquadFragment for "equipeA"
                // on top of R.id.container, push it on the back stack under the root tag, then
                // post Boolean true on the default EventBus.
                playerViewHolder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.getSupportFragmentManager().beginTransaction()
                                .add(R.id.container, SquadFragment.newInstance("equipeA"))
                                .addToBackStack(MainActivity.BACK_STACK_ROOT_TAG).commit();
                        EventBus.getDefault().post(true);
                    }
                });

                playerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.getSupportFragmentManager().beginTransaction()
                                .add(R.id.container, SquadFragment.newInstance("equipeA"))
                                .addToBackStack(MainActivity.BACK_STACK_ROOT_TAG).commit();
                        EventBus.getDefault().post(true);
                    }
                });
                break;

            case HOLDER_SLIDER_TYPE:
                SliderViewHolder sliderHolder = ((SliderViewHolder) holder);
                // Same page life cycle as the match carousel, but each page is built from
                // mFeaturedNews at its position.
                final PagerAdapter adapter = new PagerAdapter() {

                    @Override
                    public int getCount() {
                        return mFeaturedNews.size();
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object object) {
                        return view == object;
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        container.removeView((View) object);
                    }

                    @Override
                    public Object instantiateItem(final ViewGroup container, final int position) {

                        final News news = mFeaturedNews.get(position);
                        // Inflated without a parent; the view is added with MATCH_PARENT size
                        // before it is returned.
                        View view = View.inflate(container.getContext(), R.layout.slider_item, null);

                        ImageView image = view.findViewById(R.id.news_image);
                        AppCompatTextView title = view.findViewById(R.id.news_title);
                        AppCompatTextView cat = view.findViewById(R.id.news_category);
                        AppCompatTextView date = view.findViewById(R.id.news_date);
                        AppCompatImageView play = view.findViewById(R.id.ic_play);


                        title.setText(news.getTitle());
                        cat.setText(news.getCategory());
                        date.setText(TimeAgo.using(Utils.getTimemilis(news.getPublishDate()), Utils.getTimeAgo()));

                        // Putting the constant first means a null type counts as not a video
                        // instead of throwing.
                        if ("Vod".equalsIgnoreCase(news.getType())) {
                            play.setVisibility(View.VISIBLE);
                        } else {
                            play.setVisibility(View.GONE);
                        }

                        if (news.getImage() != null) {
                            // Uses the container's context for Glide, and leaves the image view
                            // untouched when the item has no image path.
                            Glide.with(container.getContext()).load(Utils.getImageUrl() + news.getImage()).apply(new RequestOptions()
                                    .placeholder(R.drawable.placeholder)
                                    .error(R.drawable.placeholder)).into(image);
                        }

                        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Video items open VideoActivity with only that item; other items
                                // open NewsActivity with the full featured list and this position
                                // as the start index.
                                if ("Vod".equalsIgnoreCase(news.getType())) {
                                    context.startActivity(new Intent(context, VideoActivity.class).putExtra("video", Parcels.wrap(mFeaturedNews.get(position))));
                                } else {

                                    context.startActivity(new Intent(context, NewsActivity.class).putExtra("news", Parcels.wrap(mFeaturedNews)).putExtra("index", position));
                                }

                            }
                        });

                        return view;
                    }

                };


                sliderHolder.pager.setAdapter(adapter);
                sliderHolder.indicator.setViewPager(sliderHolder.pager);

                // The pager turns to the next page every 6000 ms, that is six seconds.
                sliderHolder.pager.setInterval(6000);

                // For Arabic the slider scrolls in the opposite direction and starts on the last
                // page, so it runs through the same pages from the other end.
                if (LocaleManager.getLanguage(context).equalsIgnoreCase("ar")) {
                    sliderHolder.pager.setDirection(AutoScrollViewPager.LEFT);
                    sliderHolder.pager.setCurrentItem(adapter.getCount() - 1);
                }


                // Auto-scrolling restarts on every bind of the slider row.
                sliderHolder.pager.startAutoScroll(); // start autoScroll
                break;

            case HOLDER_ITEM_TYPE:
                // Subtracts the three rows before the header: position 4 gives index 1 and the
                // last position n+2 gives n-1, because the header already showed index 0.
                final int mPosition = position - 3;
                final News itemNews = mNews.get(mPosition);
                HomeViewHolder newsHolder = ((HomeViewHolder) holder);
                newsHolder.title.setText(itemNews.getTitle());
                newsHolder.category.setText(itemNews.getCategory());
                newsHolder.date.setText(TimeAgo.using(Utils.getTimemilis(itemNews.getPublishDate()), Utils.getTimeAgo()));

                if (itemNews.getType().equalsIgnoreCase("Vod")) {
                    newsHolder.play.setVisibility(View.VISIBLE);
                } else {
                    newsHolder.play.setVisibility(View.GONE);
                }

                if (itemNews.getImage() != null) {
                    Glide.with(context).load(Utils.getImageUrl() + itemNews.getImage()).apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)).into(newsHolder.image);
                }

                newsHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mPosition is final and captured, so the click opens the item this row
                        // was bound to.
                        context.startActivity(new Intent(context, NewsActivity.class).putExtra("news", Parcels.wrap(mNews)).putExtra("index", mPosition));
                    }
                });

                break;

            default:
                //Do nothing
        }

    }

    /**
     * Checks run from slider to squad, and any position past 3 falls through to a plain news row,
     * e.g. position 7 gives HOLDER_ITEM_TYPE.
     */
    @Override
    public int getItemViewType(int position) {
        if (isSliderPosition(position)) {
            return HOLDER_SLIDER_TYPE;
        }
        if (isMatchPosition(position)) {
            return HOLDER_MATCH_TYPE;
        }
        if (isHeaderPosition(position)) {
            return HOLDER_HEADER_TYPE;
        }
        if (isSquadPosition(position)) {
            return HOLDER_PLAYER_TYPE;
        }
        return HOLDER_ITEM_TYPE;
    }


    @Override
    public int getItemCount() {
        // Three extra rows for slider, matches and squad. The header is not counted separately
        // because it shows mNews entry 0; with 5 news items there are 8 rows.
        return mNews.size() + 3;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Stops any animation still running on the row so it does not carry over when the view is
        // reused.
        clearAnimation(holder);
    }

    public void clearAnimation(RecyclerView.ViewHolder holder) {
        holder.itemView.clearAnimation();
    }

    /**
     * The four fixed positions below define the row layout; changing one means changing
     * getItemCount and the position - 3 offset as well.
     */
    public boolean isSliderPosition(int position) {
        return position == 0;
    }

    public boolean isMatchPosition(int position) {
        return position == 1;
    }

    public boolean isSquadPosition(int position) {
        return position == 2;
    }

    public boolean isHeaderPosition(int position) {
        return position == 3;
    }


    /**
     * Holder for the featured slider; ButterKnife.bind fills the two annotated fields from the row
     * view.
     */
    class SliderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pageIndicatorView)
        PageIndicatorView indicator;
        @BindView(R.id.viewpager)
        AutoScrollViewPager pager;

        public SliderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the squad shortcut row, whose only bound view is the team button.
     */
    class PlayerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.team_btn)
        AppCompatButton button;

        public PlayerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder for the match carousel row, with a parallax pager and its page indicator.
     */
    class MatchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.match_pageIndicatorView)
        PageIndicatorView indicator;
        @BindView(R.id.match_viewpager)
        ParallaxViewPager pager;

        public MatchViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a plain news row. It binds the same five view ids as HeaderViewHolder but is
     * inflated from news_list_item.
     */
    class HomeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.news_image)
        ImageView image;
        @BindView(R.id.news_title)
        AppCompatTextView title;
        @BindView(R.id.news_date)
        AppCompatTextView date;
        @BindView(R.id.news_category)
        AppCompatTextView category;
        @BindView(R.id.ic_play)
        AppCompatImageView play;


        public HomeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the large first-news header, inflated from home_header_list_item, with the same
     * field set as HomeViewHolder.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.news_image)
        ImageView image;
        @BindView(R.id.news_title)
        AppCompatTextView title;
        @BindView(R.id.news_date)
        AppCompatTextView date;
        @BindView(R.id.news_category)
        AppCompatTextView category;
        @BindView(R.id.ic_play)
        AppCompatImageView play;


        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

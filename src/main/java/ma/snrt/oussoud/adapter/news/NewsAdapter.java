/*
 * Fills a RecyclerView with News items, showing the first item as a large header row and the rest
 * as list rows. getItemViewType picks the row kind from the position, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder writes title, relative date, image, category and play
 * icon into the holder's bound views. A tap opens either a video screen for that one item or the
 * news screen with the whole list and the tapped index, then shows an interstitial ad that the
 * constructor began loading. The isVideo flag chosen at construction decides both the icon and the
 * target screen.
 */
package ma.snrt.oussoud.adapter.news;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.marlonlom.utilities.timeago.TimeAgo;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.ArrayList;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.model.News;
import ma.snrt.oussoud.ui.activity.NewsActivity;
import ma.snrt.oussoud.ui.activity.VideoActivity;
import ma.snrt.oussoud.utils.Utils;

import org.parceler.Parcels;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; getItemViewType returns the header code only for position 0.
     */
    private static final int HOLDER_HEADER_TYPE = 0;
    private static final int HOLDER_ITEM_TYPE = 1;

    /**
     * Indexed directly by adapter position, so the header shows element 0 and list row n shows
     * element n.
     */
    private ArrayList<News> mNews;
    private Context mContext;
    /**
     * One interstitial per adapter, shared by the click handlers of every row.
     */
    PublisherInterstitialAd mPublisherInterstitialAd;
    /**
     * Fixed at construction: true shows the play icon and sends taps to VideoActivity, false hides
     * it and sends taps to NewsActivity.
     */
    private boolean isVideo = false;


    public NewsAdapter(Context context, ArrayList<News> news, boolean isVideo) {
        mNews = news;

        mContext = context;
        this.isVideo = isVideo;
        mPublisherInterstitialAd = new PublisherInterstitialAd(mContext);
        mPublisherInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // Loading starts here so the ad may be ready by the first tap; the click handlers show it
        // only once isLoaded reports true.
        mPublisherInterstitialAd.loadAd(new PublisherAdRequest.Builder().build());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HOLDER_HEADER_TYPE: {
                // Inflated against the list, so the item's root element keeps its layout params.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_item, parent, false);
                return new HeaderHolder(view);
            }

            case HOLDER_ITEM_TYPE: {
                // Inflated against the list but not attached, like the header row.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_item, parent, false);
                return new NewsHolder(view);
            }
        }
        // Not reached for the types getItemViewType yields, which are only the two codes above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Switches on the holder's type rather than on the position, so the cast below matches the
        // layout inflated for it.
        switch (holder.getItemViewType()) {
            case HOLDER_HEADER_TYPE: {
                HeaderHolder headerHolder = (HeaderHolder) holder;
                // The header always reads element 0, the same element its position points at.
                final News mPostHeader = mNews.get(0);
                headerHolder.title.setText(mPostHeader.getTitle());
                // The publish date is converted to milliseconds by Utils.getTimemilis and rendered
                // relative to now by TimeAgo, using the messages from Utils.getTimeAgo.
                headerHolder.date.setText(TimeAgo.using(Utils.getTimemilis(mPostHeader.getPublishDate()), Utils.getTimeAgo()));

                // The image field holds a path that is appended to the base from
                // Utils.getImageUrl; with a null or empty path no load is started.
                if (mPostHeader.getImage() != null && !mPostHeader.getImage().isEmpty()) {

                    Glide.with(mContext)
                            .load(Utils.getImageUrl() + mPostHeader.getImage())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.placeholder)
                                    .error(R.drawable.placeholder))
                            .into(headerHolder.mImage);

                }
                headerHolder.category.setText(mPostHeader.getCategory());

                if (isVideo) {
                    headerHolder.playImage.setVisibility(View.VISIBLE);
                } else {
                    headerHolder.playImage.setVisibility(View.GONE);
                }

                headerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isVideo) {
                            // Only this item is passed, wrapped with Parceler under the "video"
                            // extra.
                            mContext.startActivity(new Intent(mContext, VideoActivity.class).putExtra("video", Parcels.wrap(mPostHeader)));
                        } else {
                            // Sends the whole list and the index so NewsActivity can start at the
                            // tapped item; for the header the index is 0.
                            mContext.startActivity(new Intent(mContext, NewsActivity.class).putExtra("news", Parcels.wrap(mNews)).putExtra("index", position));
                        }
                        // The ad is shown after the new screen is requested, and only if its load
                        // has finished.
                        if (mPublisherInterstitialAd.isLoaded()) {
                            mPublisherInterstitialAd.show();
                        }
                    }
                });

                break;
            }

            case HOLDER_ITEM_TYPE: {
                NewsHolder newsHolder = (NewsHolder) holder;
                // Row n binds element n; position 0 never reaches this case because it is the
                // header.
                final News mPost = mNews.get(position);
                newsHolder.title.setText(mPost.getTitle());
                newsHolder.date.setText(TimeAgo.using(Utils.getTimemilis(mPost.getPublishDate()), Utils.getTimeAgo()));

                if (mPost.getImage() != null && !mPost.getImage().isEmpty()) {
                    Glide.with(mContext)
                            .load(Utils.getImageUrl() + mPost.getImage())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.placeholder)
                                    .error(R.drawable.placeholder))
                            .into(newsHolder.mImage);
                } else {
                    // Cancels any load still aimed at this recycled view, so an image from an
                    // earlier row cannot arrive after the placeholder is set.
                    Glide.with(mContext).clear(newsHolder.mImage);
                    newsHolder.mImage.setImageResource(R.drawable.placeholder);
                }
                newsHolder.category.setText(mPost.getCategory());

                if (isVideo) {
                    newsHolder.playImage.setVisibility(View.VISIBLE);
                } else {
                    newsHolder.playImage.setVisibility(View.GONE);
                }

                newsHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isVideo) {
                            mContext.startActivity(new Intent(mContext, VideoActivity.class).putExtra("video", Parcels.wrap(mPost)));
                        } else {
                            // Same routing as the header; the position captured at bind time
                            // becomes the starting index in NewsActivity.
                            mContext.startActivity(new Intent(mContext, NewsActivity.class).putExtra("news", Parcels.wrap(mNews)).putExtra("index", position));
                        }
                        if (mPublisherInterstitialAd.isLoaded()) {
                            mPublisherInterstitialAd.show();
                        }
                    }
                });
                break;
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return mNews != null ? mNews.size() : 0;
    }

    /**
     * Fields are package-private so the generated NewsAdapter$NewsHolder_ViewBinding can assign
     * them.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.news_image)
        ImageView mImage;
        @BindView(R.id.news_title)
        AppCompatTextView title;
        @BindView(R.id.news_date)
        AppCompatTextView date;
        @BindView(R.id.news_category)
        AppCompatTextView category;

        @BindView(R.id.ic_play)
        AppCompatImageView playImage;

        public NewsHolder(View view) {
            super(view);
            // Creates that binding, which fills every field or throws if the layout lacks one of
            // the ids.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same fields and ids as NewsHolder, bound from the slider_item layout through
     * NewsAdapter$HeaderHolder_ViewBinding.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.news_image)
        ImageView mImage;
        @BindView(R.id.news_title)
        AppCompatTextView title;
        @BindView(R.id.news_date)
        AppCompatTextView date;
        @BindView(R.id.news_category)
        AppCompatTextView category;

        @BindView(R.id.ic_play)
        AppCompatImageView playImage;

        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is a header; for example, a list of 5 items gives one header and 4
        // list rows.
        if (position == 0) {
            return HOLDER_HEADER_TYPE;
        } else {
            return HOLDER_ITEM_TYPE;
        }
    }
}

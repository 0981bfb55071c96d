/*
 * Shows a list of News items as rows with a title, a relative publish time and an image, and opens
 * a detail screen when a row is tapped. The adapter keeps the list and a Context. The constructor
 * creates one interstitial ad and starts loading it, and a tap shows it only once it has loaded.
 * Every position uses the same view type and NewsHolder, whose views ButterKnife binds when the
 * holder is created.
 */
package ma.snrt.oussoud.adapter;

import android.content.Context;
import android.content.Intent;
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

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The only view type, returned for every position.
     */
    private static final int HOLDER_ITEM_TYPE = 1;

    private ArrayList<News> mNews;
    private Context mContext;

    /**
     * All rows share this one ad. Nothing in this adapter loads it again after it has been shown,
     * so later taps just open the screen.
     */
    PublisherInterstitialAd mPublisherInterstitialAd;

    public SearchAdapter(Context context, ArrayList<News> news) {
        this.mNews = news;
        this.mContext = context;

        //Initialize the Interstitial Ad
        mPublisherInterstitialAd = new PublisherInterstitialAd(mContext);
        mPublisherInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        mPublisherInterstitialAd.loadAd(new PublisherAdRequest.Builder().build());

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // Inflated against the list, so the row root keeps its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_item, parent, false);
        return new NewsHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only ever returns a NewsHolder.
        final NewsHolder newsHolder = (NewsHolder) holder;
        final News mPost = mNews.get(position);
        newsHolder.title.setText(mPost.getTitle());
        // TimeAgo.using takes the publish time converted to milliseconds and renders it relative
        // to the current time.
        newsHolder.date.setText(TimeAgo.using(Utils.getTimemilis(mPost.getPublishDate()), Utils.getTimeAgo()));

        // With no image the placeholder shows, whatever the holder's previous binding loaded.
        if (mPost.getImage() != null && !mPost.getImage().isEmpty()) {
            // The stored image value is appended to Utils.getImageUrl() to form the URL. The
            // placeholder also fills the view while loading and on error.
            Glide.with(mContext)
                    .load(Utils.getImageUrl() + mPost.getImage())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder))
                    .into(newsHolder.mImage);
        } else {
            // Clearing first cancels any request still pending for this recycled view, which could
            // otherwise finish after the placeholder is set.
            Glide.with(mContext).clear(newsHolder.mImage);
            newsHolder.mImage.setImageResource(R.drawable.placeholder);
        }

        // Each bind sets a new listener, replacing the one from the holder's previous row. It
        // captures this row's post and position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A post with a video URL opens the video screen with only that post. Any other
                // post opens the news screen with the whole list plus the tapped index.
                if (mPost.getVideoUrl() != null && !mPost.getVideoUrl().isEmpty()) {
                    mContext
                            .startActivity(new Intent(mContext, VideoActivity.class)
                                    .putExtra("video", Parcels.wrap(mPost)));
                } else {
                    mContext
                            .startActivity(new Intent(mContext, NewsActivity.class)
                                    .putExtra("news", Parcels.wrap(mNews))
                                    .putExtra("index", position));
                }

                // The ad is shown only if already loaded, so a tap never waits for it.
                if(mPublisherInterstitialAd.isLoaded()){
                    mPublisherInterstitialAd.show();
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mNews != null ? mNews.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        return HOLDER_ITEM_TYPE;
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.news_title)
        AppCompatTextView title;
        @BindView(R.id.news_date)
        AppCompatTextView date;
        @BindView(R.id.news_image)
        ImageView mImage;

        public NewsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



}

package ma.snrt.oussoud.adapter.player;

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

import java.util.ArrayList;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.model.News;
import ma.snrt.oussoud.ui.activity.NewsActivity;
import ma.snrt.oussoud.ui.activity.VideoActivity;
import ma.snrt.oussoud.utils.Utils;

import org.parceler.Parcels;

/**
 * Shows a list of news items. A tap opens the video screen for items whose category is "video" and
 * the news screen for any other item.
 */
public class PlayerNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<News> mNews;

    public PlayerNewsAdapter(Context context, ArrayList<News> news) {
        mNews = news;
        mContext = context;
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.news_title)
        AppCompatTextView title;
        @BindView(R.id.news_date)
        AppCompatTextView date;
        @BindView(R.id.news_image)
        ImageView mImage;


        public NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /** called when recyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent an item */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // this method inflates the layout and returns it as holder object
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.player_news_item, parent, false);
        return new NewsHolder(view);
    }

    /** called by recyclerView to display data at the specified position */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // this method is given an
        // holder object
        // to simply select from the source at "position" and use the "holder" to populate the inflated views in our layout
        final NewsHolder newsHolder = (NewsHolder) holder;

        // The position comes from RecyclerView and is always below getItemCount(), so get() cannot
        // go out of range while mNews stays unchanged.
        final News mPost = mNews.get(position);

        newsHolder.title.setText(mPost.getTitle());
        newsHolder.date.setText(mPost.getPublishDate());

        // A null or empty image name skips the load and shows the placeholder, whatever a
        // recycled holder showed last.
        if(mPost.getImage() != null && !mPost.getImage().isEmpty())
            Glide.with(mContext)
                    .load(Utils.getImageUrl() + mPost.getImage())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                    )
                    .into(newsHolder.mImage);
        else {
            Glide.with(mContext).clear(newsHolder.mImage);
            newsHolder.mImage.setImageResource(R.drawable.placeholder);
        }


        // The listener captures this item and its position at bind time. It is replaced on each
        // rebind, so it always refers to the bound item.
        newsHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // getCategory() must not be null here, or the tap throws. The category is compared
                // ignoring case, so "Video" and "VIDEO" also open the video screen.
                if(mPost.getCategory().equalsIgnoreCase("video"))
                    // start video activity
                    mContext.startActivity(new Intent(mContext, VideoActivity.class)
                            .putExtra("video", Parcels.wrap (mPost)));
                else  // start news activity
                    mContext.startActivity(new Intent(mContext, NewsActivity.class)
                            .putExtra("news", Parcels.wrap (mNews))
                            .putExtra("index", position));

            }
        });

    }



    /**
     * A null list counts as empty, so the RecyclerView shows nothing instead of crashing.
     */
    @Override
    public int getItemCount() {
        // Provide access to the collection's size/
        return (mNews != null) ? mNews.size() : 0;
    }

}

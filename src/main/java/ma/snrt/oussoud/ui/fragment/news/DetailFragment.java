/*
 * Shows one news item passed in as a wrapped parcel. newInstance stores the item in the arguments,
 * onCreate unwraps it into mNews, and once the layout is inflated its fields fill the views. The
 * date is shown as time ago, and the image loads from the image base address plus the item's path,
 * with a placeholder while loading or on error.
 */
package ma.snrt.oussoud.ui.fragment.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.marlonlom.utilities.timeago.TimeAgo;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.model.News;
import ma.snrt.oussoud.ui.fragment.BaseFragment;
import ma.snrt.oussoud.utils.Utils;

import org.parceler.Parcels;

/**
 * One article of the news pager: image, title, category, date and text.
 */
public class DetailFragment extends BaseFragment {

    @BindView(R.id.news_image)
    ImageView mImage;
    @BindView(R.id.news_title)
    AppCompatTextView mTitle;
    @BindView(R.id.news_category)
    AppCompatTextView mCategory;
    @BindView(R.id.news_date)
    AppCompatTextView mDate;
    @BindView(R.id.news_content)
    AppCompatTextView mContent;

    /**
     * Set in onCreate, which runs before the view is built, so it is ready when the views are
     * filled.
     */
    private News mNews;

    public static DetailFragment newInstance(News news) {
        Bundle args = new Bundle();
        // Parcels.wrap turns the model into a Parcelable so it can be stored in the arguments
        // bundle.
        args.putParcelable("news", Parcels.wrap(news));
        DetailFragment fragment = new DetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getParcelable("news") != null) {
            mNews = Parcels.unwrap(getArguments().getParcelable("news"));
        }
    }

    @Override
    protected void onCreateViewAfterViewStubInflated(View v, Bundle savedInstanceState) {
        ButterKnife.bind(this, v);
        // With no item, every view keeps what the layout gives it.
        if (mNews != null) {
            mTitle.setText(mNews.getTitle());
            mCategory.setText(mNews.getCategory());
            // Utils.getTimemilis turns the publish date into milliseconds, and TimeAgo turns that
            // into a relative phrase using the messages Utils.getTimeAgo supplies.
            mDate.setText(TimeAgo.using(Utils.getTimemilis(mNews.getPublishDate()), Utils.getTimeAgo()));
            mContent.setText(mNews.getContent());
            // An item without an image path makes no request, so the image view keeps its layout
            // content.
            if (mNews.getImage() != null && !mNews.getImage().isEmpty()) {
                // Glide.with(this) ties the load to the fragment's lifecycle.
                Glide.with(this)
                        .load(Utils.getImageUrl() + mNews.getImage())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.placeholder)
                                .error(R.drawable.placeholder))
                        .into(mImage);
            }
        }
    }

    @Override
    protected int getViewStubLayoutResource() {
        return R.layout.fragment_detail;
    }
}

package ma.snrt.oussoud.adapter.squad;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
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
import ma.snrt.oussoud.model.Player;
import ma.snrt.oussoud.ui.activity.PlayerActivity;
import ma.snrt.oussoud.utils.Utils;

/**
 * Shows the squad list. A tap opens the player screen with the whole list and the tapped index.
 */
public class SquadAdapter extends RecyclerView.Adapter<SquadAdapter.SquadHolder> {
    private Context mContext;
    private ArrayList<Player> mPlayers;


    public SquadAdapter(Context context, ArrayList<Player> players) {
        mPlayers = players;
        mContext = context;
    }

    public static class SquadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.player_name)
        AppCompatTextView name;
        @BindView(R.id.player_position)
        AppCompatTextView position;
        @BindView(R.id.player_image)
        ImageView mImage;


        public SquadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /** called when recyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent an item */
    @Override
    public SquadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // this method inflates the layout and returns it as holder object
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.squad_list_item, parent, false);
        return new SquadHolder(view);
    }

    /** called by recyclerView to display data at the specified position */
    @Override
    public void onBindViewHolder(SquadHolder holder, final int position) {
        // this method is given an
        // holder object
        // to simply select from the source at "position" and use the "holder" to populate the inflated views in our layout
        final Player player = mPlayers.get(position);

        // The shirt number comes first, then two line breaks, then the full name, so the styled
        // ranges below depend on this layout.
        Spannable spannable = new SpannableString(player.getShirtNumber() + "\n\n"
                + player.getFirstName() + " " + player.getLastName());

        // change shirt number color
        spannable.setSpan(new ForegroundColorSpan(
                ContextCompat.getColor(mContext, R.color.colorPrimary)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // make it big
        spannable.setSpan(new RelativeSizeSpan(2f), 0, 2, 0);
        // The name is styled from index 3 onward, which matches a two-digit number. With "7",
        // index 3 is already the first letter of the name.
        spannable.setSpan(new RelativeSizeSpan(1.2f), 3, spannable.length(), 0);


        holder.name.setText(spannable);

        holder.position.setText(player.getPosition());

        // A null or empty photo skips the load and shows the placeholder, whatever a recycled
        // holder showed before.
        if(player.getPhoto() != null && !player.getPhoto().isEmpty())
            Glide.with(mContext)
                .load(Utils.getImageUrl() + player.getPhoto())
                .apply(new RequestOptions()
                    .placeholder(R.drawable.placeholder_player)
                    .error(R.drawable.placeholder_player)
                )
                .into(holder.mImage);
        else {
            Glide.with(mContext).clear(holder.mImage);
            holder.mImage.setImageResource(R.drawable.placeholder_player);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The whole ArrayList is put in the Intent, so Player must be serializable or
                // parcelable for the extra to be accepted.
                mContext.startActivity(new Intent(mContext, PlayerActivity.class)
                        .putExtra("players", mPlayers)
                        .putExtra("index", position));

            }
        });

    }



    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount() {
        // Provide access to the collection's size/
        return (mPlayers != null) ? mPlayers.size() : 0;
    }

}

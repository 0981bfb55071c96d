/*
 * Renders a match timeline as a list: a schedule row first, one row per event, and a whistle row
 * last. The view type depends only on the position, and onCreateViewHolder inflates the layout for
 * it. Only event rows are filled in onBindViewHolder, which puts each event on the left or the
 * right. The side depends on the isLocal flag given to the constructor and on whether the event's
 * team equals "maroc", ignoring case.
 */
package ma.snrt.oussoud.adapter.match;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.model.Event;

public class OverviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType. Any other value makes onCreateViewHolder throw.
     */
    private final int TYPE_ITEM = 1;
    private final int WHISTLE_ITEM = 2;
    private final int SCHEDULE_ITEM = 3;
    private ArrayList<Event> mEvents;
    private Context context;
    private boolean isLocal;

    public OverviewAdapter(Activity context, ArrayList<Event> events, boolean isLocal) {
        this.mEvents = events;
        this.context = context;
        this.isLocal = isLocal;
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing, not even the schedule and whistle rows. An empty list still
        // shows those two rows.
        if (mEvents == null) {
            return 0;
        } else {
            return mEvents.size() + 2;
        }

    }

    @Override
    public int getItemViewType(int position) {

        // The last position comes from getItemCount, so with 3 events row 0 is the schedule, rows
        // 1 to 3 are events and row 4 is the whistle.
        if (position == 0) {
            return SCHEDULE_ITEM;
        } else if (position == getItemCount() - 1) {
            return WHISTLE_ITEM;
        } else return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EventViewHolder) {
            // Subtracting one skips the schedule row: position 1 shows mEvents[0], and the last
            // event sits just above the whistle row.
            Event event = mEvents.get(position - 1);
            EventViewHolder eventViewHolder = (EventViewHolder) holder;
            // Adding an empty string passes text to setText, not an int resource id.
            eventViewHolder.overviewMinute.setText("" + event.getMinute());

            // Each branch sets the visibility of both layouts, because a recycled row may still
            // show the other side from its previous event. With isLocal true, events of the team
            // named "maroc" go on the left and all others on the right. With isLocal false the
            // sides swap.
            if (isLocal) {
                // Calling equalsIgnoreCase on the constant keeps a null team from throwing, and a
                // null team falls to the else branch.
                if ("maroc".equalsIgnoreCase(event.getTeam())) {
                    eventViewHolder.leftLayout.setVisibility(View.VISIBLE);
                    eventViewHolder.rightLayout.setVisibility(View.INVISIBLE);
                    eventViewHolder.leftImage.setImageResource(getEventDrawable(event.getType()));
                    eventViewHolder.mLeftTitle.setText(event.getName(context));
                } else {
                    eventViewHolder.leftLayout.setVisibility(View.INVISIBLE);
                    eventViewHolder.rightLayout.setVisibility(View.VISIBLE);
                    eventViewHolder.rightImage.setImageResource(getEventDrawable(event.getType()));
                    eventViewHolder.mRightTitle.setText(event.getName(context));
                }
            } else {
                if ("maroc".equalsIgnoreCase(event.getTeam())) {
                    eventViewHolder.leftLayout.setVisibility(View.INVISIBLE);
                    eventViewHolder.rightLayout.setVisibility(View.VISIBLE);
                    eventViewHolder.rightImage.setImageResource(getEventDrawable(event.getType()));
                    eventViewHolder.mRightTitle.setText(event.getName(context));
                } else {
                    eventViewHolder.leftLayout.setVisibility(View.VISIBLE);
                    eventViewHolder.rightLayout.setVisibility(View.INVISIBLE);
                    eventViewHolder.leftImage.setImageResource(getEventDrawable(event.getType()));
                    eventViewHolder.mLeftTitle.setText(event.getName(context));
                }
            }
        } else if (holder instanceof ScheduleViewHolder) {

        } else if (holder instanceof WhistleViewHolder) {

        }
    }

    /**
     * Maps an event type to its icon by exact, case-sensitive match. Any other type, or null,
     * gives 0.
     */
    private int getEventDrawable(String type) {
        int drawable = 0;
        if ("yellow_card".equals(type)) {
            drawable = R.drawable.yellow_card;
        } else if ("red_card".equals(type)) {
            drawable = R.drawable.red_card;
        } else if ("goal".equals(type)) {
            drawable = R.drawable.goal_normal;
        }
        return drawable;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SCHEDULE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.overview_schedule, parent, false);
            return new ScheduleViewHolder(view);
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.overview_list_item, parent, false);
            return new EventViewHolder(view);
        } else if (viewType == WHISTLE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.overview_whistle, parent, false);
            return new WhistleViewHolder(view);
        } else {
            // Reached only when a type outside the three constants is requested.
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Stops a running animation on a row that scrolls away, so it does not carry over into the
        // holder's next use.
        clearAnimation(holder);
    }

    public void clearAnimation(RecyclerView.ViewHolder holder) {
        holder.itemView.clearAnimation();
    }

    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Holds both side layouts of an event row. Binding shows one side and hides the other.
     */
    class EventViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView mLeftTitle;
        AppCompatTextView mRightTitle;
        AppCompatTextView overviewMinute;
        ImageView rightImage;
        ImageView leftImage;
        RelativeLayout rightLayout;
        RelativeLayout leftLayout;

        public EventViewHolder(View itemView) {
            super(itemView);
            mLeftTitle = itemView.findViewById(R.id.title_left);
            mRightTitle = itemView.findViewById(R.id.title_right);
            overviewMinute = itemView.findViewById(R.id.overview_minute);
            rightImage = itemView.findViewById(R.id.image_right);
            leftImage = itemView.findViewById(R.id.image_left);
            rightLayout = itemView.findViewById(R.id.right_layout);
            leftLayout = itemView.findViewById(R.id.left_layout);
        }

    }

    class ScheduleViewHolder extends RecyclerView.ViewHolder {

        public ScheduleViewHolder(View itemView) {
            super(itemView);
        }

    }

    class WhistleViewHolder extends RecyclerView.ViewHolder {

        public WhistleViewHolder(View itemView) {
            super(itemView);
        }

    }

}

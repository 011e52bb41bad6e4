/*
 * Shows a list of video missions in a RecyclerView. The adapter holds the caller's list, a flag
 * that marks the list unlimited, and one point value shown on every row. onCreateViewHolder
 * inflates a row and keeps the parent's context, which onBindViewHolder then uses for strings,
 * colours and drawables. RecyclerView creates a holder before it binds one, so the context is set
 * in time. The add, set and clear methods change the shared list and then call
 * notifyDataSetChanged, so every visible row is bound again.
 */
package cloud.fennolor.center.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cloud.fennolor.center.R;
import cloud.fennolor.center.model.Mission;

import java.util.List;

/**
 * Lists video missions. Every row shows the point given to the constructor (the feed's mission
 * point); a mission that is no longer valid is greyed out unless the list is unlimited.
 */
public class VideoRewardAdapter extends RecyclerView.Adapter<VideoRewardAdapter.ViewHolder> {
    private List<Mission> missions;
    private boolean unlimited;
    private int point;
    /**
     * Null until the first onCreateViewHolder call. After that, each later call replaces it with
     * the current parent's context.
     */
    private Context context;

    /**
     * Keeps the caller's list itself, so later add, set and clear calls change that same list.
     */
    public VideoRewardAdapter(List<Mission> missions, boolean unlimited, int point) {
        this.missions = missions;
        this.unlimited = unlimited;
        this.point = point;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_item)
        LinearLayout viewItem;
        @BindView(R.id.txt_video_title)
        TextView txtVideoTitle;
        @BindView(R.id.txt_point)
        TextView txtPoint;
        @BindView(R.id.img_arrow)
        ImageView imgArrow;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields through VideoRewardAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_video_reward, parent, false);
        this.context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Mission mission = missions.get(position);

        // A null entry returns before anything is set, so a reused holder keeps the text and
        // styling of the row it showed last.
        if (mission == null) {
            return;
        }

        // The title is numbered from one. Position 0 formats title_watch_video with 1, position 4
        // with 5.
        holder.txtVideoTitle.setText(context.getString(R.string.title_watch_video, position + 1));
        // The same value goes on every row, whatever the mission.
        holder.txtPoint.setText(String.valueOf(point));

        // Both branches set every styled view, so a reused holder never keeps the other state.
        if (unlimited || mission.isValid()) {
            holder.viewItem.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_btn_cardview));
            holder.txtPoint.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            holder.txtPoint.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_coin_white, 0, 0, 0);
            holder.txtVideoTitle.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            holder.imgArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_white));
        } else {
            holder.viewItem.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            holder.txtPoint.setTextColor(ContextCompat.getColor(context, R.color.pinkish_grey));
            holder.txtPoint.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_coin_grey, 0, 0, 0);
            holder.txtVideoTitle.setTextColor(ContextCompat.getColor(context, R.color.pinkish_grey));
            holder.imgArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_right));
        }
    }

    /**
     * Reads straight from the shared list, so pos must be between 0 and size minus 1 or the list
     * throws.
     */
    public Mission getObject(int pos) {
        return missions.get(pos);
    }

    public void addObjects(List<Mission> missions) {
        // Appends to the caller's list itself, so the caller sees the new entries too.
        this.missions.addAll(missions);
        this.notifyDataSetChanged();
    }

    public void setObjects(int position, Mission mission) {
        // Replaces in place; position must already exist in the list, and the whole list is
        // redrawn rather than one row.
        this.missions.set(position, mission);
        this.notifyDataSetChanged();
    }

    public void clearObjects() {
        // Empties the caller's list as well, so getItemCount returns 0 afterwards.
        this.missions.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return missions.size();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Mission> getAllObject() {
        return missions;
    }
}

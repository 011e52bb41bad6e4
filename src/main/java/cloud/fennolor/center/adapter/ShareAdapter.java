/*
 * Lists share offers in a RecyclerView and numbers each row from 1. A row is styled as active when
 * the Share reports isValid, with white text, a white coin and arrow, and a selectable card
 * background; otherwise it is greyed out. onCreateViewHolder inflates a row and also stores the
 * parent's context, which onBindViewHolder then uses for strings, colours and drawables. The list
 * given to the constructor is kept and returned by getAllObject, so caller and adapter work on one
 * list. addObjects, setObjects and clearObjects change that list and trigger a full rebind.
 */
package cloud.fennolor.center.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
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
import cloud.fennolor.center.model.Share;

import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.SurveyViewHolder> {
    /**
     * Must be non-null for getItemCount, and must allow add, set and clear for the change methods
     * to work.
     */
    private List<Share> shares;
    /**
     * Null until the first onCreateViewHolder call; onBindViewHolder relies on it, and
     * RecyclerView creates a holder before binding one.
     */
    private Context context;

    public ShareAdapter(List<Share> shares) {
        this.shares = shares;
    }

    class SurveyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_share_title)
        TextView txtShareTitle;
        @BindView(R.id.txt_point)
        TextView txtPoint;
        @BindView(R.id.txt_title_point)
        TextView txtTitlePoint;
        @BindView(R.id.cv_share)
        CardView cvShare;
        @BindView(R.id.view_item)
        LinearLayout viewItem;
        @BindView(R.id.img_arrow)
        ImageView imgArrow;

        SurveyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public SurveyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_share_item, parent, false);
        this.context = parent.getContext();
        return new SurveyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SurveyViewHolder holder, int position) {
        Share share = shares.get(position);

        // A null entry returns early, leaving the row's views as they were last bound.
        if (share == null) {
            return;
        }

        // The number comes from the position, not from the Share: position 0 fills
        // title_share_to_facebook with 1, and position 2 fills it with 3.
        holder.txtShareTitle.setText(context.getString(R.string.title_share_to_facebook, position + 1));
        holder.txtPoint.setText(String.valueOf(share.getPoint()));

        // Both branches set the same six properties, so a recycled row never keeps styling from
        // the other state.
        if (share.isValid()) {
            holder.viewItem.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_btn_cardview));
            holder.txtPoint.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            holder.txtPoint.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_coin_white, 0, 0, 0);
            holder.txtTitlePoint.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            holder.txtShareTitle.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            holder.imgArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_white));
        } else {
            holder.viewItem.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            holder.txtPoint.setTextColor(ContextCompat.getColor(context, R.color.pinkish_grey));
            holder.txtPoint.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_coin_grey, 0, 0, 0);
            holder.txtTitlePoint.setTextColor(ContextCompat.getColor(context, R.color.pinkish_grey));
            holder.txtShareTitle.setTextColor(ContextCompat.getColor(context, R.color.pinkish_grey));
            holder.imgArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_right));
        }
    }

    public Share getObject(int pos) {
        return shares.get(pos);
    }

    /**
     * Appends to the shared list, so the caller's list grows too; a null argument makes addAll
     * throw.
     */
    public void addObjects(List<Share> shares) {
        this.shares.addAll(shares);
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the Share at position and then rebinds all rows; a position outside 0 to size minus
     * 1 throws IndexOutOfBoundsException.
     */
    public void setObjects(int position, Share share) {
        this.shares.set(position, share);
        this.notifyDataSetChanged();
    }

    public void clearObjects() {
        this.shares.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shares.size();
    }

    /**
     * Returns the live list rather than a copy, so changes made through it show after the next
     * notify.
     */
    public List<Share> getAllObject() {
        return shares;
    }
}

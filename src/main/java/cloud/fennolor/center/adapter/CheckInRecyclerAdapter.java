/*
 * Shows CheckIn entries as cards in a RecyclerView and restyles each card by the entry's status.
 * Callers change the list through addObjects, setObjects and clearObjects, and each of them
 * refreshes every row with notifyDataSetChanged. RecyclerView then calls onCreateViewHolder to
 * inflate a row and onBindViewHolder to set date, points and colours. ViewHolder's fields are
 * filled by Butter Knife through the generated binding class.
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
import cloud.fennolor.center.model.CheckIn;
import cloud.fennolor.center.util.OnItemClickHelper;

import java.util.ArrayList;
import java.util.List;

public class CheckInRecyclerAdapter extends RecyclerView.Adapter<CheckInRecyclerAdapter.ViewHolder>{

    private Context context;
    /**
     * Starts empty, so getItemCount is 0 until entries are added.
     */
    private List<CheckIn> objects = new ArrayList<>();
    private OnItemClickHelper mListener;

    public CheckInRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..size-1.
     */
    public CheckIn getObject(int position) {
        return objects.get(position);
    }

    /**
     * Appends to what is held; nothing removes duplicates, so adding the same list twice shows its
     * entries twice.
     */
    public void addObjects(List<CheckIn> list) {
        objects.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces an existing entry; index must already be in range, since set does not grow the
     * list.
     */
    public void setObjects(int index, CheckIn checkIn) {
        objects.set(index, checkIn);
        notifyDataSetChanged();
    }

    public void clearObjects() {
        objects.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_check_in, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CheckIn object = getObject(position);
        if(object != null){

            holder.txtDate.setText(object.getDate());
            // Points are shown as plain digits, e.g. 5 becomes "5".
            holder.txtPoint.setText(String.valueOf(object.getPoint()));
            // Status 2: white card, bordered inner view, blue text, white coin and visible status
            // image. Every branch sets the same properties, so a recycled row never keeps the look
            // of the entry it showed before.
            if(object.getStatus() == 2){
                holder.mCardView.setCardBackgroundColor(context.getResources().getColor(android.R.color.white));
                holder.viewCheckIn.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_white_border_bright_sky_blue));
                holder.txtIcon.setTextColor(context.getResources().getColor(R.color.dodger_blue));
                holder.txtDate.setTextColor(context.getResources().getColor(R.color.dodger_blue));
                holder.txtPoint.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_coin_white , 0, 0, 0);
                holder.txtPoint.setTextColor(context.getResources().getColor(R.color.dodger_blue));
                holder.imgStatus.setVisibility(View.VISIBLE);
            } else if (object.getStatus() == 0){
                holder.mCardView.setCardBackgroundColor(context.getResources().getColor(R.color.white_three));
                holder.viewCheckIn.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                holder.txtIcon.setTextColor(context.getResources().getColor(R.color.pinkish_grey));
                holder.txtDate.setTextColor(context.getResources().getColor(R.color.pinkish_grey));
                holder.txtPoint.setTextColor(context.getResources().getColor(R.color.pinkish_grey));
                holder.txtPoint.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_coin_grey , 0, 0, 0);
                holder.imgStatus.setVisibility(View.INVISIBLE);
            } else if (object.getStatus() == 1){
                holder.mCardView.setCardBackgroundColor(context.getResources().getColor(R.color.dodger_blue));
                holder.viewCheckIn.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                holder.txtIcon.setTextColor(context.getResources().getColor(android.R.color.white));
                holder.txtDate.setTextColor(context.getResources().getColor(android.R.color.white));
                holder.txtPoint.setTextColor(context.getResources().getColor(android.R.color.white));
                holder.txtPoint.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_coin_white , 0, 0, 0);
                holder.imgStatus.setVisibility(View.INVISIBLE);
            } else {
                holder.mCardView.setCardBackgroundColor(context.getResources().getColor(android.R.color.white));
                holder.viewCheckIn.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                holder.txtIcon.setTextColor(context.getResources().getColor(R.color.pinkish_grey));
                holder.txtDate.setTextColor(context.getResources().getColor(R.color.pinkish_grey));
                holder.txtPoint.setTextColor(context.getResources().getColor(R.color.pinkish_grey));
                holder.txtPoint.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_coin_grey , 0, 0, 0);
                holder.imgStatus.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    /**
     * Fields are package-private so the generated binding class can assign and clear them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.cv_check_in)
        CardView mCardView;

        @BindView(R.id.view_item)
        LinearLayout viewCheckIn;

        @BindView(R.id.txt_icon)
        TextView txtIcon;

        @BindView(R.id.txt_date)
        TextView txtDate;

        @BindView(R.id.txt_point)
        TextView txtPoint;

        @BindView(R.id.img_status)
        ImageView imgStatus;

        ViewHolder(View itemView) {
            super(itemView);
            // Runs the generated binding, which fills every annotated field or throws if a view is
            // missing.
            ButterKnife.bind(this, itemView);
        }
    }
}

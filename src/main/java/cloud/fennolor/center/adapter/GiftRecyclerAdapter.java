/*
 * Shows LuckyDraw gifts in a RecyclerView. Each row has a square image, a title, and either the
 * ticket cost or a sold label. addObjects appends entries and clearObjects empties the list, and
 * both refresh every row. onBindViewHolder fills a row from getObject, loading the image with
 * Glide.
 */
package cloud.fennolor.center.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cloud.fennolor.center.R;
import cloud.fennolor.center.model.LuckyDraw;
import cloud.fennolor.center.widget.SquareImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class GiftRecyclerAdapter extends RecyclerView.Adapter<GiftRecyclerAdapter.ViewHolder>{

    private Context context;
    private List<LuckyDraw> objects = new ArrayList<>();

    public GiftRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..size-1.
     */
    public LuckyDraw getObject(int position){
        return objects.get(position);
    }

    /**
     * Appends to the held entries; duplicates are kept.
     */
    public void addObjects(List<LuckyDraw> list){
        objects.addAll(list);
        notifyDataSetChanged();
    }

    public void clearObjects(){
        objects.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_gift, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LuckyDraw object = getObject(position);
        if(object != null){
            // Loads only when both the square image and its URL exist.
            if(object.getSquare_image() != null && object.getSquare_image().getUrl() != null){
                Glide.with(context).load(object.getSquare_image().getUrl()).into(holder.imgItem);
            } else {
                // A reused row drops the picture of the gift it showed before.
                Glide.with(context).clear(holder.imgItem);
            }
            holder.txtTitle.setText(object.getTitle());
            // Stock decides the label: stock 3 with cost 50 shows "50", while stock 0 or below
            // hides the cost and shows the sold view. Both branches set both visibilities, so a
            // recycled row cannot show both.
            if(object.getStock() > 0) {
                holder.txtTicketCost.setText(String.valueOf(object.getTicket_cost()));
                holder.txtTicketCost.setVisibility(View.VISIBLE);
                holder.txtSold.setVisibility(View.GONE);
            }else{
                holder.txtTicketCost.setVisibility(View.GONE);
                holder.txtSold.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    /**
     * Fields are package-private so the generated binding class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_item)
        SquareImageView imgItem;

        @BindView(R.id.txt_title)
        TextView txtTitle;

        @BindView(R.id.txt_ticket_cost)
        TextView txtTicketCost;

        @BindView(R.id.txt_sold)
        TextView txtSold;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

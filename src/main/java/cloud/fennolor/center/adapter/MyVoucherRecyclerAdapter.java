/*
 * Feeds a RecyclerView with MyVoucher items, one row per voucher, showing a title, a thumbnail, an
 * end date and an action button whose text and state follow the voucher's status. The list starts
 * empty and grows through addObjects. clearObjects empties it and updateObject changes one entry
 * in place, and each of these tells the RecyclerView what to redraw. Only a voucher with status 1
 * gets an enabled button, and a tap on it goes to the MyVoucherListener given at construction.
 */
package cloud.fennolor.center.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cloud.fennolor.center.R;
import cloud.fennolor.center.model.LuckyDraw;
import cloud.fennolor.center.model.MyVoucher;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MyVoucherRecyclerAdapter extends RecyclerView.Adapter<MyVoucherRecyclerAdapter.ViewHolder> {

    /**
     * The adapter owns this list. Positions passed to getObject and updateObject index into it and
     * must be in range, or List.get or List.set throws.
     */
    private List<MyVoucher> objects = new ArrayList<>();
    /**
     * Used only to start Glide image loads for the rows.
     */
    private Context context;
    private MyVoucherListener listener;

    public interface MyVoucherListener {
        void onUse(MyVoucher item, int position);
    }

    public MyVoucherRecyclerAdapter(Context context, MyVoucherListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public MyVoucher getObject(int position) {
        return objects.get(position);
    }

    /**
     * Appends rather than replaces, so the vouchers already shown stay in place. Call clearObjects
     * first to refill the list from scratch.
     */
    public void addObjects(@NonNull List<MyVoucher> newObjects) {
        objects.addAll(newObjects);

        notifyDataSetChanged();
    }

    public void clearObjects() {
        objects.clear();

        notifyDataSetChanged();
    }

    /**
     * Replaces the voucher at position and asks for a rebind of that one row only.
     */
    public void updateObject(int position, MyVoucher item) {
        objects.set(position, item);

        notifyItemChanged(position);
    }

    @Override
    public MyVoucherRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View singleItem = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recycler_item_my_voucher, viewGroup, false);

        return new ViewHolder(singleItem);
    }

    @Override
    public void onBindViewHolder(MyVoucherRecyclerAdapter.ViewHolder viewHolder
            , final int position) {
        // The status decides the button. Status 1 shows an enabled Use button and the valid-until
        // label. Statuses 5, 10, 50 and 100 show a disabled button with a fixed caption and hide
        // the label with INVISIBLE, which keeps its space in the layout.
        final MyVoucher item = getObject(position);
        if (item != null) {
            if (item.getStatus() == 1) {
                viewHolder.txtValidUntil.setVisibility(View.VISIBLE);
                viewHolder.btnAction.setText("Use");
                viewHolder.btnAction.setEnabled(true);
                // The click passes back the voucher and the position captured at bind time. With a
                // null listener the tap does nothing.
                viewHolder.btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onUse(item, position);
                        }
                    }
                });
            } else if (item.getStatus() == 5) {
                viewHolder.txtValidUntil.setVisibility(View.INVISIBLE);
                viewHolder.btnAction.setText("Expired");
                viewHolder.btnAction.setEnabled(false);
            } else if (item.getStatus() == 10) {
                viewHolder.txtValidUntil.setVisibility(View.INVISIBLE);
                viewHolder.btnAction.setText("REDEEMED");
                viewHolder.btnAction.setEnabled(false);
            } else if (item.getStatus() == 50) {
                viewHolder.txtValidUntil.setVisibility(View.INVISIBLE);
                viewHolder.btnAction.setText("PROCESSING");
                viewHolder.btnAction.setEnabled(false);
            } else if (item.getStatus() == 100) {
                viewHolder.txtValidUntil.setVisibility(View.INVISIBLE);
                viewHolder.btnAction.setText("COMPLETED");
                viewHolder.btnAction.setEnabled(false);
            }

            // The end date is shown as the raw string from the model, with no formatting.
            viewHolder.txtEndDate.setText(item.getExpired_at());

            if (item.getRedeem() != null) {
                LuckyDraw redeem = item.getRedeem();

                // Both the square image and its thumb must be non-null before the thumb's url is
                // handed to Glide.
                if (redeem.getSquare_image() != null && redeem.getSquare_image().getThumb() != null) {
                    Glide.with(context).load(redeem.getSquare_image().getThumb().getUrl()).into(viewHolder.imgItem);
                } else {
                    // A reused row drops the thumbnail of the voucher it showed before.
                    Glide.with(context).clear(viewHolder.imgItem);
                }

                viewHolder.txtTitle.setText(redeem.getTitle());
            }
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item)
        RoundedImageView imgItem;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_end_date)
        TextView txtEndDate;
        @BindView(R.id.btn_action)
        Button btnAction;
        @BindView(R.id.txt_valid_until)
        TextView txtValidUntil;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows point records in a RecyclerView, one row per Record. Each row has a formatted date, a
 * title chosen by the record's type, a signed and coloured point amount, and a message. Callers
 * fill the adapter's own list through addObjects and clearObjects, each of which asks for a full
 * rebind. onCreateViewHolder inflates a row, and onBindViewHolder reads the record at that row's
 * position through getObject. Item count is the list size, so RecyclerView only binds positions
 * that exist in the list.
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
import cloud.fennolor.center.model.Record;
import cloud.fennolor.center.util.Formatter;

import java.util.ArrayList;
import java.util.List;

public class RecordRecyclerAdapter extends RecyclerView.Adapter<RecordRecyclerAdapter.ViewHolder> {

    /**
     * Created empty in the constructor and private, so outside code changes it only through
     * addObjects and clearObjects.
     */
    private List<Record> objects;
    /**
     * The constructor's context, used in onBindViewHolder for point colours and the msg_point
     * string.
     */
    private Context context;

    public RecordRecyclerAdapter(Context context) {
        this.objects = new ArrayList<>();
        this.context = context;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
     */
    public Record getObject(int pos) {
        return objects.get(pos);
    }

    /**
     * Appends after the existing records in the given order; a null list makes addAll throw.
     * notifyDataSetChanged rebinds every visible row, not only the new ones.
     */
    public void addObjects(List<Record> objects) {
        this.objects.addAll(objects);
        this.notifyDataSetChanged();
    }

    public void clearObjects() {
        this.objects.clear();
        this.notifyDataSetChanged();
    }


    @Override
    public RecordRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so the row gets its layout params, but not attached, because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_record, parent, false);
        return new RecordRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecordRecyclerAdapter.ViewHolder holder, int position) {
        Record item = getObject(position);

        // A null record sets nothing, so the holder's views keep whatever they showed last.
        if (item != null) {
            // The date string comes from Formatter, so changing the date format there changes
            // every row.
            holder.txtDate.setText(Formatter.getFormattedDateTimeString(item.getDate()));

            // Types 4 and 5 spend points, so they show a minus sign in watermelon. Every other
            // handled type earns points and shows a plus in dodger blue. Only types 0 to 6 and 8
            // set the title and point text; any other type clears both.
            if (item.getType() == 0) {
                // For example, a type 0 record with point 50 shows the title Survey and "+" before
                // msg_point filled with 50, in dodger blue.
                holder.txtTitle.setText("Survey");
                holder.txtPoint.setTextColor(context.getResources().getColor(R.color.dodger_blue));
                holder.txtPoint.setText("+" + context.getString(R.string.msg_point, item.getPoint()));
            } else if (item.getType() == 1) {
                holder.txtTitle.setText("Share");
                holder.txtPoint.setTextColor(context.getResources().getColor(R.color.dodger_blue));
                holder.txtPoint.setText("+" + context.getString(R.string.msg_point, item.getPoint()));
            } else if (item.getType() == 2) {
                holder.txtTitle.setText("Referral");
                holder.txtPoint.setTextColor(context.getResources().getColor(R.color.dodger_blue));
                holder.txtPoint.setText("+" + context.getString(R.string.msg_point, item.getPoint()));
            } else if (item.getType() == 3) {
                holder.txtTitle.setText("Check In");
                holder.txtPoint.setTextColor(context.getResources().getColor(R.color.dodger_blue));
                holder.txtPoint.setText("+" + context.getString(R.string.msg_point, item.getPoint()));
            } else if (item.getType() == 4) {
                holder.txtTitle.setText("Lucky Draw");
                holder.txtPoint.setTextColor(context.getResources().getColor(R.color.watermelon));
                holder.txtPoint.setText("-" + context.getString(R.string.msg_point, item.getPoint()));
            } else if (item.getType() == 5) {
                holder.txtTitle.setText("Redeem");
                holder.txtPoint.setTextColor(context.getResources().getColor(R.color.watermelon));
                holder.txtPoint.setText("-" + context.getString(R.string.msg_point, item.getPoint()));
            } else if (item.getType() == 6) {
                holder.txtTitle.setText("Daily Mission");
                holder.txtPoint.setTextColor(context.getResources().getColor(R.color.dodger_blue));
                holder.txtPoint.setText("+" + context.getString(R.string.msg_point, item.getPoint()));
            } else if (item.getType() == 8) {
                holder.txtTitle.setText("Special Mission");
                holder.txtPoint.setTextColor(context.getResources().getColor(R.color.dodger_blue));
                holder.txtPoint.setText("+" + context.getString(R.string.msg_point, item.getPoint()));
            } else {
                holder.txtTitle.setText("");
                holder.txtPoint.setText("");
            }

            // Set for every non-null record, whatever its type, including types that fall into the
            // else branch.
            holder.txtMessage.setText(item.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    /**
     * Holds one row's four text views; ButterKnife.bind in the constructor fills them through the
     * matching binding class, so onBindViewHolder can use the fields directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_message)
        TextView txtMessage;
        @BindView(R.id.txt_point)
        TextView txtPoint;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

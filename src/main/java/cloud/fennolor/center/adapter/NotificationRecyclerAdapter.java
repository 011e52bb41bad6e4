/*
 * Shows a list of Notification items as rows of type, date and message text. Items are appended by
 * addObjects and dropped by clearObjects, and both redraw the whole list. Rows do not react to
 * taps.
 */
package cloud.fennolor.center.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cloud.fennolor.center.R;
import cloud.fennolor.center.model.Notification;

import java.util.ArrayList;
import java.util.List;

public class NotificationRecyclerAdapter extends RecyclerView.Adapter<NotificationRecyclerAdapter.ViewHolder> {

    /**
     * Starts empty and changes only through addObjects and clearObjects, so getItemCount matches
     * the number of items added since the last clear.
     */
    private List<Notification> objects = new ArrayList<>();

    public Notification getObject(int position) {
        return objects.get(position);
    }

    public void addObjects(@NonNull List<Notification> newObjects) {
        objects.addAll(newObjects);

        notifyDataSetChanged();
    }

    public void clearObjects() {
        objects.clear();

        notifyDataSetChanged();
    }

    @Override
    public NotificationRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View singleItem = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recycler_item_notification, viewGroup, false);

        return new ViewHolder(singleItem);
    }

    @Override
    public void onBindViewHolder(NotificationRecyclerAdapter.ViewHolder viewHolder
            , final int position) {
        // Each text falls back to an empty string when the model value is null, so a recycled row
        // does not keep text from the notification it showed before. The title view shows the
        // notification's type.
        Notification item = getObject(position);
        if (item != null) {
            viewHolder.txtTitle.setText(item.getType() == null ? "" : item.getType());
            viewHolder.txtDate.setText(item.getDate() == null ? "" : item.getDate());
            viewHolder.txtMessage.setText(item.getMessage() == null ? "" : item.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.txt_message)
        TextView txtMessage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

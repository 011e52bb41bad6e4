/*
 * Shows the options of a single-choice question and keeps at most one of them selected.
 * setSelected clears every option's flag, marks the chosen one and records its index in
 * selectedPos. It then rebinds all rows so the old choice loses its highlight. Each row shows the
 * option title, in white when selected and in the greyish_brown colour resource otherwise.
 */
package cloud.fennolor.center.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cloud.fennolor.center.R;
import cloud.fennolor.center.model.Option;

import java.util.ArrayList;
import java.util.List;

public class QuestionSingleChoiceRecyclerAdapter extends RecyclerView.Adapter<QuestionSingleChoiceRecyclerAdapter.ViewHolder> {

    private Context context;
    private List<Option> objects;
    /**
     * -1 means nothing is selected, and clearObjects resets it to that value.
     */
    private int selectedPos = -1;

    public QuestionSingleChoiceRecyclerAdapter(Context context) {
        this.objects = new ArrayList<>();
        this.context = context;
    }

    public Option getObject(int position) {
        return objects.get(position);
    }

    public void addObjects(@NonNull List<Option> newObjects) {
        objects.addAll(newObjects);

        notifyDataSetChanged();
    }

    public void clearObjects() {
        objects.clear();
        selectedPos = -1;

        notifyDataSetChanged();
    }

    public void setSelected(int position) {
        // Passing -1 clears the choice: every flag becomes false and all rows are redrawn.
        if (position == -1) {
            for (Option item : objects) {
                item.setSelected(false);
            }

            setSelectedPos(position);
            notifyItemRangeChanged(0, objects.size());
        } else {
            // Tapping the option that is already selected changes nothing and redraws nothing, so
            // a choice cannot be undone by tapping it again.
            if (position != getSelectedPos()) {
                for (Option item : objects) {
                    item.setSelected(false);
                }

                setSelectedPos(position);

                objects.get(position).setSelected(true);

                notifyItemRangeChanged(0, objects.size());
            }
        }
    }

    @Override
    public QuestionSingleChoiceRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View singleItem = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recycler_item_question_single_choice, viewGroup, false);

        return new ViewHolder(singleItem);
    }

    @Override
    public void onBindViewHolder(QuestionSingleChoiceRecyclerAdapter.ViewHolder viewHolder
            , final int position) {
        Option item = getObject(position);
        if (item != null) {
            viewHolder.txtItem.setText(item.getTitle());

            // Both branches set the selected state and the text colour, so a recycled row never
            // keeps the highlight of the option it showed before.
            if (item.isSelected()) {
                viewHolder.txtItem.setSelected(true);
                viewHolder.txtItem.setTextColor(context.getResources().getColor(android.R.color.white));
            } else {
                viewHolder.txtItem.setSelected(false);
                viewHolder.txtItem.setTextColor(context.getResources().getColor(R.color.greyish_brown));
            }
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    /**
     * Changes only the index, not any option's flag or the rows. setSelected uses it to keep the
     * two in step.
     */
    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_item)
        TextView txtItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

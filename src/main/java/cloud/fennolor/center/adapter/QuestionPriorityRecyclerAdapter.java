/*
 * Lets the user rank a question's options by tapping them in order, with an optional limit on how
 * many can be ranked. setSelected keeps the selected flag on each Option in step with the answer
 * list, which holds option ids in tap order. Each row's rank number is derived from that list at
 * bind time, and getAnswer returns the ranking.
 */
package cloud.fennolor.center.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cloud.fennolor.center.R;
import cloud.fennolor.center.model.Option;

import java.util.ArrayList;
import java.util.List;

public class QuestionPriorityRecyclerAdapter extends RecyclerView.Adapter<QuestionPriorityRecyclerAdapter.ViewHolder> {

    private Integer maxOption;
    private List<Option> objects;
    /**
     * Option ids in the order they were picked. A picked option's rank is its index here plus one.
     */
    private List<String> answer;

    public QuestionPriorityRecyclerAdapter(@Nullable Integer maxOption, @NonNull List<Option> data) {
        this.objects = data;
        this.maxOption = maxOption;
        this.answer = new ArrayList<>();
    }

    public Option getObject(int position) {
        return objects.get(position);
    }

    public void addObjects(@NonNull List<Option> newObjects) {
        objects.addAll(newObjects);

        notifyDataSetChanged();
    }

    public List<Option> getObjects() {
        return objects;
    }

    public void clearObjects() {
        objects.clear();
        // Clears the ranking together with the options, so no ids remain for options that are
        // gone.
        answer.clear();

        notifyDataSetChanged();
    }

    /**
     * Unpicking removes the option's id and moves each later id up one place, so every later rank
     * drops by one. That is why the whole list is redrawn at the end, not just the tapped row. For
     * example, if A, B and C are picked as ranks 1, 2 and 3 and A is then unpicked, B becomes 1
     * and C becomes 2.
     */
    public void setSelected(int position) {
        if (objects.get(position).isSelected()) {
            objects.get(position).setSelected(false);

            int index = answer.indexOf(objects.get(position).getId());

            if(index >= 0) {
                answer.remove(index);
            }
        } else {
            if (maxOption != null) {
                // The limit counts entries in answer. While it is full, a new pick is ignored.
                if (answer.size() < maxOption) {
                    objects.get(position).setSelected(true);

                    answer.add(objects.get(position).getId());
                }
            } else {
                objects.get(position).setSelected(true);

                answer.add(objects.get(position).getId());
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public QuestionPriorityRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View singleItem = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recycler_item_question_priority, viewGroup, false);

        return new ViewHolder(singleItem);
    }

    @Override
    public void onBindViewHolder(QuestionPriorityRecyclerAdapter.ViewHolder viewHolder
            , final int position) {
        Option item = getObject(position);

        if (item != null) {
            // The container's selected state drives its look, and the rank number is shown only
            // for picked options.
            viewHolder.llPriority.setSelected(item.isSelected());

            if (item.isSelected()) {
                int index = answer.indexOf(item.getId());

                viewHolder.txtPriorityNumber.setText(Integer.toString(index + 1));
            } else {
                viewHolder.txtPriorityNumber.setText("");
            }

            viewHolder.txtItem.setText(item.getTitle());
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public List<String> getAnswer() {
        return answer;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_priority)
        LinearLayout llPriority;
        @BindView(R.id.txt_priority_number)
        TextView txtPriorityNumber;
        @BindView(R.id.txt_item)
        TextView txtItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Lists the options of a multiple-answer question and tracks which are ticked, with an optional
 * maximum. The caller's option list is kept as is, so the flags set by setSelected live on the
 * Option objects themselves. They are read back through getItemSelected, isItemSelected or
 * getObjects. Each row shows a checked or unchecked icon beside the option title.
 */
package cloud.fennolor.center.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class QuestionCheckboxRecyclerAdapter extends RecyclerView.Adapter<QuestionCheckboxRecyclerAdapter.ViewHolder> {

    /**
     * Null means there is no limit on how many options can be ticked.
     */
    private Integer maxOption;
    /**
     * Holds the list passed to the constructor, not a copy, so addObjects and clearObjects also
     * change the caller's list.
     */
    private List<Option> objects;

    public QuestionCheckboxRecyclerAdapter(@Nullable Integer maxOption, @NonNull List<Option> data) {
        this.objects = data;
        this.maxOption = maxOption;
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

        notifyDataSetChanged();
    }

    /**
     * Toggles one option. Unticking always works, but ticking is refused once the limit is
     * reached. With maxOption 2 and two options already ticked, a tap on a third leaves it
     * unticked, though its row is still redrawn.
     */
    public void setSelected(int position) {
        if (objects.get(position).isSelected()) {
            objects.get(position).setSelected(false);
        } else {
            if (maxOption != null) {
                if (getItemSelected().size() < maxOption) {
                    objects.get(position).setSelected(true);
                }
            } else {
                objects.get(position).setSelected(true);
            }
        }

        notifyItemChanged(position);
    }

    public boolean isItemSelected() {
        boolean isSelected = false;

        // Stops at the first ticked option, and returns false for an empty list.
        for (Option item : objects) {
            if (item.isSelected()) {
                isSelected = true;

                break;
            }
        }

        return isSelected;
    }

    @Override
    public QuestionCheckboxRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View singleItem = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recycler_item_question_checkbox, viewGroup, false);

        return new ViewHolder(singleItem);
    }

    @Override
    public void onBindViewHolder(QuestionCheckboxRecyclerAdapter.ViewHolder viewHolder
            , final int position) {
        Option item = getObject(position);
        if (item != null) {
            if (item.isSelected()) {
                viewHolder.txtItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checked, 0, 0, 0);
            } else {
                viewHolder.txtItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_uncheck, 0, 0, 0);
            }

            viewHolder.txtItem.setText(item.getTitle());
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    /**
     * Builds a fresh list in display order on each call. Its size is the current tick count that
     * setSelected compares with the limit.
     */
    public List<Option> getItemSelected() {
        List<Option> selectedItems = new ArrayList<>();

        for (Option item : objects) {
            if (item.isSelected()) {
                selectedItems.add(item);
            }
        }

        return selectedItems;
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

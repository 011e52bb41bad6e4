/*
 * Lists surveys in a RecyclerView. Each row shows a title, a point value and, when the survey has
 * a status, the total question count. A row is greyed out when the survey has no status or when
 * every question is answered; otherwise it is white on a selectable background. onCreateViewHolder
 * inflates a row and stores the parent's context, which onBindViewHolder needs for resources. The
 * constructor's list is kept and exposed through getAllObject, so caller and adapter share it, and
 * the change methods edit it and rebind every row.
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
import cloud.fennolor.center.model.Survey;

import java.util.List;

public class SurveyAdapter extends RecyclerView.Adapter<SurveyAdapter.SurveyViewHolder> {
    /**
     * Must be non-null and modifiable; getItemCount, getObject and the change methods all work on
     * it directly.
     */
    private List<Survey> surveys;
    /**
     * Null until onCreateViewHolder first runs; onBindViewHolder reads it for strings, colours and
     * drawables.
     */
    private Context context;

    public SurveyAdapter(List<Survey> surveys) {
        this.surveys = surveys;
    }

    /**
     * Keeps the seven row views that ButterKnife.bind fills through the matching binding class.
     */
    class SurveyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_survey_title)
        TextView txtSurveyTitle;
        @BindView(R.id.txt_total_question)
        TextView txtTotalQuestion;
        @BindView(R.id.txt_point)
        TextView txtPoint;
        @BindView(R.id.txt_title_point)
        TextView txtTitlePoint;
        @BindView(R.id.view_item)
        LinearLayout viewItem;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.cv_survey)
        CardView cvSurvey;

        SurveyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public SurveyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_survey, parent, false);
        this.context = parent.getContext();
        return new SurveyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SurveyViewHolder holder, int position) {
        Survey survey = surveys.get(position);

        // A null survey returns early without touching the row, so a recycled row keeps its
        // previous content.
        if (survey == null) {
            return;
        }

        holder.txtSurveyTitle.setText(survey.getTitle());
        // The point value is written the same way in every state; only its colour and coin icon
        // change below.
        holder.txtPoint.setText(String.valueOf(survey.getPoint()));

        // With no status, the total-question text is cleared and the row is shown grey.
        if (survey.getStatus() != null) {
            // msg_total_question is filled with questions_count; a status with 10 questions
            // formats the string with 10.
            holder.txtTotalQuestion.setText(context.getResources().getString(R.string.msg_total_question, survey.getStatus().getQuestions_count()));

            // Equal counts mean the survey is finished: 10 answers of 10 greys the row, while 4 of
            // 10 keeps it white and selectable.
            if (survey.getStatus().getQuestions_count() == survey.getStatus().getAnswers_count()) {
                holder.viewItem.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                holder.txtPoint.setTextColor(ContextCompat.getColor(context, R.color.pinkish_grey));
                holder.txtPoint.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_coin_grey, 0, 0, 0);
                holder.txtTitlePoint.setTextColor(ContextCompat.getColor(context, R.color.pinkish_grey));
                holder.txtSurveyTitle.setTextColor(ContextCompat.getColor(context, R.color.pinkish_grey));
                holder.txtTotalQuestion.setTextColor(ContextCompat.getColor(context, R.color.pinkish_grey));
                holder.ivArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_right));
            } else {
                holder.viewItem.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_btn_cardview));
                holder.txtPoint.setTextColor(ContextCompat.getColor(context, android.R.color.white));
                holder.txtPoint.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_coin_white, 0, 0, 0);
                holder.txtTitlePoint.setTextColor(ContextCompat.getColor(context, android.R.color.white));
                holder.txtSurveyTitle.setTextColor(ContextCompat.getColor(context, android.R.color.white));
                holder.txtTotalQuestion.setTextColor(ContextCompat.getColor(context, android.R.color.white));
                holder.ivArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_white));
            }
        } else {
            // In all three branches the same seven style properties are set along with the
            // total-question text, so no styling carries over when a row is recycled.
            holder.txtTotalQuestion.setText("");
            holder.viewItem.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            holder.txtPoint.setTextColor(ContextCompat.getColor(context, R.color.pinkish_grey));
            holder.txtPoint.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_coin_grey, 0, 0, 0);
            holder.txtTitlePoint.setTextColor(ContextCompat.getColor(context, R.color.pinkish_grey));
            holder.txtSurveyTitle.setTextColor(ContextCompat.getColor(context, R.color.pinkish_grey));
            holder.txtTotalQuestion.setTextColor(ContextCompat.getColor(context, R.color.pinkish_grey));
            holder.ivArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_right));
        }
    }

    public Survey getObject(int pos) {
        return surveys.get(pos);
    }

    /**
     * Appends to the shared list, changing the caller's list as well, then rebinds every row.
     */
    public void addObjects(List<Survey> surveys) {
        this.surveys.addAll(surveys);
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the survey at position, throwing IndexOutOfBoundsException outside 0 to size minus
     * 1; the full rebind restyles the row from the new status.
     */
    public void setObjects(int position, Survey survey) {
        this.surveys.set(position, survey);
        this.notifyDataSetChanged();
    }

    public void clearObjects() {
        this.surveys.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return surveys.size();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Survey> getAllObject() {
        return surveys;
    }
}

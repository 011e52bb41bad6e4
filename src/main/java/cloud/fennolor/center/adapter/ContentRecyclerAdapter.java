/*
 * Lists Content items as rows whose HTML description opens and closes under a tappable title.
 * Three arrays parallel to the item list hold per-position state: an open flag, plus a slide-down
 * and a slide-up animation. addObjects rebuilds all three. onBindViewHolder draws a row from that
 * state and wires the title to adjustView, which plays the matching animation and flips the flag
 * when it ends. The arrays are null until the first addObjects.
 */
package cloud.fennolor.center.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cloud.fennolor.center.R;
import cloud.fennolor.center.model.Content;

import java.util.ArrayList;
import java.util.List;

public class ContentRecyclerAdapter extends RecyclerView.Adapter<ContentRecyclerAdapter.ViewHolder>{

    private Context context;
    private List<Content> objects = new ArrayList<>();
    /**
     * Indexed by adapter position; same length as objects after each addObjects.
     */
    private boolean[] isExpanded;
    /**
     * One animation per position, so each row's listener stays separate from the others.
     */
    private Animation slideDown[] ;
    private Animation slideUp[] ;

    public ContentRecyclerAdapter(Context context) {
        this.context = context;
    }

    public Content getObject(int position){
        return objects.get(position);
    }

    public void addObjects(List<Content> list) {
        objects.addAll(list);
        // per-position state must cover every item held, not only the newly added ones
        isExpanded = new boolean[objects.size()];
        // Rebuilt with all flags false, so every row closes on each append: 10 items with row 3
        // open, plus 5 more, gives 15 closed rows.
        slideDown = new Animation[objects.size()];
        slideUp = new Animation[objects.size()];
        for(int i = 0; i< objects.size(); i++){
            isExpanded[i] = false;
            slideDown[i] = AnimationUtils.loadAnimation(context, R.anim.slide_down);
            slideUp[i] = AnimationUtils.loadAnimation(context, R.anim.slide_up);
        }
        notifyDataSetChanged();
    }

    /**
     * Arrays are left as they are; with zero items none is read, and the next addObjects rebuilds
     * them.
     */
    public void clearObjects() {
        objects.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_content, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Content object = getObject(position);
        if(object != null){
            holder.btnTitle.setText(object.getTitle());
            holder.btnTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time together with this holder's views.
                    adjustView(position, holder.txtDescription, holder.btnTitle);
                }
            });
            // A null description renders as empty text; LinkMovementMethod makes links in the
            // parsed HTML tappable.
            holder.txtDescription.setText(Html.fromHtml(object.getDescription()==null?"":object.getDescription()));
            holder.txtDescription.setMovementMethod(LinkMovementMethod.getInstance());
            // A reused row shows this position's state, not the one it last showed.
            holder.txtDescription.setVisibility(isExpanded[position] ? View.VISIBLE : View.GONE);
            holder.btnTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, isExpanded[position] ? R.drawable.ico_close : R.drawable.ico_open, 0);
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    // Collapses or expands the description with a slide animation and swaps the title icon
    private void adjustView(final int pos, final TextView view, final TextView btn) {
        // Open row: the flag, icon and visibility change only when the slide-up ends, so the text
        // stays on screen while it slides.
        if (isExpanded[pos]) {
            slideUp[pos].setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // nothing to do here
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    btn.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ico_open, 0);
                    isExpanded[pos] = false;
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // nothing to do here
                }

            });
            if (slideUp[pos] != null) {
                // Rewinds the animation so repeated taps play it from the start.
                slideUp[pos].reset();
            }
            // Stops whatever animation the description is still running before starting the new
            // one.
            view.clearAnimation();
            view.startAnimation(slideUp[pos]);
        } else {
            slideDown[pos].setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Shown at the start so the slide-down is visible; the flag turns true only
                    // when the slide ends.
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    btn.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ico_close, 0);
                    isExpanded[pos] = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // nothing to do here
                }

            });
            if (slideDown[pos] != null) {
                slideDown[pos].reset();
            }
            view.clearAnimation();
            view.startAnimation(slideDown[pos]);
        }
    }

    /**
     * Fields are package-private so the generated binding class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_title)
        TextView btnTitle;

        @BindView(R.id.txt_description)
        TextView txtDescription;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

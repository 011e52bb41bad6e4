/*
 * Supplies the four fixed intro pages of a ViewPager. Every page uses one layout, with a gradient
 * background, logo, title and description picked by position. instantiateItem inflates the page,
 * adds it to the container and returns the view itself as the page key. isViewFromObject compares
 * views by identity, and destroyItem casts the key back to a View and removes it. All three
 * therefore rely on the key being the page view.
 */
package cloud.fennolor.center.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cloud.fennolor.center.R;

public class StartupPagerAdapter extends PagerAdapter {
    /**
     * Page count returned to the pager; the switch in instantiateItem has cases for positions 0 to
     * 3 only, so a larger count adds pages that keep the layout's default content.
     */
    private static final int COUNT = 4;

    /**
     * Used for the logo drawables, while the backgrounds are read from the container's resources.
     */
    private Context context;

    public StartupPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the page joins the hierarchy only through the addView call
        // below.
        View layout = inflater.inflate(R.layout.pager_item_startup, null);
        RelativeLayout rlContent = (RelativeLayout) layout.findViewById(R.id.rl_content);
        ImageView imgLogo = (ImageView) layout.findViewById(R.id.img_logo);
        TextView txtTitle = (TextView) layout.findViewById(R.id.txt_title);
        TextView txtDescription = (TextView) layout.findViewById(R.id.txt_description);

        // Positions come from the pager in the range 0 to COUNT minus 1, so each page matches one
        // case.
        switch (position) {
            case 0:
                rlContent.setBackgroundDrawable(container.getResources().getDrawable(R.drawable.bg_gradient_1));
                imgLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_logo_startup_1));
                txtTitle.setText("Let\nStart!");
                txtDescription.setText("Finish the task every day to get points & redeem to get awesome rewards!");
                break;
            case 1:
                rlContent.setBackgroundDrawable(container.getResources().getDrawable(R.drawable.bg_gradient_2));
                imgLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_question_startup));
                txtTitle.setText("Answer our survey everyday");
                txtDescription.setText("Simply just answer our surveys every day to get a chance to win awesome prize");
                break;
            case 2:
                rlContent.setBackgroundDrawable(container.getResources().getDrawable(R.drawable.bg_gradient_3));
                imgLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_surprise_startup));
                txtTitle.setText("Various event and surprise");
                txtDescription.setText("Complete your excitement with the surprises we've prepared just for you");
                break;
            case 3:
                rlContent.setBackgroundDrawable(container.getResources().getDrawable(R.drawable.bg_gradient_4));
                imgLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_gift_startup));
                txtTitle.setText("Unlimited prize everyday");
                txtDescription.setText("Find out any offers, vouchers, and many other exciting daily presents that are only available here");
                break;
        }

        // The pager shows only views the adapter adds to the container here; the same view is
        // returned as the key that isViewFromObject matches.
        container.addView(layout, 0);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Works because instantiateItem returned the page View itself as the object.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return COUNT;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

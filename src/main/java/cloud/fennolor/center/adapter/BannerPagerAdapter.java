/*
 * Feeds Banner items to a looping pager. The base adapter calls inflateView to create a page and
 * bindView to fill it. bindView loads the banner's thumbnail with Glide and sends taps to a
 * BannerListener with the banner's link. The adapter keeps its own reference to the item list for
 * getObject, and setItemList swaps that reference along with the base class's list.
 */
package cloud.fennolor.center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cloud.fennolor.center.R;
import cloud.fennolor.center.model.Banner;
import cloud.fennolor.center.widget.BannerImageView;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BannerPagerAdapter extends LoopingPagerAdapter<Banner>{

    private Context context;
    /**
     * Same list the base class was given; getObject reads from here.
     */
    private ArrayList<Banner> objects;
    private BannerListener listener;

    public interface BannerListener{
        void onClick(String url);
    }

    public BannerPagerAdapter(Context context, ArrayList<Banner> objects, boolean isInfinite, BannerListener listener) {
        super(context, objects, isInfinite);
        this.context = context;
        this.objects = objects;
        this.listener = listener;
    }

    @Override
    protected View inflateView(int viewType, int position) {
        return LayoutInflater.from(context).inflate(R.layout.pager_item_banner, null);
    }

    @Override
    protected void bindView(View view, int position, int viewType) {
        final BannerImageView imageView = (BannerImageView) view.findViewById(R.id.img_banner);
        final Banner item = getObject(position);
        // Loading is skipped when the banner, its product image or its thumb is null.
        if(item != null && item.getProduct_image() != null && item.getProduct_image().getThumb() != null){
            Glide.with(context).load(item.getProduct_image().getThumb().getUrl()).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the link of the banner captured when this page was bound.
                if(listener != null)
                    listener.onClick(item.getLink());
            }
        });
    }

    @Override
    public void setItemList(ArrayList<Banner> objects) {
        // Reassigned first so getObject reads the same list the base class now holds.
        this.objects = objects;
        super.setItemList(objects);
    }

    /**
     * Indexes the list directly, so a position outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public Banner getObject(int position){
        return  objects.get(position);
    }
}

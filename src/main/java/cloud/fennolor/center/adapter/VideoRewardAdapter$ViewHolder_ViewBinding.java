/*
 * A ViewHolder constructor call to ButterKnife.bind passes in the inflated row view. Every lookup
 * runs under that row, so each recycled holder keeps references to its own four views.
 */
package cloud.fennolor.center.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

/**
 * Assigns the four views of a video mission row to the holder and nulls them on unbind.
 */
public class VideoRewardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoRewardAdapter.ViewHolder target;

  @UiThread
  public VideoRewardAdapter$ViewHolder_ViewBinding(VideoRewardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks the id or holds a view of
    // another class.
    target.viewItem = Utils.findRequiredViewAsType(source, R.id.view_item, "field 'viewItem'", LinearLayout.class);
    target.txtVideoTitle = Utils.findRequiredViewAsType(source, R.id.txt_video_title, "field 'txtVideoTitle'", TextView.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoint'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoRewardAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewItem = null;
    target.txtVideoTitle = null;
    target.txtPoint = null;
    target.imgArrow = null;
  }
}

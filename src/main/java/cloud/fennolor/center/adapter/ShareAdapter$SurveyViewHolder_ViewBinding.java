/*
 * Wires the six views of one share row into a ShareAdapter.SurveyViewHolder and releases them
 * again. The constructor runs from ButterKnife.bind in the holder's constructor. It finds the
 * title, point text, point label, card, item layout and arrow by id and stores each in its holder
 * field. unbind nulls every field and may be called only once.
 */
package cloud.fennolor.center.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

public class ShareAdapter$SurveyViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the null check in unbind depends on this.
   */
  private ShareAdapter.SurveyViewHolder target;

  @UiThread
  public ShareAdapter$SurveyViewHolder_ViewBinding(ShareAdapter.SurveyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from the row or
    // the view has another class.
    target.txtShareTitle = Utils.findRequiredViewAsType(source, R.id.txt_share_title, "field 'txtShareTitle'", TextView.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoint'", TextView.class);
    target.txtTitlePoint = Utils.findRequiredViewAsType(source, R.id.txt_title_point, "field 'txtTitlePoint'", TextView.class);
    target.cvShare = Utils.findRequiredViewAsType(source, R.id.cv_share, "field 'cvShare'", CardView.class);
    target.viewItem = Utils.findRequiredViewAsType(source, R.id.view_item, "field 'viewItem'", LinearLayout.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAdapter.SurveyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call throws at the check above rather than repeating
    // the release.
    this.target = null;

    target.txtShareTitle = null;
    target.txtPoint = null;
    target.txtTitlePoint = null;
    target.cvShare = null;
    target.viewItem = null;
    target.imgArrow = null;
  }
}

/*
 * Wires the seven views of one survey row into a SurveyAdapter.SurveyViewHolder and releases them.
 * The constructor runs from ButterKnife.bind in the holder's constructor. It looks up the title,
 * question count, point, point label, item layout, card and arrow by id and assigns each to its
 * holder field. unbind clears all seven fields and works only once.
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

public class SurveyAdapter$SurveyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind sets it to null.
   */
  private SurveyAdapter.SurveyViewHolder target;

  @UiThread
  public SurveyAdapter$SurveyViewHolder_ViewBinding(SurveyAdapter.SurveyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the id is not found in the row or the
    // found view is not of the requested class.
    target.txtSurveyTitle = Utils.findRequiredViewAsType(source, R.id.txt_survey_title, "field 'txtSurveyTitle'", TextView.class);
    target.txtTotalQuestion = Utils.findRequiredViewAsType(source, R.id.txt_total_question, "field 'txtTotalQuestion'", TextView.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoint'", TextView.class);
    target.txtTitlePoint = Utils.findRequiredViewAsType(source, R.id.txt_title_point, "field 'txtTitlePoint'", TextView.class);
    target.viewItem = Utils.findRequiredViewAsType(source, R.id.view_item, "field 'viewItem'", LinearLayout.class);
    target.cvSurvey = Utils.findRequiredViewAsType(source, R.id.cv_survey, "field 'cvSurvey'", CardView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyAdapter.SurveyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.txtSurveyTitle = null;
    target.txtTotalQuestion = null;
    target.txtPoint = null;
    target.txtTitlePoint = null;
    target.viewItem = null;
    target.cvSurvey = null;
    target.ivArrow = null;
  }
}

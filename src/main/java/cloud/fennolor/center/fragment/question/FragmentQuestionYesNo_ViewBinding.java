/*
 * Connects a FragmentQuestionYesNo to its inflated layout by finding six views by id and storing
 * them in the fragment's fields, and undoes that in unbind. The fragment gets this Unbinder from
 * ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package cloud.fennolor.center.fragment.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;
import cloud.fennolor.center.widget.SquareButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class FragmentQuestionYesNo_ViewBinding implements Unbinder {
    private FragmentQuestionYesNo target;

    @UiThread
    public FragmentQuestionYesNo_ViewBinding(FragmentQuestionYesNo target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is absent from
        // the layout or the view has another type.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.btnOption1 = Utils.findRequiredViewAsType(source, R.id.btn_option_1, "field 'btnOption1'", SquareButton.class);
        target.btnOption2 = Utils.findRequiredViewAsType(source, R.id.btn_option_2, "field 'btnOption2'", SquareButton.class);
        target.imgQuestion = Utils.findRequiredViewAsType(source, R.id.img_question, "field 'imgQuestion'", ImageView.class);
        target.flImage = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'flImage'", FrameLayout.class);
        target.pbImage = Utils.findRequiredViewAsType(source, R.id.pb_image, "field 'pbImage'", MaterialProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FragmentQuestionYesNo target = this.target;
        // The target is cleared before the fields, so a second unbind throws instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
        target.txtTitle = null;
        target.btnOption1 = null;
        target.btnOption2 = null;
        target.imgQuestion = null;
        target.flImage = null;
        target.pbImage = null;
    }
}

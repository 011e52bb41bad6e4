/*
 * Connects a FragmentProfileGender to its inflated layout by finding six required views by id and
 * assigning them to the fragment's fields; unbind clears them again when the fragment's view is
 * destroyed.
 */
package cloud.fennolor.center.fragment.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

public class FragmentProfileGender_ViewBinding implements Unbinder {
    private FragmentProfileGender target;

    @UiThread
    public FragmentProfileGender_ViewBinding(FragmentProfileGender target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when its id is missing from the
        // layout or the view has another type.
        target.btnMale = Utils.findRequiredViewAsType(source, R.id.btn_male, "field 'btnMale'", RelativeLayout.class);
        target.btnFemale = Utils.findRequiredViewAsType(source, R.id.btn_female, "field 'btnFemale'", RelativeLayout.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        target.txtMale = Utils.findRequiredViewAsType(source, R.id.txt_male, "field 'txtMale'", TextView.class);
        target.txtFemale = Utils.findRequiredViewAsType(source, R.id.txt_female, "field 'txtFemale'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FragmentProfileGender target = this.target;
        // Clearing target first makes a repeated unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the fragment keeps no references to views it no longer shows.
        target.btnMale = null;
        target.btnFemale = null;
        target.btnBack = null;
        target.btnNext = null;
        target.txtMale = null;
        target.txtFemale = null;
    }
}

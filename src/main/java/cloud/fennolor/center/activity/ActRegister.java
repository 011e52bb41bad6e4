/*
 * Hosts the registration flow by placing FragmentProfileStartup into frame_content, and ignores
 * the back key so the user cannot leave this screen with it.
 */
package cloud.fennolor.center.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import cloud.fennolor.center.R;
import cloud.fennolor.center.activity.base.BaseActivity;
import cloud.fennolor.center.fragment.register.FragmentProfileStartup;

public class ActRegister extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        mFragmentManager.beginTransaction().replace(R.id.frame_content, FragmentProfileStartup.newInstance()).commit();

    }

    /**
     * The empty body leaves out the super call, so the back key neither closes the activity nor
     * pops fragments.
     */
    @Override
    public void onBackPressed() {
    }


}

/*
 * Shows the settings screen: sets the bound toolbar up as the action bar with a home button, then
 * puts FragmentSettings into frame_content. Only the home button is handled here; all other menu
 * items go to the base class.
 */
package cloud.fennolor.center.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import cloud.fennolor.center.R;
import cloud.fennolor.center.activity.base.BaseActivity;
import cloud.fennolor.center.fragment.settings.FragmentSettings;

public class ActSetting extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);


        initToolbar();

        // replace swaps out any fragment already in frame_content rather than stacking a second
        // one on top.
        mFragmentManager.beginTransaction().replace(R.id.frame_content, FragmentSettings.newInstance()).commit();
    }


    private void initToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        adjustHomeToolbar(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home button closes the page through the base class's closePage.
            case android.R.id.home:
                closePage();
                return true;
        }

        return super.onOptionsItemSelected(item);

    }
}

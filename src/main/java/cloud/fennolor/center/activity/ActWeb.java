/*
 * Opens a web page inside the app. onCreate picks the URL and toolbar title from the intent
 * extras, sets up the toolbar with a back arrow, turns on JavaScript and loads the page. Pressing
 * the toolbar's home button finishes the activity through closePage.
 */
package cloud.fennolor.center.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import cloud.fennolor.center.R;
import cloud.fennolor.center.activity.base.BaseActivity;
import cloud.fennolor.center.network.ApiUrl;

/**
 * A web page: the "forwarded_url" extra, or the site page named by the "page" extra (4 rules,
 * 15 FAQ, 16 partnership).
 */
public class ActWeb extends BaseActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.web_view) WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);

        // When forwarded_url is present it wins and the "page" extra is never read; the title then
        // stays "Info".
        String url = getIntent().getStringExtra("forwarded_url");
        String title = "Info";
        if (url == null) {
            // A missing "page" extra reads as 0, as does any number other than 4, 15 or 16. In
            // those cases url stays null and the screen shows the "Info" title over an empty
            // WebView.
            switch (getIntent().getIntExtra("page", 0)) {
                case 4:
                    // The path is appended straight onto ApiUrl.DOMAIN with no separator added.
                    // For example, page 15 becomes DOMAIN followed by "faq".
                    url = ApiUrl.DOMAIN + "rules";
                    title = "Rules";
                    break;
                case 15:
                    url = ApiUrl.DOMAIN + "faq";
                    title = "FAQ";
                    break;
                case 16:
                    url = ApiUrl.DOMAIN + "partnership";
                    title = "Partnership";
                    break;
            }
        }

        setSupportActionBar(toolbar);
        // Zeroes the toolbar's left and right content insets.
        toolbar.setContentInsetsAbsolute(0, 0);
        // This must follow setSupportActionBar, because adjustHomeToolbar and the next line both
        // use getSupportActionBar.
        adjustHomeToolbar(true);
        getSupportActionBar().setTitle(title);

        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // closePage only calls finish, so the activity below becomes visible again.
            closePage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

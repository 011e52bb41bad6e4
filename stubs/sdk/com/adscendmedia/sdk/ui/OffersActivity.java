// Stand-in for the Adscend offer wall and market research screens: one plain activity that
// names the wall it stands in for.
package com.adscendmedia.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class OffersActivity extends Activity {
    static final String EXTRA_WALL = "wall";

    public static Intent getIntentForOfferWall(Context context, String publisherId, String offerWallId,
                                               String subId) {
        return new Intent(context, OffersActivity.class).putExtra(EXTRA_WALL, "Offer wall");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(EXTRA_WALL) + " (stand-in)");
        setContentView(text);
    }
}

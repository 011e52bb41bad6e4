// Stand-in for the Adscend market research screen: its intent opens the stand-in OffersActivity.
package com.adscendmedia.sdk.ui;

import android.content.Context;
import android.content.Intent;

public class MarketResearchActivity {

    public static Intent getIntentForMarketResearch(Context context, String publisherId, String profileId,
                                                    String subId) {
        return new Intent(context, OffersActivity.class).putExtra(OffersActivity.EXTRA_WALL, "Market research");
    }
}

// Stand-in for the AppLovin banner view: a plain coloured placeholder that shows where the banner
// goes; loadNextAd fetches nothing, as ad services are not rebuilt.
package com.applovin.adview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.applovin.sdk.AppLovinAdSize;

public class AppLovinAdView extends View {

    /**
     * The size argument is ignored here, whereas the real view uses it to size the banner it
     * shows.
     */
    public AppLovinAdView(AppLovinAdSize size, Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadNextAd() {
    }
}

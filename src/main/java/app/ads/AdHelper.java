/*
 * Keeps ad state that every screen shares in public static fields, which other classes read and
 * write directly. createNativeAdView builds adLoader on the first call, passing
 * AdCollector.INSTANCE and an AdFailureLogger. It then wraps the newest entry of nativeAds in a
 * styled TemplateView.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.gunmod.koaldmods.R;

import d.c.b.d.e.a.zn2;
import d.c.b.d.e.a.yn2;

import java.util.ArrayList;
import java.util.List;

/** Ads shared by every screen: the native ads that AdCollector gathers and the loader that feeds it. */
public final class AdHelper {
    /**
     * createNativeAdView shows only the last element, so the most recently added ad is the one
     * that new views display.
     */
    public static final List<d.c.b.d.a.z.k> nativeAds = new ArrayList<>();
    public static d.c.b.d.a.e adLoader;
    /** Nothing loads an interstitial ad; MainActivity only clears this. */
    public static Object interstitialAd;
    public static d.c.b.d.a.i0.b_2 rewardedAd;

    /**
     * A native ad view holding the latest collected ad. The loader is started with the first
     * view, and again after MainActivity has cleared it.
     */
    public static View createNativeAdView(Activity activity) {
        // Setting adLoader back to null from outside makes the next call build a new one.
        if (adLoader == null) {
            adLoader = new d.c.b.d.a.e(activity, activity.getString(R.string.ad_mob_native),
                    AdCollector.INSTANCE, new AdFailureLogger());
            adLoader.a(new zn2(new yn2()));
        }
        TemplateView template = new TemplateView(activity);
        template.setStyles(new d.c.b.b.a.a());
        // With no ad collected yet, the template is returned empty.
        if (!nativeAds.isEmpty()) {
            template.setNativeAd(nativeAds.get(nativeAds.size() - 1));
        }
        return template;
    }
}

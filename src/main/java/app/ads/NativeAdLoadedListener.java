/*
 * Once ad is delivered to q, it is placed into the TemplateView inside the given view along with a
 * new style object. If the owning ModPageFragment's activity was destroyed in the meantime, ad.a()
 * is called.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.gunmod.koaldmods.R;

public final class NativeAdLoadedListener implements d.c.b.d.a.z.k.a {
    public final View view;
    public final ModPageFragment owner;

    @Override
    public final void q(d.c.b.d.a.z.k ad) {
        d.c.b.b.a.a styles = new d.c.b.b.a.a();
        TemplateView template = view.findViewById(R.id.adTemplate);
        // A layout without R.id.adTemplate leaves ad unplaced rather than failing.
        if (template != null) {
            template.setStyles(styles);
        }
        if (template != null) {
            template.setNativeAd(ad);
        }
        Activity activity = owner.getActivity();
        // A detached fragment (null activity) skips this step. Only an activity that still exists
        // but reports isDestroyed triggers ad.a().
        if (activity != null && activity.isDestroyed()) {
            ad.a();
        }
    }

    public NativeAdLoadedListener(View view, ModPageFragment owner) {
        this.view = view;
        this.owner = owner;
    }
}

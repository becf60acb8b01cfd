/*
 * Shows full-screen app-open ads when the app comes to the foreground, then routes the user to
 * SubActivity or MainActivity. The activity callbacks keep currentActivity pointing at the latest
 * started or resumed activity. The process ON_START observer calls showAdIfAvailable, which does
 * one of three things: redirects to MainActivity when the subRep preference is set, shows the
 * cached ad on currentActivity, or calls fetchAd. fetchAd loads one ad, caches it with its load
 * time, and shows it at once only on the first open. The static flags isFirstOpen and isShowingAd
 * are shared by all instances and decide where failures send the user.
 */
package org.landario.gunsw;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.preference.PreferenceManager;

import com.gunmod.koaldmods.R;

import d.c.b.d.a.m;
import d.c.b.d.a.o;
import d.c.b.d.a.q;
import d.c.b.d.a.x.a;
import d.c.b.d.b.k.e_2;
import d.c.b.d.c.b_2;
import d.c.b.d.e.a.bl2;
import d.c.b.d.e.a.eb;
import d.c.b.d.e.a.fm2;
import d.c.b.d.e.a.hl2;
import d.c.b.d.e.a.ng2;
import d.c.b.d.e.a.nl2;
import d.c.b.d.e.a.pg2;
import d.c.b.d.e.a.pk2;
import d.c.b.d.e.a.rk2;
import d.c.b.d.e.a.wk2;
import d.c.b.d.e.a.yn2;
import d.c.b.d.e.a.zn2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import org.landario.gunsw.billing.SubActivity;

public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public final Application application;
    /**
     * Last activity seen started or resumed, and null before any is seen or after that activity is
     * destroyed; every show and routing step targets it.
     */
    public Activity currentActivity;
    /**
     * Cached loaded ad, set only by a successful load and cleared when the ad is dismissed.
     */
    public a appOpenAd;
    /**
     * Wall-clock millis of the last successful load; it is 0 until then, which is harmless because
     * appOpenAd is also null.
     */
    public long loadTime;

    /**
     * Both registrations are needed: without the activity callbacks currentActivity stays null and
     * every show or route is skipped, and without the process observer onStart never runs.
     */
    public AppOpenManager(final Application application) {
        Intrinsics.checkNotNullParameter(application, "app");
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final boolean isAdAvailable() {
        // A loaded ad is used for at most three hours.
        long millisSinceLoad = System.currentTimeMillis() - this.loadTime;
        // Example: an ad loaded at t=0 and checked at t=10,799,999 ms gives true; one ms later
        // gives false, so showAdIfAvailable fetches instead of showing.
        return appOpenAd != null && millisSinceLoad < 10800000;
    }

    public final void fetchAd() {
        // Returning early keeps a still-fresh ad from being replaced by a second load.
        if (isAdAvailable()) return;
        a.a_2 loadCallback = new a.a_2() {
                    @Override
                    public void c(o loadAdError) {
                        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                        // A load failure on the first open sends the user to SubActivity and any
                        // later failure to MainActivity; with no current activity nobody is
                        // routed, but isFirstOpen is still cleared so the first-open path cannot
                        // repeat.
                        if (isFirstOpen) {
                            final Activity currentActivity = AppOpenManager.this.currentActivity;
                            if (currentActivity != null) SubActivity.launch(currentActivity);
                        } else {
                            final Activity currentActivity = AppOpenManager.this.currentActivity;
                            if (currentActivity != null) MainActivity.launch(currentActivity);
                        }
                        AppOpenManager.isFirstOpen = false;
                    }

                    @Override
                    public void d(a ad) {
                        Intrinsics.checkNotNullParameter(ad, "ad");
                        AppOpenManager.this.appOpenAd = ad;
                        AppOpenManager.this.loadTime = System.currentTimeMillis();
                        // Only the first open shows a freshly loaded ad immediately; later loads
                        // wait in the cache until the next foreground start.
                        if (AppOpenManager.isFirstOpen) AppOpenManager.this.showAdIfAvailable();
                    }
                };
        final String adUnitId = application.getString(R.string.ad_mob_app_open);
        yn2 builder = new yn2();
        builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        final zn2 request = new zn2(builder);
        q.g(application, "Context cannot be null.");
        q.g(adUnitId, "adUnitId cannot be null.");
        eb adapterCreator = new eb();
        // The ad manager is given the load callback before the request; the catch below only
        // passes a RemoteException to e_2.f1 and neither routes the user nor touches isFirstOpen.
        try {
            rk2 adSize = rk2.g();
            bl2 clientApi = nl2.a.c;
            Objects.requireNonNull(clientApi);
            fm2 adManager = (fm2) new hl2(clientApi, application, adSize, adUnitId, adapterCreator).b(application, false);
            adManager.P3(new wk2(1));
            adManager.I3(new ng2(loadCallback, adUnitId));
            adManager.R2(pk2.a(application, request));
        } catch (RemoteException e) {
            e_2.f1("#007 Could not call remote method.", e);
        }
    }

    public final void showAdIfAvailable() {
        Activity currentActivity = this.currentActivity;
        if (currentActivity != null) {
            Intrinsics.checkNotNullParameter(currentActivity, "ctx");
            // A true subRep preference skips ads and replaces the current activity with
            // MainActivity; this check runs only when an activity exists.
            if (PreferenceManager.getDefaultSharedPreferences(currentActivity.getApplicationContext()).getBoolean("subRep", false)) {
                MainActivity.launch(currentActivity);
                return;
            }
        }
        // While an ad is on screen nothing happens; otherwise a missing or expired ad triggers
        // fetchAd, whose success path shows it only on the first open.
        if (isShowingAd || !isAdAvailable()) {
            if (!isShowingAd) fetchAd();
            return;
        }
        m callback = new m() {
                    /** Called when full screen content is dismissed. */
                    @Override
                    public void a() {
                        // Set the reference to null so isAdAvailable() returns false.
                        AppOpenManager.this.appOpenAd = null;

                        // After a dismissal the user goes to SubActivity whether or not this was
                        // the first open.
                        Activity currentActivity = AppOpenManager.this.currentActivity;
                        if (currentActivity != null) SubActivity.launch(currentActivity);

                        isShowingAd = false;
                        isFirstOpen = false;
                        // Preloads the next ad so the following foreground start has one ready.
                        fetchAd();
                    }

                    /** Called when fullscreen content failed to show. */
                    @Override
                    public void b(d.c.b.d.a.a adError) {
                        Intrinsics.checkNotNullParameter(adError, "adError");
                        // Same routing as a load failure; appOpenAd is not cleared here, so the
                        // same ad stays cached for a later start.
                        if (isFirstOpen) {
                            Activity currentActivity = AppOpenManager.this.currentActivity;
                            if (currentActivity != null) SubActivity.launch(currentActivity);
                        } else {
                            Activity currentActivity = AppOpenManager.this.currentActivity;
                            if (currentActivity != null) MainActivity.launch(currentActivity);
                        }
                        isFirstOpen = false;
                    }

                    /** Called when fullscreen content is shown. */
                    @Override
                    public void c() {
                        // Set only once the ad is visible and reset on dismissal; because it is
                        // static, it blocks shows and fetches from any instance in the meantime.
                        isShowingAd = true;
                    }
                };
        a appOpenAd = this.appOpenAd;
        // The callback goes into the ad's b.a before the show call below, which passes that same
        // ad.b along with the wrapped activity.
        if (appOpenAd != null) ((pg2) appOpenAd).b.a = callback;
        Activity activity = this.currentActivity;
        // currentActivity can still be null here because the subRep check above is skipped without
        // it; in that case no ad is shown.
        if (activity != null && appOpenAd != null) {
            pg2 ad = (pg2) appOpenAd;
            try {
                ad.a.e4(new b_2<>(activity), ad.b);
            } catch (RemoteException e) {
                e_2.f1("#007 Could not call remote method.", e);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final Unit onStart() {
        Activity currentActivity = this.currentActivity;
        // Returns null when there is no current activity and Unit.INSTANCE otherwise, because the
        // preference read needs an activity's context.
        if (currentActivity == null) return null;
        Intrinsics.checkNotNullParameter(currentActivity, "ctx");
        // This repeats the subRep check, so on a foreground start a subRep user stays on the
        // current screen; the MainActivity redirect inside showAdIfAvailable only happens when it
        // is reached another way, such as a first-open load.
        if (!PreferenceManager.getDefaultSharedPreferences(currentActivity.getApplicationContext()).getBoolean("subRep", false)) {
            showAdIfAvailable();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Both start and resume update the reference, so it follows whichever activity came to the
        // front last.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityDestroyed(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Only the current activity's destruction clears the reference. Shows and routing then do
        // nothing until the next start or resume.
        if (currentActivity == activity) currentActivity = null;
    }

    /**
     * Static, so shared by every instance and kept for the life of the process.
     */
    public static boolean isShowingAd = false;
    /**
     * Stays true until the first load failure, show failure or dismissal; it chooses SubActivity
     * or MainActivity routing and decides whether a loaded ad is shown at once.
     */
    public static boolean isFirstOpen = true;
}

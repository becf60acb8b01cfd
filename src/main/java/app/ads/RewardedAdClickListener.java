/*
 * Handles the rewarded-download button in DownloadDialogFragment. Subscribers get the
 * DownloadPremiumAction run immediately. For others, a cached AdHelper.rewardedAd is given a
 * PremiumActionListener that runs the action. When nothing is cached, a new load is started with a
 * RewardedLoadCallback that holds the action. Whenever an activity is available, the dialog is
 * dismissed on every path, before any load completes.
 */
package app.ads;

import android.os.RemoteException;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.gunmod.koaldmods.R;

import d.c.b.d.e.a.li;
import d.c.b.d.e.a.oi;
import d.c.b.d.e.a.pk2;
import d.c.b.d.e.a.yn2;
import d.c.b.d.e.a.zn2;

public final class RewardedAdClickListener implements View.OnClickListener {
    public final DownloadDialogFragment owner;

    @Override
    public final void onClick(View view) {
        DownloadDialogFragment owner = this.owner;
        FragmentActivity activity = owner.getActivity();
        if (activity != null) {
            DownloadPremiumAction premiumAction = new DownloadPremiumAction(activity, owner);
            // The same "subRep" check used elsewhere; a missing key means not subscribed.
            if (PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).getBoolean("subRep", false)) {
                premiumAction.invoke();
            } else {
                d.c.b.d.a.i0.b_2 rewardedAd = AdHelper.rewardedAd;
                if (rewardedAd == null) {
                    // no cached rewarded ad: load one with a test-device request
                    String adUnitId = activity.getString(R.string.ad_mob_rewarded);
                    yn2 requestBuilder = new yn2();
                    requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    zn2 request = new zn2(requestBuilder);
                    RewardedLoadCallback loadCallback = new RewardedLoadCallback(premiumAction, activity);
                    // Each argument is passed to q.g with a not-null message before the loader li
                    // is constructed.
                    d.c.b.d.a.q.g(activity, "Context cannot be null.");
                    d.c.b.d.a.q.g(adUnitId, "AdUnitId cannot be null.");
                    d.c.b.d.a.q.g(loadCallback, "LoadCallback cannot be null.");
                    li loader = new li(activity, adUnitId);
                    // A RemoteException from this call is caught and passed to e_2.f1 with a
                    // message, so the handler returns normally and the dialog still closes.
                    try {
                        loader.a.a3(pk2.a(loader.b, request), new oi(loadCallback, loader));
                    } catch (RemoteException e) {
                        d.c.b.d.b.k.e_2.f1("#007 Could not call remote method.", e);
                    }
                } else {
                    // The cached object is reused directly; PremiumActionListener runs
                    // premiumAction when its a is called.
                    rewardedAd.a(activity, new PremiumActionListener(premiumAction));
                }
            }
            // Runs on all three routes, even while a load is still pending. RewardedLoadCallback
            // was given the activity and the action directly, not the dialog.
            owner.dismiss();
        }
    }

    public RewardedAdClickListener(DownloadDialogFragment owner) {
        this.owner = owner;
    }
}

/*
 * Hosts ModsFragment as its only screen; launch replaces the calling activity with it, and
 * onDestroy drops AdHelper's static ad references.
 */
package org.landario.gunsw;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import app.ads.AdHelper;
import app.ads.ModsFragment;
import app.ads.SingleFragmentActivity;

public final class MainActivity
        extends SingleFragmentActivity {
    @Override
    public void onDestroy() {
        AdHelper.adLoader = null;
        AdHelper.interstitialAd = null;
        super.onDestroy();
    }

    @Override
    public Fragment createFragment() {
        return new ModsFragment();
    }

    public static void launch(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "a");
        final Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The caller is finished so it does not stay behind this screen; a finishing activity can
        // still start another.
        activity.finish();
        activity.startActivity(intent);
    }
}

/*
 * Hosts SubscribeFragment through SingleFragmentActivity. launch finishes the calling activity
 * before starting this one, so the caller does not stay below the offer. Device in the tests also
 * finishes every open screen when it sees FLAG_ACTIVITY_CLEAR_TASK.
 */
package org.landario.gunsw.billing;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import app.ads.SingleFragmentActivity;
import app.mod.ui.billing.SubscribeFragment;

/** The subscription offer screen. */
public final class SubActivity
        extends SingleFragmentActivity {
    @Override
    public Fragment createFragment() {
        return new SubscribeFragment();
    }

    public static void launch(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "a");
        final Intent intent = new Intent(activity, SubActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.finish();
        activity.startActivity(intent);
    }
}

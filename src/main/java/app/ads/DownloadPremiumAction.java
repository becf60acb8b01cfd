/*
 * Acts as a Function0 callback: invoke sends an ACTION_VIEW intent for the URL of the mod held by
 * owner, and the system picks the app that opens it.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Opens the mod's download URL. */
public final class DownloadPremiumAction implements Function0<Unit> {
    public final Activity activity;
    public final DownloadDialogFragment owner;

    public DownloadPremiumAction(Activity activity, DownloadDialogFragment owner) {
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        // The java.net.URI goes through its string form, because Intent takes an android.net.Uri.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(owner.mod.modUrl.toString())));
        return Unit.INSTANCE;
    }
}

/*
 * Subclasses NextDialogFragment only to supply the listener for its next button, which is
 * OpenPageClickListener.
 */
package app.ads;

import android.view.View;

/** The countdown dialog before a mod's page: its button opens PageActivity. */
public final class NextDialogFragment2 extends NextDialogFragment {
    public NextDialogFragment2(ModInfo mod) {
        super(mod);
    }

    @Override
    View.OnClickListener nextClickListener() {
        return new OpenPageClickListener(this);
    }
}

/*
 * Rebinds a ModsFragment's RecyclerView to a new ModsAdapter over the fragment's current mods
 * list. When that list is empty it shows the progress bar and loading text; otherwise it hides
 * them through hideProgress.
 */
package app.ads;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gunmod.koaldmods.R;

public final class RecyclerUpdater implements Runnable {
    public final ModsFragment owner;

    @Override
    public final void run() {
        ModsFragment owner = this.owner;
        RecyclerView recyclerView = owner.recyclerView;
        // A new adapter is created on every run, so each call reflects whatever owner.mods holds
        // at that moment.
        recyclerView.setAdapter(owner.new ModsAdapter(owner.mods));
        // An empty list is treated as still loading, not as having no mods.
        if (owner.mods.isEmpty()) {
            ProgressBar progressBar = owner.progressBar;
            progressBar.setVisibility(View.VISIBLE);
            TextView progressText = owner.progressText;
            progressText.setText(owner.getString(R.string.loading));
            progressText.setVisibility(View.VISIBLE);
        } else {
            owner.hideProgress();
        }
    }

    public RecyclerUpdater(ModsFragment owner) {
        this.owner = owner;
    }
}

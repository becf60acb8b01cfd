/*
 * Shows one mod's title, text and image from fragment_page, and wires the Download button and a
 * native ad into that view. The mod and the step travel only through the arguments Bundle:
 * Factory.newInstance writes it and onCreate reads it back, so a fragment the system recreates
 * gets the same values. Each onViewCreated starts its own ad request and reports it to
 * NativeAdLoadedListener with the view, apart from AdHelper's shared list.
 */
package app.ads;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.gunmod.koaldmods.R;

import d.c.b.d.e.a.yn2;
import d.c.b.d.e.a.zn2;

import java.net.URI;

/** A mod's page: first step (isFinalStep false) leads to the install page, the final one to the download. */
public final class ModPageFragment extends Fragment {
    public static final Factory FACTORY = new Factory();

    public ModInfo mod;
    public boolean isFinalStep;

    /**
     * Passing the layout id to super lets Fragment inflate fragment_page itself, so there is no
     * onCreateView.
     */
    public ModPageFragment() {
        super(R.layout.fragment_page);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        // A missing or malformed "arg mod" makes URI.create throw, so the arguments must come from
        // Factory.newInstance. enabled is false because a page is never an ad row.
        mod = new ModInfo(args.getString("arg title"), args.getString("arg text"),
                args.getString("arg image"), URI.create(args.getString("arg mod")), false);
        // getBoolean gives false when the key is absent, so such a page is treated as the first
        // step.
        isFinalStep = args.getBoolean("arg final boolean");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.titleView)).setText(mod.title);
        ((TextView) view.findViewById(R.id.textView)).setText(mod.text);
        ImageView imageView = view.findViewById(R.id.imageView);
        // Glide loads the image asynchronously, and a failed load shows the system error icon
        // instead.
        Glide.with(this).load(mod.image).error(android.R.drawable.stat_notify_error).into(imageView);
        view.findViewById(R.id.buttonDownload).setOnClickListener(new DownloadClickListener(this));
        new d.c.b.d.a.e(requireContext(), getString(R.string.ad_mob_native),
                new NativeAdLoadedListener(view, this), new AdFailureLogger()).a(new zn2(new yn2()));
    }

    public static final class Factory {
        /**
         * These keys must match the ones onCreate reads. The URL is stored as a string because a
         * Bundle has no URI entry.
         */
        public ModPageFragment newInstance(ModInfo mod, boolean isFinalStep) {
            Bundle bundle = new Bundle();
            bundle.putString("arg title", mod.title);
            bundle.putString("arg text", mod.text);
            bundle.putString("arg image", mod.image);
            bundle.putString("arg mod", mod.modUrl.toString());
            bundle.putBoolean("arg final boolean", isFinalStep);
            ModPageFragment fragment = new ModPageFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}

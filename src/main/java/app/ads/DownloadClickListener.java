package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.gunmod.koaldmods.R;

public final class DownloadClickListener implements View.OnClickListener {
    public final ModPageFragment owner;

    @Override
    public final void onClick(View view) {
        ModPageFragment owner = this.owner;
        boolean isFinalStep = owner.isFinalStep;
        Context ctx = view.getContext();
        c.m.b.c_2 dialog;
        c.m.b.r fragmentManager;
        String tag;
        if (isFinalStep) {

            //DOWNLOAD :  ----------------------------------------

            //PREMIUM.
            if (c.q.a.a(ctx.getApplicationContext()).getBoolean("subRep", false)) {
                Activity activity = owner.h();
                if (activity == null) {
                    return;
                }
                ModInfo mod = owner.mod;
                Uri uri = Uri.parse(mod.modUrl.toString());
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return;
            }
            c.m.b.e_2 activity = owner.h();
            if (activity == null) {
                return;
            }
            ModInfo mod = owner.mod;
            dialog = new DownloadDialogFragment(mod);
            fragmentManager = activity.k();
            tag = "Download Rewarded Dialog";
        } else {

            //TO DOWNLOAD PAGE : ----------------------------------------

            //PREMIUM.
            if (c.q.a.a(ctx.getApplicationContext()).getBoolean("subRep", false)) {
                c.m.b.e_2 activity = owner.h();
                if (activity == null) {
                    return;
                }
                c.m.b.r manager = activity.k();
                c.m.b.a transaction = new c.m.b.a(manager);
                ModInfo mod = owner.mod;
                Fragment fragment = new ModPageFragment();
                Bundle bundle = new Bundle();
                bundle.putString("arg title", mod.title);
                bundle.putString("arg text", mod.text);
                bundle.putString("arg image", mod.image);
                bundle.putString("arg mod", mod.modUrl.toString());
                bundle.putBoolean("arg final boolean", true);
                fragment.l0(bundle);
                transaction.d(R.id.fragmentContainer, fragment);
                transaction.f();
                return;
            }
            c.m.b.e_2 activity = owner.h();
            if (activity == null) {
                return;
            }
            ModInfo mod = owner.mod;
            dialog = new NextDialogFragment(mod);
            fragmentManager = activity.k();
            tag = "Next - To Install Page";
        }
        dialog.u0(fragmentManager, tag);
    }

    public DownloadClickListener(ModPageFragment owner) {
        this.owner = owner;
    }
}

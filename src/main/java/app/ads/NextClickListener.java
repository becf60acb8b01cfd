package app.ads;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.gunmod.koaldmods.R;

public final class NextClickListener implements View.OnClickListener {
    public final NextDialogFragment owner;

    @Override
    public final void onClick(View view) {
        NextDialogFragment owner = this.owner;
        c.m.b.e_2 activity = owner.h();
        if (activity != null) {
            c.m.b.r fragmentManager = activity.k();
            c.m.b.a transaction = new c.m.b.a(fragmentManager);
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
            owner.q0(false, false);
        }
    }

    public NextClickListener(NextDialogFragment owner) {
        this.owner = owner;
    }
}

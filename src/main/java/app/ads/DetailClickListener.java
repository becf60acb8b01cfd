package app.ads;

import android.view.View;

import org.landario.gunsw.PageActivity;

public final class DetailClickListener implements View.OnClickListener {
    public final c.m.b.e_2 context;
    public final ModInfo mod;

    @Override
    public final void onClick(View view) {
        c.m.b.e_2 context = this.context;
        ModInfo mod = this.mod;
        // premium users skip the dialog
        if (c.q.a.a(context.getApplicationContext()).getBoolean("subRep", false)) {
            PageActivity.launch(context, mod);
        } else {
            new NextDialogFragment2(mod).u0(context.k(), "Next - To Detail Page");
        }
    }

    public DetailClickListener(c.m.b.e_2 context, ModInfo mod) {
        this.context = context;
        this.mod = mod;
    }
}

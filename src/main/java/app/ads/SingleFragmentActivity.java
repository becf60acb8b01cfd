package app.ads;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gunmod.koaldmods.R;

public abstract class SingleFragmentActivity extends c.b.c.h_2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (k().H(R.id.fragmentContainer) == null) {
            c.m.b.r fragmentManager = k();
            c.m.b.a transaction = new c.m.b.a(fragmentManager);
            transaction.c(R.id.fragmentContainer, createFragment(), null, 1);
            transaction.f();
        }
    }

    public SingleFragmentActivity() {
        super(R.layout.activity_fragment);
    }

    public abstract Fragment createFragment();
}

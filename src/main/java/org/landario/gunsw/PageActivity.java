package org.landario.gunsw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import c.b.c.h_2;
import c.m.b.r;

import com.gunmod.koaldmods.R;

import e.l.b.d_2;

import app.ads.ModInfo;
import app.ads.ModPageFragment;

import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

public final class PageActivity
        extends h_2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            final String jsonStr = getIntent().getStringExtra("extra json mod");
            // A missing extra parses as an empty object, but getString("title") then throws
            // JSONException.
            JSONObject json = new JSONObject(jsonStr == null ? "{}" : jsonStr);
            d_2.d(json, "json");
            String title = json.getString("title");
            String text = json.getString("text");
            String imageUrl = json.getString("image");
            String modUrl = json.getString("download");

            d_2.c(title, "title");
            d_2.c(text, "text");
            d_2.c(imageUrl, "imageUrl");
            // URI.create throws IllegalArgumentException on a malformed download URL.
            mod = new ModInfo(title, text, imageUrl, URI.create(modUrl), false, 16);

            // The fragment is added only when the container is empty, so a recreated activity
            // keeps its restored fragment instead of stacking a second one.
            if (k().H(R.id.fragmentContainer) == null) {
                r fragmentManager = k();
                c.m.b.a transaction = new c.m.b.a(fragmentManager);
                ModPageFragment.Factory factory = ModPageFragment.FACTORY;
                ModInfo mod = this.mod;
                if (mod != null) {
                    transaction.c(R.id.fragmentContainer, factory.newInstance(mod, false), null, 1);
                } else {
                    d_2.g("mod");
                    throw null;
                }
                transaction.f();
            }

            c.b.c.a actionBar = p();
            if (actionBar != null) {
                ModInfo mod = this.mod;
                if (mod != null) {
                    ((c.b.c.u) actionBar).g.setTitle(mod.title);
                } else {
                    d_2.g("mod");
                    throw null;
                }
            }
        } catch (JSONException e) {
            // The JSONException escapes unchecked and fails onCreate.
            throw rethrow(e);
        }
    }

    public PageActivity() {
        super(R.layout.activity_fragment);
    }

    public static void launch(Activity activity, ModInfo activityMod) {
        d_2.d(activity, "a");
        d_2.d(activityMod, "mod");
        final Intent intent = new Intent(activity, PageActivity.class);
        intent.addFlags(32768);
        // The keys written by toJson must match the ones read in onCreate.
        intent.putExtra("extra json mod", activityMod.toJson().toString());
        activity.startActivity(intent);
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, so the original exception is thrown as is.
        throw (T) thrown;
    }

    public ModInfo mod;
}

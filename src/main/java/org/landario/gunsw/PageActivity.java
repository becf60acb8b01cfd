/*
 * Displays one mod's page from a JSON string passed in the intent. launch serializes a ModInfo
 * with toJson under the key that onCreate reads. onCreate rebuilds the ModInfo, adds a
 * ModPageFragment for it when none exists yet, and sets the action bar title from it. JSON errors
 * leave onCreate unchecked through rethrow.
 */
package org.landario.gunsw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gunmod.koaldmods.R;

import kotlin.jvm.internal.Intrinsics;

import app.ads.ModInfo;
import app.ads.ModPageFragment;

import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

public final class PageActivity
        extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            final String jsonStr = getIntent().getStringExtra("extra json mod");
            // A missing extra becomes an empty object, so getString("title") then throws
            // JSONException; that exception is rethrown below and fails the activity.
            JSONObject json = new JSONObject(jsonStr == null ? "{}" : jsonStr);
            Intrinsics.checkNotNullParameter(json, "json");
            String title = json.getString("title");
            String text = json.getString("text");
            String imageUrl = json.getString("image");
            String modUrl = json.getString("download");

            Intrinsics.checkNotNullExpressionValue(title, "title");
            Intrinsics.checkNotNullExpressionValue(text, "text");
            Intrinsics.checkNotNullExpressionValue(imageUrl, "imageUrl");
            // URI.create throws IllegalArgumentException for a malformed download string, and
            // nothing here catches it.
            mod = new ModInfo(title, text, imageUrl, URI.create(modUrl), false);

            // After a configuration change the fragment manager restores the existing fragment, so
            // adding only when the container is empty avoids a second copy.
            if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) == null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                ModPageFragment.Factory factory = ModPageFragment.FACTORY;
                ModInfo mod = this.mod;
                // mod was assigned just above, so the uninitialized-property branches here and
                // below cannot run.
                if (mod != null) {
                    transaction.add(R.id.fragmentContainer, factory.newInstance(mod, false));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mod");
                    throw null;
                }
                transaction.commit();
            }

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                ModInfo mod = this.mod;
                if (mod != null) {
                    actionBar.setTitle(mod.title);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mod");
                    throw null;
                }
            }
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    public PageActivity() {
        // Passing the layout id makes super.onCreate set the content view, so the container exists
        // before the fragment transaction.
        super(R.layout.activity_fragment);
    }

    public static void launch(Activity activity, ModInfo activityMod) {
        Intrinsics.checkNotNullParameter(activity, "a");
        Intrinsics.checkNotNullParameter(activityMod, "mod");
        final Intent intent = new Intent(activity, PageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // This key must match the one read in onCreate; unlike MainActivity.launch, the caller is
        // not finished.
        intent.putExtra("extra json mod", activityMod.toJson().toString());
        activity.startActivity(intent);
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged, with
        // no wrapping and no throws clause.
        throw (T) thrown;
    }

    public ModInfo mod;
}

/*
 * Base activity that hosts one fragment in R.id.fragmentContainer of the activity_fragment layout.
 * Subclasses supply that fragment through createFragment, which onCreate calls only when the
 * container is empty.
 */
package app.ads;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gunmod.koaldmods.R;

public abstract class SingleFragmentActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a configuration change the fragment manager restores the existing fragment into
        // the container, so adding it again would stack a duplicate. This check creates a fragment
        // only when none is present.
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragmentContainer, createFragment());
            transaction.commit();
        }
    }

    public SingleFragmentActivity() {
        // AppCompatActivity's layout constructor inflates activity_fragment during super.onCreate,
        // so the container exists before the lookup above.
        super(R.layout.activity_fragment);
    }

    public abstract Fragment createFragment();
}

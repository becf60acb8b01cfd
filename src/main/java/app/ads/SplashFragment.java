/*
 * Fragment that only shows the fragment_splash layout, through the Fragment layout constructor.
 */
package app.ads;

import androidx.fragment.app.Fragment;

public final class SplashFragment extends Fragment {
    public SplashFragment() {
        super(com.gunmod.koaldmods.R.layout.fragment_splash);
    }
}

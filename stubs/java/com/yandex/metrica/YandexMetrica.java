// Stand-in for Yandex Metrica: activation checks the key and the events go to the log.
package com.yandex.metrica;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.UUID;

public final class YandexMetrica {
    static final String TAG = "Metrica";

    /** Throws IllegalArgumentException for a key that is not a UUID. */
    public static void activate(Context context, YandexMetricaConfig config) {
        UUID.fromString(config.apiKey);
        // Only logs, whereas the real library also starts reporting sessions and events to its
        // servers.
        Log.i(TAG, "activated for " + context.getPackageName());
    }

    public static void enableActivityAutoTracking(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Logs each resume, where the real tracking reports sessions.
                Log.i(TAG, "screen " + activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}

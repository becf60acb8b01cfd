/*
 * Logs field b of each failure object passed to v through Timber at debug level, with an empty
 * argument array.
 */
package app.ads;

import timber.log.Timber;

/** Logs the message of an ad that failed to load. */
public final class AdFailureLogger extends d.c.b.d.a.c_2 {
    @Override
    public void v(d.c.b.d.a.o adError) {
        String message = adError.b;
        Object[] args = new Object[0];
        Timber.d(message, args);
    }
}

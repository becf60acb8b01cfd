package app.ads;

/** Logs the message of an ad that failed to load. */
public final class AdFailureLogger extends d.c.b.d.a.c_2 {
    @Override
    public void v(d.c.b.d.a.o adError) {
        String message = adError.b;
        Object[] args = new Object[0];
        j.a.a.d_4.a(message, args);
    }
}

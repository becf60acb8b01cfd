// Stand-in for the mobile ads SDK's request parcel.
package d.c.b.d.e.a;

import android.content.Context;

public final class pk2 {
    public final zn2 request;

    private pk2(zn2 request) {
        this.request = request;
    }

    public static pk2 a(Context context, zn2 request) {
        return new pk2(request);
    }
}

// Stand-in for the native templates' NativeTemplateStyle: the colours a template is drawn in.
package d.c.b.b.a;

import android.graphics.Color;

public final class a {
    public final int background = Color.rgb(255, 236, 179);
    public final int text = Color.rgb(62, 39, 35);
}

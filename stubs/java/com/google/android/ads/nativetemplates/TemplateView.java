// Stand-in for the native templates' TemplateView: shows a native ad's headline on a plain block.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The library's view is a layout of several ad views, not one TextView.
 */
public class TemplateView extends TextView {
    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (64 * context.getResources().getDisplayMetrics().density));
        setStyles(new d.c.b.b.a.a());
    }

    public void setStyles(d.c.b.b.a.a styles) {
        setBackgroundColor(styles.background);
        setTextColor(styles.text);
    }

    public void setNativeAd(d.c.b.d.a.z.k ad) {
        setText(ad.headline);
    }
}

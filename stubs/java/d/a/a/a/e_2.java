// Stand-in for the Play billing library's BillingFlowParams.
package d.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class e_2 {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ArrayList<SkuDetails> f;
    public boolean g;
}

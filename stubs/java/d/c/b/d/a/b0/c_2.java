// Stand-in for the mobile ads SDK's OnInitializationCompleteListener.
package d.c.b.d.a.b0;

public interface c_2 {
    void a(b_2 status);
}

// Stand-in for Play Billing's BillingResult: a is the response code, b the debug message.
package s1;

public class e_2 {
    public int a;
    public String b;

    public e_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}

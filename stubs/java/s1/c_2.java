// Stand-in for Play Billing's BillingClientStateListener.
package s1;

public interface c_2 {
    void a(e_2 result);
}

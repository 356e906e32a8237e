// Stand-in for Play Billing's ConsumeResponseListener.
package s1;

public interface g_2 {
    void a(e_2 result);
}

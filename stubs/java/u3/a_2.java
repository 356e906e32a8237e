// Stand-in for the Mobile Ads AdapterStatus: a() is the state (0 not ready, 1 ready).
package u3;

public interface a_2 {
    int a();
}

// Stand-in for the Mobile Ads OnInitializationCompleteListener.
package u3;

public interface c_2 {
    void a();
}

// Stand-in for the consent SDK's OnConsentInfoUpdateSuccessListener.
package p5;

public interface d_2 {
    default void a() {
    }
}

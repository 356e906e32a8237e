// Stand-in for the consent SDK's OnConsentInfoUpdateFailureListener.
package p5;

public interface c_2 {
    void a(f_2 formError);
}

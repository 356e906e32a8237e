// Stand-in for the ads SDK's consent source (a value passed into AdsComponent).
package consent;

public final class ConsentSource {
}

// Stand-in for the ads SDK's store source (a value passed into AdsComponent).
package store;

public final class StoreSource {
}

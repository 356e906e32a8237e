// Stand-in for the ads SDK's provider interface: get() yields the value.
package app.ads.di;

public interface ValueProvider<T> {
    T get();
}

// Stand-in for the ads SDK's signal factory: takes its dependencies, yields null.
package signals;

public final class SignalFactory implements app.ads.di.ValueProvider<Object> {
    public SignalFactory(Object... d) {
    }

    public Object get() {
        return null;
    }
}

// Stand-in for the ads SDK's signal writer (a value only).
package signals;

public final class SignalWriter {
    public SignalWriter(Object... d) {
    }
}

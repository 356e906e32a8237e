// Stand-in for the ads SDK's signal reader (a value only).
package signals;

public final class SignalReader {
    public SignalReader(Object... d) {
    }
}

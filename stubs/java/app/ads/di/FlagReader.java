// Stand-in for the Mobile Ads flag reader: FlagReader.INSTANCE.flags.get(flag) is true for every flag, so
// initialisation is always available.
package app.ads.di;

public class FlagReader {
    public static final FlagReader INSTANCE = new FlagReader();
    public final Flags flags = new Flags();

    public static class Flags {
        public Object get(Object flag) {
            return Boolean.TRUE;
        }
    }
}

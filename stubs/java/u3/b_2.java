// Stand-in for the Mobile Ads InitializationStatus: c() maps adapter names to their status.
package u3;

import java.util.Map;

public interface b_2 {
    Map<String, a_2> c();
}

// Stand-in for the Mobile Ads RequestConfiguration (test device ids).
package q3;

import java.util.List;

public class n_2 {
    public n_2(List<String> testDeviceIds) {
    }
}

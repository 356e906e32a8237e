// Stand-in for the ads SDK's AdapterStatus.State name helper.
package android.support.v4.media;

public class a_2 {
    public static String d(int state) {
        return state == 1 ? "READY" : "NOT_READY";
    }
}

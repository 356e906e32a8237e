// Stand-in for the Mobile Ads AdRequest and its Builder (a_2).
package q3;

public class f_2 {
    public f_2(a_2 builder) {
    }

    public static class a_2 {
    }
}

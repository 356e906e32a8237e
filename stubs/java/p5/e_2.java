// Stand-in for the consent SDK's ConsentRequestParameters and its Builder (a_2).
package p5;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
        public boolean a;
    }
}

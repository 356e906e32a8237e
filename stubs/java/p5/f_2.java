// Stand-in for the consent SDK's FormError: a the code, b the message.
package p5;

public class f_2 {
    public int a;
    public String b;

    public f_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}

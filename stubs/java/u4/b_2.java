// Stand-in for the ads SDK's ObjectWrapper.
package u4;

public class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}

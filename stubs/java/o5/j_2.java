// Stand-in for Play services' TaskCompletionSource: b() completes the task a with a result.
package o5;

public class j_2<T> {
    public final i_2<T> a = new i_2<>();

    public void b(T result) {
        a.e(result);
    }
}

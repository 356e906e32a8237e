// Stand-in for Firebase's instance-id source: b() gives the token task.
package s6;

public interface a_2 {
    o5.i_2<String> b();
}

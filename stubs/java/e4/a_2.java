// Stand-in for an ads helper type MainActivity declares but never uses.
package e4;

public class a_2 {
}

// Stand-in for Play Billing's ConsumeParams: a is the purchase token.
package s1;

public class f_2 {
    public String a;
}

// Stand-in for Play Billing's standard results.
package s1;

public class n_2 {
    public static final e_2 b = new e_2(3, "Billing service unavailable on device.");
    public static final e_2 c = new e_2(5, "Client is already in the process of connecting to billing service.");
    public static final e_2 g = new e_2(0, "");
    public static final e_2 h = new e_2(-1, "Service disconnected.");
    public static final e_2 i = new e_2(-3, "Timeout communicating with service.");
    public static final e_2 j = new e_2(8, "Item not owned.");
}

/*
 * PRODUCTS and CREDITS are parallel: index i pairs a product name with its credit amount, and l_2
 * reads both. On a zero result.a, a calls billingClient.q with PRODUCTS. The callback stores each
 * returned SkuDetails in one of three MainActivity fields by its position, for f_2, g and h_2 to
 * use.
 */
package w2;

import com.android.billingclient.api.SkuDetails;
import com.solvemex.royaleoracle.activities.MainActivity;

import java.util.Arrays;
import java.util.List;

// Billing state listener: once set up, fetches the details of the three credit packs
public final class a_2 implements s1.c_2 {
    public static final List<String> PRODUCTS = Arrays.asList("credits_15", "credits_50", "credits_100");
    /**
     * Same order as PRODUCTS: credits_50 sits at index 1, so CREDITS[1] is 50. The two lists must
     * change together.
     */
    public static final int[] CREDITS = {15, 50, 100};

    private final MainActivity activity;

    public a_2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(s1.e_2 result) {
        if (result.a != 0) {
            return;
        }
        activity.billingClient.q(PRODUCTS, new s1.j_2() {
            @Override
            public final void a(s1.e_2 result, List<SkuDetails> list) {
                // A nonzero result.a or a null list leaves all three fields untouched.
                if (result.a != 0 || list == null) {
                    return;
                }
                for (SkuDetails details : list) {
                    // A details whose a() value is not in PRODUCTS gives -1 and is skipped. A
                    // repeated entry overwrites the one stored before it.
                    int index = PRODUCTS.indexOf(details.a());
                    if (index == 0) {
                        activity.skuDetailsFirst = details;
                    } else if (index == 1) {
                        activity.skuDetailsSecond = details;
                    } else if (index == 2) {
                        activity.skuDetailsThird = details;
                    }
                }
            }
        });
    }
}

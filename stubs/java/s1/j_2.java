// Stand-in for Play Billing's SkuDetailsResponseListener.
package s1;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface j_2 {
    void a(e_2 result, List<SkuDetails> details);
}

// Stand-in for the billing wrapper's subscription details (the wrapper is not served): its offers,
// each with its pricing phases.
package products;

import java.util.List;

public class SubscriptionDetails {
    public final List<Offer> offers;

    public SubscriptionDetails(List<Offer> offers) {
        this.offers = offers;
    }

    public static class Offer {
        public final List<PricingPhase> pricingPhases;

        public Offer(List<PricingPhase> pricingPhases) {
            this.pricingPhases = pricingPhases;
        }
    }

    public static class PricingPhase {
        public final String formattedPrice;

        public PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }
    }
}

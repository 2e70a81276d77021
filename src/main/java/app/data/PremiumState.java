/*
 * Marker interface with no members, implemented by FreePremium and NotPremium.
 */
package app.data;

public interface PremiumState {
}

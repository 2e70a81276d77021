/*
 * One shared instance that serves as a data-free PremiumState variant.
 */
package app.data;

public final class FreePremium implements PremiumState {
    public static final FreePremium INSTANCE = new FreePremium();
}

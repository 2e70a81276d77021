/*
 * Common read-only view of a purchasable item: name, price and SKU as strings.
 */
package app.data;

public interface Product {
    String getName();

    String getPrice();

    String getSku();
}

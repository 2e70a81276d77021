/*
 * A Product bought once, made of three strings: SKU, display name and price. It gives value
 * equality and hashing over those three and returns them through the Product getters.
 */
package app.data;

import app.movie.Checks;

public final class OneTimeProduct implements Product {
    public final String sku;
    public final String name;
    public final String price;

    /**
     * All three strings go through Checks.checkNotNullParameter, which is what lets hashCode call
     * hashCode on each without a null guard.
     */
    public OneTimeProduct(String str, String str2, String str3) {
        Checks.checkNotNullParameter(str, "sku");
        Checks.checkNotNullParameter(str2, "name");
        Checks.checkNotNullParameter(str3, "price");
        this.sku = str;
        this.name = str2;
        this.price = str3;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OneTimeProduct)) {
            return false;
        }
        OneTimeProduct oneTimeProduct = (OneTimeProduct) obj;
        // Two purchases are equal only if SKU, name and price all match. Unlike
        // SubscriptionProduct, no period is involved.
        if (!Checks.areEqual(this.sku, oneTimeProduct.sku) || !Checks.areEqual(this.name, oneTimeProduct.name) || !Checks.areEqual(this.price, oneTimeProduct.price)) {
            return false;
        }
        return true;
    }

    @Override // app.data.Product
    public final String getName() {
        return this.name;
    }

    @Override // app.data.Product
    public final String getPrice() {
        return this.price;
    }

    @Override // app.data.Product
    public final String getSku() {
        return this.sku;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hash is (sku*31 + name)*31 + price. For sku "a", name "b" and price "c" (char codes 97,
        // 98, 99) that is (97*31 + 98)*31 + 99 = 3105*31 + 99 = 96354.
        return this.price.hashCode() + (this.name.hashCode() + this.sku.hashCode() * 31) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text form is labelled OneTimePurchase(...) rather than with the class name.
        StringBuilder sb = new StringBuilder("OneTimePurchase(sku=");
        sb.append(this.sku);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", price=");
        return sb.append(this.price).append(")").toString();
    }
}

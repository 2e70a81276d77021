/*
 * A Product sold as a subscription: SKU, name, price and a SubscriptionPeriod. It gives value
 * equality and hashing over all four fields and returns the three strings through the Product
 * getters.
 */
package app.data;

import app.movie.Checks;

public final class SubscriptionProduct implements Product {
    public final String sku;
    public final String name;
    public final SubscriptionPeriod period;
    public final String price;

    /**
     * Only the three strings go through Checks.checkNotNullParameter; the period is stored as
     * given.
     */
    public SubscriptionProduct(String str, String str2, SubscriptionPeriod subscriptionPeriod, String str3) {
        Checks.checkNotNullParameter(str, "sku");
        Checks.checkNotNullParameter(str2, "name");
        Checks.checkNotNullParameter(str3, "price");
        this.sku = str;
        this.name = str2;
        this.period = subscriptionPeriod;
        this.price = str3;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionProduct)) {
            return false;
        }
        SubscriptionProduct subscriptionProduct = (SubscriptionProduct) obj;
        // Equality also requires the same period, so a product with the same SKU, name and price
        // but a different period is a different product.
        if (!Checks.areEqual(this.sku, subscriptionProduct.sku) || !Checks.areEqual(this.name, subscriptionProduct.name) || !Checks.areEqual(this.period, subscriptionProduct.period) || !Checks.areEqual(this.price, subscriptionProduct.price)) {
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
        // Hash is ((sku*31 + name)*31 + period)*31 + price. period.hashCode is called directly,
        // with no null branch as the optional fields of other classes have.
        return this.price.hashCode() + ((this.period.hashCode() + (this.name.hashCode() + this.sku.hashCode() * 31) * 31) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text form is labelled Subscription(...) rather than with the class name, and the
        // period appears through its own toString.
        StringBuilder sb = new StringBuilder("Subscription(sku=");
        sb.append(this.sku);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", period=");
        sb.append(this.period);
        sb.append(", price=");
        return sb.append(this.price).append(")").toString();
    }
}

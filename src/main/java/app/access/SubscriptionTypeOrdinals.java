/*
 * Holds three lookup tables that map enum ordinals to switch indexes: one for authorization
 * status, one for subscription period unit and one for package type. All three are filled once
 * when the class loads. A constant missing at run time leaves its slot at 0.
 */
package app.access;

import com.revenuecat.purchases.PackageType;
import com.revenuecat.purchases.models.Period;

import fr.selleren.common.entities.nextv_cloud.PremiumEntities$AuthorizationStatus;

/** Subscription type ordinals. */
public abstract class SubscriptionTypeOrdinals {
    public static final int[] $SwitchMap$fr$nextv$common$entities$nextv_cloud$PremiumEntities$AuthorizationStatus;
    public static final int[] $SwitchMap$com$revenuecat$purchases$models$Period$Unit;
    public static final int[] $SwitchMap$com$revenuecat$purchases$PackageType;

    static {
        // Authorization status gets DeviceAuthorized 1, DeviceNotAuthorized 2 and NotAuthorized 3.
        int[] statusMapping = new int[PremiumEntities$AuthorizationStatus.values().length];
        try {
            statusMapping[PremiumEntities$AuthorizationStatus.DeviceAuthorized.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[PremiumEntities$AuthorizationStatus.DeviceNotAuthorized.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[PremiumEntities$AuthorizationStatus.NotAuthorized.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$fr$nextv$common$entities$nextv_cloud$PremiumEntities$AuthorizationStatus = statusMapping;
        // Period units are numbered WEEK 1, DAY 2, MONTH 3, YEAR 4, an order that does not follow
        // their length.
        int[] periodMapping = new int[Period.Unit.values().length];
        try {
            periodMapping[Period.Unit.WEEK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            periodMapping[Period.Unit.DAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            periodMapping[Period.Unit.MONTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            periodMapping[Period.Unit.YEAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$revenuecat$purchases$models$Period$Unit = periodMapping;
        // Only LIFETIME gets an index; every other package type reads 0, so a switch on this table
        // can single out LIFETIME alone.
        int[] packageMapping = new int[PackageType.values().length];
        try {
            packageMapping[PackageType.LIFETIME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$revenuecat$purchases$PackageType = packageMapping;
    }
}

package app.data

/** The billing period of a subscription product: [value] units of [unit], e.g. 1 Month. */
data class SubscriptionPeriod(val value: Int, val unit: PeriodUnit)

/** The unit of a subscription period. */
enum class PeriodUnit {
    Day,
    Week,
    Month,
    Year,
}

/*
 * Wraps a nullable Date in its own inline type, apart from plain dates.
 */
package app.coupons

import java.util.Date

@JvmInline
value class UpdatedExpirationDate(val date: Date?)

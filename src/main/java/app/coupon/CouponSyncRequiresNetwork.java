/*
 * Immutable value holding one coupon id, with equals and hashCode based only on that id, so
 * instances with the same id match as map keys or set members.
 */
package app.coupon;

public final class CouponSyncRequiresNetwork {
  public final long couponId;

  public CouponSyncRequiresNetwork(long couponId) {
    this.couponId = couponId;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof CouponSyncRequiresNetwork)) {
      return false;
    }
    CouponSyncRequiresNetwork o = (CouponSyncRequiresNetwork) object;
    return this.couponId == o.couponId;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(this.couponId);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("CouponSyncRequiresNetwork(couponId=");
    builder.append(this.couponId);
    builder.append(')');
    return builder.toString();
  }
}

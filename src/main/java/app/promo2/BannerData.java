/*
 * Immutable pair of a show-after value and a close count, with equals and hashCode over both
 * fields.
 */
package app.promo2;

public final class BannerData {
    public final long showAfter;
    public final long closeCount;

    @Override
    public String toString() {
        return "BannerData(showAfter=" + showAfter + ", closeCount=" + closeCount + ")";
    }

    /**
     * Goes through the int overload, which ignores its mask. Both constructors therefore yield
     * showAfter 0 and closeCount 0.
     */
    public BannerData() {
        this(0);
    }

    public BannerData(int mask) {
        this(0L, 0L);
    }

    public BannerData(long showAfter, long closeCount) {
        this.showAfter = showAfter;
        this.closeCount = closeCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BannerData)) return false;
        BannerData bannerData = (BannerData) o;
        if (this.showAfter != bannerData.showAfter) return false;
        if (this.closeCount != bannerData.closeCount) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines both fields with the usual 31 multiplier, so pairs that are equal under equals
        // get equal hashes.
        int result = Long.hashCode(this.showAfter);
        result = 31 * result + Long.hashCode(this.closeCount);
        return result;
    }
}

/*
 * Holds one text resource id as a value. Equality compares only that id, and hashCode is the id
 * itself because Integer.hashCode returns its argument. toString prints
 * ReportsPeriodSubtitle(textResId=<id>).
 */
package app.reports3;

import androidx.datastore.preferences.protobuf.n_2;

public final class ReportsPeriodSubtitle extends n_2 {
    public final int textResId;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportsPeriodSubtitle)) {
            return false;
        }
        return this.textResId == ((ReportsPeriodSubtitle) obj).textResId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.textResId);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ReportsPeriodSubtitle(textResId=");
        sb.append(this.textResId);
        sb.append(")");
        return sb.toString();
    }

    public ReportsPeriodSubtitle(int i) {
        this.textResId = i;
    }
}

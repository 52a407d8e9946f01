/*
 * Immutable grid position made of a row and a column, compared and hashed by value so equal
 * positions work interchangeably as map keys or set members.
 */
package app.games.model;

import common.BuilderUtils;

public final class Coords {
    public final int row;
    public final int column;

    public Coords(int row, int column) {
        this.row = row;
        this.column = column;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Coords)) {
            return false;
        }
        Coords other = (Coords) obj;
        return this.row == other.row && this.column == other.column;
    }

    @Override
    public int hashCode() {
        // Row weighted by 31 plus column: (1, 2) gives 33 while (2, 1) gives 63, so swapped values
        // differ.
        int rowHash = Integer.hashCode(this.row) * 31;
        return Integer.hashCode(this.column) + rowHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Coords(row=").append(this.row).append(", column=");
        return BuilderUtils.appendWithSuffix(this.column, ")", sb);
    }
}

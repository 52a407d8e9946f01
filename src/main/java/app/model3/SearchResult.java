/*
 * Mutable holder of a title, a subtitle and an entries list that starts empty.
 */
package app.model3;

import java.util.ArrayList;

public final class SearchResult {

    public final ArrayList entries = new ArrayList<>();
    public String title;
    public String subtitle;
}

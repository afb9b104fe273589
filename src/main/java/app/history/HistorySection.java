/*
 * Plain data for one history section: its title and the drink entries under it.
 */
package app.history;

import java.util.List;

public final class HistorySection {
    public List entries;
    public String title;
}

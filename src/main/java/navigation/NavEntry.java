package navigation;

import java.util.List;

/** One query parameter of a deep link with the argument names it holds. */
public final class NavEntry {
    public final List arguments;

    public NavEntry(List arguments) {
        this.arguments = arguments;
    }
}

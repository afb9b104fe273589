package navigation;

import java.util.List;

import kotlin.Lazy;

/** A deep link's argument names (Navigation keeps them private): path, query (name to NavEntry) and fragment. */
public final class NavState {
    public final List pathArgs;
    public final Lazy queryArgs;
    public final Lazy fragmentArgs;

    public NavState(List pathArgs, Lazy queryArgs, Lazy fragmentArgs) {
        this.pathArgs = pathArgs;
        this.queryArgs = queryArgs;
        this.fragmentArgs = fragmentArgs;
    }
}

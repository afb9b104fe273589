package app.navigation;

/** A navigator's state inside a controller: the controller whose context, lifecycle and view model new entries get. */
public class NavigatorState {
    public final NavController controller;

    public NavigatorState(NavController controller) {
        this.controller = controller;
    }
}

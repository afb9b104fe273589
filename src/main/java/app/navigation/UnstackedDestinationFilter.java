package app.navigation;

/** Returns true if the controller's {@code backStackMap} has no key for the destination's id. */
public final class UnstackedDestinationFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final int kind;
  public final NavControllerState controller;

  public UnstackedDestinationFilter(NavControllerState controller, int kind) {
    super(1);
    this.kind = kind;
    this.controller = controller;
  }

  /**
   * Both kinds run the same check, so the result does not depend on kind.
   */
  public final Boolean isNotStacked(Destination destination) {
    switch (kind) {
      case 0:
        return !controller.backStackMap.containsKey(Integer.valueOf(destination.id));
      default:
        return !controller.backStackMap.containsKey(Integer.valueOf(destination.id));
    }
  }

  @Override
  public final Object invoke(Object dest) {
    // Every kind casts the argument to Destination, so any other type fails with
    // ClassCastException.
    switch (kind) {
      case 0:
        return isNotStacked((Destination) dest);
      default:
        return isNotStacked((Destination) dest);
    }
  }
}

package app.navigation;

import app.navigation.c0_2;
import app.navigation.v_2;

/** Returns true if the controller's map {@code l} has no key for the destination's id. */
public final class UnstackedDestinationFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final int kind;
  public final v_2 controller;

  public UnstackedDestinationFilter(v_2 controller, int kind) {
    super(1);
    this.kind = kind;
    this.controller = controller;
  }

  /**
   * Both kinds run the same check, so the result does not depend on kind.
   */
  public final Boolean isNotStacked(c0_2 destination) {
    switch (kind) {
      case 0:
        return !controller.l.containsKey(Integer.valueOf(destination.j));
      default:
        return !controller.l.containsKey(Integer.valueOf(destination.j));
    }
  }

  @Override
  public final Object invoke(Object dest) {
    // Every kind casts the argument to c0_2, so any other type fails with ClassCastException.
    switch (kind) {
      case 0:
        return isNotStacked((c0_2) dest);
      default:
        return isNotStacked((c0_2) dest);
    }
  }
}

/*
 * Provides a callback that receives a back-stack entry and passes it, together with the captured
 * destination and arguments and no further entries, to the controller's addEntryToBackStack.
 * popped is a shared BooleanRef, so whoever holds the same reference can see after the call that
 * an entry was delivered.
 */
package app.navigation;

import android.os.Bundle;

/**
 * Marks {@code popped}, then hands {@code destination}, {@code args} and the entry
 * to the controller with an empty list.
 */
public final class NavigateEntryHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final kotlin.jvm.internal.Ref.BooleanRef popped;
  public final NavControllerState navController;
  public final Destination destination;
  public final Bundle args;

  public NavigateEntryHandler(kotlin.jvm.internal.Ref.BooleanRef popped, NavControllerState navController,
      Destination destination, Bundle args) {
    super(1);
    this.popped = popped;
    this.navController = navController;
    this.destination = destination;
    this.args = args;
  }

  @Override
  public final Object invoke(Object obj) {
    // Any argument that is not a BackStackEntry fails here with ClassCastException, before popped
    // is touched.
    BackStackEntry entry = (BackStackEntry) obj;
    // Set before the controller call, so popped stays true even if addEntryToBackStack throws.
    popped.element = true;
    navController.addEntryToBackStack(destination, args, entry, kotlin.collections.CollectionsKt.emptyList());
    return kotlin.Unit.INSTANCE;
  }
}

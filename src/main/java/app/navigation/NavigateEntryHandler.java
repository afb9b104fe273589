package app.navigation;

import android.os.Bundle;

import app.navigation.c0_2;
import app.navigation.k_2;
import app.navigation.v_2;

/**
 * Marks {@code popped}, then hands {@code destination}, {@code args} and the entry
 * to the controller with an empty list.
 */
public final class NavigateEntryHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final kotlin.jvm.internal.Ref.BooleanRef popped;
  public final v_2 navController;
  public final c0_2 destination;
  public final Bundle args;

  public NavigateEntryHandler(kotlin.jvm.internal.Ref.BooleanRef popped, v_2 navController,
      c0_2 destination, Bundle args) {
    super(1);
    this.popped = popped;
    this.navController = navController;
    this.destination = destination;
    this.args = args;
  }

  @Override
  public final Object invoke(Object obj) {
    k_2 entry = (k_2) obj;
    // popped is set before the controller call, so it stays true even if the call throws.
    popped.element = true;
    // Passes the captured destination rather than the entry's own, and always an empty list.
    navController.a(destination, args, entry, kotlin.collections.CollectionsKt.emptyList());
    return kotlin.Unit.INSTANCE;
  }
}

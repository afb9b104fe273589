/*
 * Kotlin zero-argument lambda with no effect; MainActivityHandler passes its shared instance to
 * PermissionDialog as a callback.
 */
package app.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UnitProvider extends Lambda implements Function0 {
    /**
     * Shared zero-arity instance. invoke always returns Unit.INSTANCE.
     */
    public static final UnitProvider INSTANCE = new UnitProvider(0);

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    /**
     * INSTANCE passes 0, the arity of Function0.
     */
    public UnitProvider(int arity) {
        super(arity);
    }
}

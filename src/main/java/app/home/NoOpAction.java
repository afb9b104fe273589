package app.home;

import ee.z_2;

import oe.a_2;

import pe.j_2;

/**
 * Shared zero-argument callback that does nothing and returns the unit value.
 */
public final class NoOpAction extends j_2 implements a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction(0);

    @Override
    public final Object invoke() {
        return z_2.a;
    }

    public NoOpAction(int arity) {
        super(arity);
    }
}

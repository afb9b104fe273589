package app.ui;

import ee.z_2;

import oe.a_2;

import pe.j_2;

public final class UnitProvider extends j_2 implements a_2 {
    /**
     * Shared zero-arity instance. invoke always returns z_2.a.
     */
    public static final UnitProvider INSTANCE = new UnitProvider(0);

    @Override
    public final Object invoke() {
        return z_2.a;
    }

    public UnitProvider(int arity) {
        super(arity);
    }
}

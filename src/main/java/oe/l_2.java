package oe;

/** A function of one argument. */
public interface l_2 extends kotlin.jvm.functions.Function1 {
}

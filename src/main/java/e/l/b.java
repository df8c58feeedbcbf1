/*
 * Exposes three static final int constants, each assigned once in a static initializer block.
 */
package e.l;

public final class b {

    public static final int a;

    public static final int b;

    public static final int c;

    static {
        a = 2131230946;
        b = 2131231239;
        c = 2131231369;
    }

}

/*
 * Exposes four static final int constants, each assigned once in a static initializer block when
 * the class first loads.
 */
package e.q;

public final class j_2 {

    public static final int a;

    public static final int b;

    public static final int c;

    public static final int d;

    static {
        a = 2131231196;
        b = 2131231197;
        c = 2131231306;
        d = 2131231307;
    }

}

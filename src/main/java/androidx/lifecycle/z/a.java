/*
 * Exposes a single static final int constant, assigned once in the static initializer.
 */
package androidx.lifecycle.z;

public final class a {

    public static final int a;

    static {
        a = 2131231365;
    }

}

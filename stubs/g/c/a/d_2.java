// Stand-in for XXPermissions' callback (not served by any registry), under the name the code calls.
package g.c.a;

import java.util.List;

public interface d_2 {
    /** The granted permissions; all is true when every asked permission is granted. */
    void a(List<String> granted, boolean all);

    /** The refused permissions; never is true when one of them can no longer be asked for. */
    void b(List<String> denied, boolean never);
}

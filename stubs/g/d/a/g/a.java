// Stand-in for the text reader library (not served by any registry), under the name the code
// calls: hears page changes.
package g.d.a.g;

public interface a {
    /** page is 1-based; on the last page page == total. percent is 0 to 100. */
    void c(int page, int total, float percent);
}

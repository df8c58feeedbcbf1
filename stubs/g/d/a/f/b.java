// Stand-in for the text reader library (not served by any registry), under the name the code
// calls: a book, whose text and title come from the subclass.
package g.d.a.f;

import android.content.Context;

import g.d.a.h.f_2;

public abstract class b {
    private f_2 style;
    private boolean rightToLeft;

    public b(Context context) {
        style = new f_2(context);
    }

    /** The book's text. */
    public abstract String b();

    /** The book's title. */
    public abstract String e();

    public void g(f_2 style) {
        this.style = style;
    }

    /** Whether pages turn right to left (a tap on the left goes forward). */
    public void h(boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
    }

    public f_2 getStyle() {
        return style;
    }

    public boolean isRightToLeft() {
        return rightToLeft;
    }
}

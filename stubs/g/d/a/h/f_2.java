// Stand-in for the text reader library (not served by any registry), under the name the code
// calls: the page style.
package g.d.a.h;

import android.content.Context;
import android.util.TypedValue;

public class f_2 {
    public float textSize;
    public int textColor = 0xFF333333;
    public int backgroundColor = 0xFFF5F1E6;
    public int padding;

    public f_2(Context context) {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
    }
}

// Stand-in for QMUI's arch module (not served by any registry): the activity base whose back
// press goes through doOnBackPressed.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    /** The normal back: pops the back stack or finishes. */
    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}

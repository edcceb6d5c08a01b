/* Stand-in for the support library's AppCompatMultiAutoCompleteTextView (com.android.support, not served on Maven Central), which materialedittext extends: the androidx class under the old name. */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatMultiAutoCompleteTextView extends androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView {
    public AppCompatMultiAutoCompleteTextView(Context context) {
        super(context);
    }

    public AppCompatMultiAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatMultiAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

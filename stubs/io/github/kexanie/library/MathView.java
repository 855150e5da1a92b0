// Stand-in for the MathView TeX view, which no registry here serves: it renders no TeX and
// shows the text it is given as it is.
package io.github.kexanie.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MathView extends TextView {

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for the codefew UnaversalRefreshLayout library (not served on Maven Central): the classic
// "load more" footer, drawn by the served SmartRefreshLayout 2.x ClassicsFooter.
package com.codefew.foot;

import android.content.Context;
import android.util.AttributeSet;

public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {
    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in replacement for the zguop banner (not served): only the members this app calls.
package com.to.aboomy.banner;

import android.content.Context;
import android.view.View;

/** Makes the view of one banner page from its data. */
public interface HolderCreator {
    View createView(Context context, int index, Object o);
}

/*
 * Stand-in for androidx.viewbinding, which the package registry does not serve: only what the
 * app's databinding classes call.
 */
package androidx.viewbinding;

import android.view.View;

/** A binding class of one layout, holding the layout's root view. */
public interface ViewBinding {
	View getRoot();
}

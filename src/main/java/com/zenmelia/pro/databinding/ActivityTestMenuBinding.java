/*
 * Binds the activity_test_menu layout, a LinearLayout with the buttons btnStudy1 and btnTest1, to
 * typed fields. inflate inflates the layout and delegates to bind, which finds both buttons and
 * throws an exception naming the first one that is missing.
 */
package com.zenmelia.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmelia.pro.R;

public final class ActivityTestMenuBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final Button btnStudy1;

	public final Button btnTest1;

	private ActivityTestMenuBinding(LinearLayout rootView, Button btnStudy1, Button btnTest1) {
		this.rootView = rootView;
		this.btnStudy1 = btnStudy1;
		this.btnTest1 = btnTest1;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static ActivityTestMenuBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityTestMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_test_menu, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Order matters for errors: if both buttons are absent, the message names btnStudy1, because
	 * id still holds that ID when the first break runs. The root is cast to LinearLayout only
	 * after both lookups succeed.
	 */
	public static ActivityTestMenuBinding bind(View rootView) {
		int id;
		missingId: {
			id = R.id.btnStudy1;
			Button btnStudy1 = ViewBindings.findChildViewById(rootView, id);
			if (btnStudy1 == null) {
				break missingId;
			}

			id = R.id.btnTest1;
			Button btnTest1 = ViewBindings.findChildViewById(rootView, id);
			if (btnTest1 == null) {
				break missingId;
			}

			return new ActivityTestMenuBinding((LinearLayout) rootView, btnStudy1, btnTest1);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

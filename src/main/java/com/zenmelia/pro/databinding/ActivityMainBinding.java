/*
 * Wraps the activity_main layout so callers reach its root LinearLayout and its testsCard CardView
 * through typed fields instead of repeated lookups. Callers either use inflate, which builds the
 * view tree and hands it to bind, or call bind directly on a view that already exists. bind checks
 * that the required child is present and throws if it is not.
 */
package com.zenmelia.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmelia.pro.R;

public final class ActivityMainBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final CardView testsCard;

	private ActivityMainBinding(LinearLayout rootView, CardView testsCard) {
		this.rootView = rootView;
		this.testsCard = testsCard;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static ActivityMainBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_main, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ActivityMainBinding bind(View rootView) {
		int id;
		// If the lookup fails, control breaks out of the labeled block with id still holding the
		// missing view's ID, so the code after the block can name it in the exception.
		missingId: {
			id = R.id.testsCard;
			CardView testsCard = ViewBindings.findChildViewById(rootView, id);
			if (testsCard == null) {
				break missingId;
			}

			return new ActivityMainBinding((LinearLayout) rootView, testsCard);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

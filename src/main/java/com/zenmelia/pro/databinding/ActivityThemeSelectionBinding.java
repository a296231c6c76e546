/*
 * Binds the activity_theme_selection layout, a ScrollView with a title TextView and seven CardView
 * group cards, to typed public fields. inflate creates the views from the layout and passes the
 * root to bind, which must find all eight children before it builds the binding. The fields are
 * final and set once, so a binding stays tied to the view tree it was built from.
 */
package com.zenmelia.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmelia.pro.R;

public final class ActivityThemeSelectionBinding implements ViewBinding {
	private final ScrollView rootView;

	public final CardView theme2GroupCard;

	public final CardView theme3GGroupCard;

	public final CardView theme3GroupCard;

	public final CardView theme4GGroupCard;

	public final CardView theme4GroupCard;

	public final CardView theme5GGroupCard;

	public final CardView themeETLGroupCard;

	public final TextView titleText;

	private ActivityThemeSelectionBinding(ScrollView rootView, CardView theme2GroupCard,
			CardView theme3GGroupCard, CardView theme3GroupCard, CardView theme4GGroupCard,
			CardView theme4GroupCard, CardView theme5GGroupCard, CardView themeETLGroupCard,
			TextView titleText) {
		this.rootView = rootView;
		this.theme2GroupCard = theme2GroupCard;
		this.theme3GGroupCard = theme3GGroupCard;
		this.theme3GroupCard = theme3GroupCard;
		this.theme4GGroupCard = theme4GGroupCard;
		this.theme4GroupCard = theme4GroupCard;
		this.theme5GGroupCard = theme5GGroupCard;
		this.themeETLGroupCard = themeETLGroupCard;
		this.titleText = titleText;
	}

	@Override
	public ScrollView getRoot() {
		return rootView;
	}

	public static ActivityThemeSelectionBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * When attachToParent is true, the root is added as parent's last child after inflation, so
	 * parent must then be non-null. Passing false to the inflater still gives the root parent's
	 * layout parameters without attaching it twice.
	 */
	public static ActivityThemeSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_theme_selection, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ActivityThemeSelectionBinding bind(View rootView) {
		int id;
		// Lookups run in field order, for example theme3GGroupCard before theme3GroupCard. A null
		// at any step breaks out at once with id holding that card's ID, and later cards are not
		// searched.
		missingId: {
			id = R.id.theme2GroupCard;
			CardView theme2GroupCard = ViewBindings.findChildViewById(rootView, id);
			if (theme2GroupCard == null) {
				break missingId;
			}

			id = R.id.theme3GGroupCard;
			CardView theme3GGroupCard = ViewBindings.findChildViewById(rootView, id);
			if (theme3GGroupCard == null) {
				break missingId;
			}

			id = R.id.theme3GroupCard;
			CardView theme3GroupCard = ViewBindings.findChildViewById(rootView, id);
			if (theme3GroupCard == null) {
				break missingId;
			}

			id = R.id.theme4GGroupCard;
			CardView theme4GGroupCard = ViewBindings.findChildViewById(rootView, id);
			if (theme4GGroupCard == null) {
				break missingId;
			}

			id = R.id.theme4GroupCard;
			CardView theme4GroupCard = ViewBindings.findChildViewById(rootView, id);
			if (theme4GroupCard == null) {
				break missingId;
			}

			id = R.id.theme5GGroupCard;
			CardView theme5GGroupCard = ViewBindings.findChildViewById(rootView, id);
			if (theme5GGroupCard == null) {
				break missingId;
			}

			id = R.id.themeETLGroupCard;
			CardView themeETLGroupCard = ViewBindings.findChildViewById(rootView, id);
			if (themeETLGroupCard == null) {
				break missingId;
			}

			id = R.id.titleText;
			TextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			// All eight views have been found by this point, so the constructor receives only
			// non-null values; the cast assumes the root view is a ScrollView.
			return new ActivityThemeSelectionBinding((ScrollView) rootView, theme2GroupCard,
					theme3GGroupCard, theme3GroupCard, theme4GGroupCard, theme4GroupCard,
					theme5GGroupCard, themeETLGroupCard, titleText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

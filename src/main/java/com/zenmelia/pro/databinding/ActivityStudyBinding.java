/*
 * Wraps the activity_study layout as final typed fields: a ScrollView holding question text, theme
 * and number labels, an options container, a comment area, a divider, and previous, check and next
 * buttons. inflate builds the tree from the layout and passes it to bind. bind looks up each of
 * the ten children in turn and fails on the first one that is absent, so a constructed binding
 * never holds a null view.
 */
package com.zenmelia.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmelia.pro.R;

public final class ActivityStudyBinding implements ViewBinding {
	private final ScrollView rootView;

	public final Button checkButton;

	public final LinearLayout commentLayout;

	public final TextView commentText;

	public final View divider;

	public final Button nextButton;

	public final LinearLayout optionsContainer;

	public final Button prevButton;

	public final TextView questionNumberText;

	public final TextView questionText;

	public final TextView themeText;

	private ActivityStudyBinding(ScrollView rootView, Button checkButton,
			LinearLayout commentLayout, TextView commentText, View divider, Button nextButton,
			LinearLayout optionsContainer, Button prevButton, TextView questionNumberText,
			TextView questionText, TextView themeText) {
		this.rootView = rootView;
		this.checkButton = checkButton;
		this.commentLayout = commentLayout;
		this.commentText = commentText;
		this.divider = divider;
		this.nextButton = nextButton;
		this.optionsContainer = optionsContainer;
		this.prevButton = prevButton;
		this.questionNumberText = questionNumberText;
		this.questionText = questionText;
		this.themeText = themeText;
	}

	@Override
	public ScrollView getRoot() {
		return rootView;
	}

	public static ActivityStudyBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * parent may be null only when attachToParent is false, because the true branch calls
	 * parent.addView. The inflater is always told not to attach, so parent only supplies layout
	 * parameters, and attaching happens explicitly below.
	 */
	public static ActivityStudyBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_study, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ActivityStudyBinding bind(View rootView) {
		int id;
		// Each id is assigned before its lookup, so on a break it names the view that failed.
		// Lookups run in the listed order, so when two views are missing only the first one is
		// reported, for example checkButton before themeText.
		missingId: {
			id = R.id.checkButton;
			Button checkButton = ViewBindings.findChildViewById(rootView, id);
			if (checkButton == null) {
				break missingId;
			}

			id = R.id.commentLayout;
			LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
			if (commentLayout == null) {
				break missingId;
			}

			id = R.id.commentText;
			TextView commentText = ViewBindings.findChildViewById(rootView, id);
			if (commentText == null) {
				break missingId;
			}

			id = R.id.divider;
			View divider = ViewBindings.findChildViewById(rootView, id);
			if (divider == null) {
				break missingId;
			}

			id = R.id.nextButton;
			Button nextButton = ViewBindings.findChildViewById(rootView, id);
			if (nextButton == null) {
				break missingId;
			}

			id = R.id.optionsContainer;
			LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
			if (optionsContainer == null) {
				break missingId;
			}

			id = R.id.prevButton;
			Button prevButton = ViewBindings.findChildViewById(rootView, id);
			if (prevButton == null) {
				break missingId;
			}

			id = R.id.questionNumberText;
			TextView questionNumberText = ViewBindings.findChildViewById(rootView, id);
			if (questionNumberText == null) {
				break missingId;
			}

			id = R.id.questionText;
			TextView questionText = ViewBindings.findChildViewById(rootView, id);
			if (questionText == null) {
				break missingId;
			}

			id = R.id.themeText;
			TextView themeText = ViewBindings.findChildViewById(rootView, id);
			if (themeText == null) {
				break missingId;
			}

			// The cast expects the layout's root to be a ScrollView; a view of another type passed
			// to bind throws ClassCastException here even when every child was found.
			return new ActivityStudyBinding((ScrollView) rootView, checkButton, commentLayout,
					commentText, divider, nextButton, optionsContainer, prevButton,
					questionNumberText, questionText, themeText);
		}
		// getResourceName converts the numeric ID into its resource name for the message, for
		// example a name ending in id/commentText when that lookup failed.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

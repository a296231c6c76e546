/*
 * Binds the activity_testing layout to final fields: a ScrollView with question, theme, number and
 * timer labels, an options container, and next and submit buttons. Construction goes through
 * inflate or bind. bind walks the seven required IDs in a fixed order and either returns a fully
 * populated binding or throws NullPointerException naming the first ID it could not find.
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

public final class ActivityTestingBinding implements ViewBinding {
	private final ScrollView rootView;

	public final Button nextButton;

	public final LinearLayout optionsContainer;

	public final TextView questionNumberText;

	public final TextView questionText;

	public final Button submitButton;

	public final TextView themeText;

	public final TextView timerText;

	private ActivityTestingBinding(ScrollView rootView, Button nextButton,
			LinearLayout optionsContainer, TextView questionNumberText, TextView questionText,
			Button submitButton, TextView themeText, TextView timerText) {
		this.rootView = rootView;
		this.nextButton = nextButton;
		this.optionsContainer = optionsContainer;
		this.questionNumberText = questionNumberText;
		this.questionText = questionText;
		this.submitButton = submitButton;
		this.themeText = themeText;
		this.timerText = timerText;
	}

	@Override
	public ScrollView getRoot() {
		return rootView;
	}

	/**
	 * This overload passes no parent, so the inflated root gets no parent layout parameters and
	 * stays detached until the caller adds it.
	 */
	public static ActivityTestingBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityTestingBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_testing, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ActivityTestingBinding bind(View rootView) {
		int id;
		// The labeled block acts as a single exit for failures: any null lookup breaks out with id
		// set to that view's ID and skips the constructor. The code after the block therefore runs
		// only on failure.
		missingId: {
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

			id = R.id.submitButton;
			Button submitButton = ViewBindings.findChildViewById(rootView, id);
			if (submitButton == null) {
				break missingId;
			}

			id = R.id.themeText;
			TextView themeText = ViewBindings.findChildViewById(rootView, id);
			if (themeText == null) {
				break missingId;
			}

			id = R.id.timerText;
			TextView timerText = ViewBindings.findChildViewById(rootView, id);
			if (timerText == null) {
				break missingId;
			}

			return new ActivityTestingBinding((ScrollView) rootView, nextButton, optionsContainer,
					questionNumberText, questionText, submitButton, themeText, timerText);
		}
		// For a layout missing timerText, the message reads "Missing required view with ID: "
		// followed by the package-qualified resource name of that ID.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

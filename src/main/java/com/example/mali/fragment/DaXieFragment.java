/*
 * Inflates fragment_daxie and, on every change of the input field, shows
 * NumberToUpperCase.chageToUpcase of the whole current text in the result view. One converter is
 * created per inflated view and shared by the watcher.
 */
package com.example.mali.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.baidu.fangdaicalculator.R;
import com.example.mali.calculaoor.NumberToUpperCase;

/**
 * The upper-case amount converter: an amount field and its upper-case form, updated as it is
 * typed.
 */
public class DaXieFragment extends Fragment {

	/**
	 * No arguments are passed, and the fragment holds no fields of its own.
	 */
	public static DaXieFragment newInstance() {
		return new DaXieFragment();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view_fragment = inflater.inflate(R.layout.fragment_daxie, container, false);
		final TextView result = (TextView) view_fragment.findViewById(R.id.daxie_result);
		// Created once per inflated view and captured by the watcher, so each keystroke reuses it.
		final NumberToUpperCase numberToUpperCase = new NumberToUpperCase();
		((EditText) view_fragment.findViewById(R.id.daxie_input)).addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The full text is converted each time, not only the changed part, so deletions
				// and pastes also update the result. An emptied field passes "" to the converter.
				result.setText(numberToUpperCase.chageToUpcase(s.toString()));
			}
		});
		return view_fragment;
	}
}

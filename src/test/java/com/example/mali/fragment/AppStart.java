package com.example.mali.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.baidu.fangdaicalculator.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as the launcher does and picks a tool from its spin menu, as a user would. */
public class AppStart {

    /** Starts the app, accepts the privacy prompt if it shows, and opens the tool. */
    public static FragmentsActivity open(String tool) {
        // The privacy prompt shows only until it is accepted, and a later start may show another
        // dialog instead, so the accept button is looked up before it is clicked.
        FragmentsActivity app = Robolectric.buildActivity(FragmentsActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing() && privacy.findViewById(R.id.btn_enter) != null) {
            privacy.findViewById(R.id.btn_enter).performClick();
        }
        // The mortgage tool is shown at start and needs no menu pick.
        if (!tool.equals("房贷计算器")) {
            choose(app, tool);
        }
        return app;
    }

    /** Opens the spin menu and picks the tool of that name. */
    public static void choose(FragmentsActivity app, String tool) {
        app.findViewById(R.id.iv_menu).performClick();
        shownText(app.findViewById(R.id.spin_menu), tool).performClick();
        // The tool switch completes through posted work. Idling the main looper lets it finish
        // before the caller looks for the new views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown TextView with exactly this text, or null. */
    public static View shownText(View view, String text) {
        // Only shown views match, so a hidden entry with the same text is skipped. The search is
        // depth-first and returns the first hit.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

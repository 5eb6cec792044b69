package com.hitomi.smlibrary;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SpinMenu library, which no registry serves. It shows the adapter's current
 * page; openMenu lays the pages' hint texts over it as a list of choices, and a choice shows that
 * page through the adapter and closes the menu. Gestures are not handled; setEnableGesture only
 * stores its value.
 */
public class SpinMenu extends FrameLayout {
    private final FrameLayout pageContainer;
    private final LinearLayout menuLayout;
    private List<String> hintTextList = new ArrayList<String>();
    private int hintTextColor = Color.WHITE;
    private int hintTextSize = 18;
    private boolean enableGesture;
    private FragmentPagerAdapter pagerAdapter;
    private Object currentPage;
    private int currentPosition;
    private OnSpinMenuStateChangeListener listener;

    public SpinMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageContainer = new FrameLayout(context);
        pageContainer.setId(View.generateViewId());
        addView(pageContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        menuLayout = new LinearLayout(context);
        menuLayout.setOrientation(LinearLayout.VERTICAL);
        menuLayout.setGravity(Gravity.CENTER);
        menuLayout.setBackgroundColor(0xCC000000);
        menuLayout.setVisibility(View.GONE);
        addView(menuLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setHintTextStrList(List<String> hintTextList) {
        this.hintTextList = hintTextList;
    }

    public void setHintTextColor(int hintTextColor) {
        this.hintTextColor = hintTextColor;
    }

    public void setHintTextSize(int hintTextSize) {
        this.hintTextSize = hintTextSize;
    }

    public void setEnableGesture(boolean enableGesture) {
        this.enableGesture = enableGesture;
    }

    public void setOnSpinMenuStateChangeListener(OnSpinMenuStateChangeListener listener) {
        this.listener = listener;
    }

    /** Shows the adapter's first page. */
    public void setFragmentAdapter(FragmentPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
        showPage(0);
    }

    /** Offers one choice for each page that has a hint text. */
    public void openMenu() {
        menuLayout.removeAllViews();
        for (int i = 0; i < pagerAdapter.getCount() && i < hintTextList.size(); i++) {
            final int position = i;
            TextView choice = new TextView(getContext());
            choice.setText(hintTextList.get(i));
            choice.setTextColor(hintTextColor);
            choice.setTextSize(TypedValue.COMPLEX_UNIT_SP, hintTextSize);
            choice.setPadding(0, 24, 0, 24);
            choice.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPage(position);
                    closeMenu();
                }
            });
            menuLayout.addView(choice, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        menuLayout.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onMenuOpened();
        }
    }

    private void closeMenu() {
        menuLayout.setVisibility(View.GONE);
        if (listener != null) {
            listener.onMenuClosed();
        }
    }

    private void showPage(int position) {
        pagerAdapter.startUpdate(pageContainer);
        if (currentPage != null && position != currentPosition) {
            pagerAdapter.destroyItem(pageContainer, currentPosition, currentPage);
        }
        currentPage = pagerAdapter.instantiateItem(pageContainer, position);
        currentPosition = position;
        pagerAdapter.setPrimaryItem(pageContainer, position, currentPage);
        pagerAdapter.finishUpdate(pageContainer);
    }
}

package com.hitomi.smlibrary;

/**
 * Stand-in for the SpinMenu library's listener: told when the menu opens and when it closes.
 */
public interface OnSpinMenuStateChangeListener {

    void onMenuOpened();

    void onMenuClosed();
}

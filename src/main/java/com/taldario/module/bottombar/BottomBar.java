package com.taldario.module.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;

/**
 * The main screen's tab bar. Its children, declared in the layout, are the tabs; a child's id is the
 * tab id. A tap selects the tab and tells the listener the id; setSelectedItem only marks the tab.
 */
public final class BottomBar extends LinearLayout implements View.OnClickListener {
    public Function1 selectedItemChangeListener;
    public int selectedItem = View.NO_ID;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(this);
        child.setSelected(child.getId() == selectedItem);
    }

    public final void setSelectedItemChangeListener(Function1 listener) {
        this.selectedItemChangeListener = listener;
    }

    public final void setSelectedItem(int id) {
        this.selectedItem = id;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(child.getId() == id);
        }
    }

    @Override
    public final void onClick(View view) {
        setSelectedItem(view.getId());
        if (selectedItemChangeListener != null) {
            selectedItemChangeListener.invoke(view.getId());
        }
    }
}

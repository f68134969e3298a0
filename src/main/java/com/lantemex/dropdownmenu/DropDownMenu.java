/*
 * Builds a vertical widget: a white tab row, a one-pixel grey line, and a content frame that takes
 * the remaining height. setDropDownMenu fills the row with tab labels and divider views, then
 * stacks the caller's content, a dimming mask and a frame of popup views inside the content frame.
 * A tab click goes to switchMenu, which closes any open popup, shows only the popup paired with
 * that tab, colors the tab and stores its child index in current_tab_position. closeMenu undoes
 * this and resets the index to -1; the mask, a second tap on the open tab and callers all reach
 * it. setDropDownMenu has to run before any tab exists to be tapped.
 */
package com.lantemex.dropdownmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of tab headers above a content view. Tapping a tab shows its popup view over the content
 * with a dimmed mask; tapping it again or the mask closes it. Tabs sit at even child indices of the
 * row, with dividers between them.
 */
public class DropDownMenu extends LinearLayout {

    /**
     * Text color of a closed tab; closeMenu puts it back on the tab that was open.
     */
    private static final int TEXT = Color.parseColor("#333333");
    /**
     * Text color of the open tab, set by switchMenu.
     */
    private static final int SELECTED = Color.parseColor("#29A1F7");

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final View maskView;
    private final FrameLayout popupMenuViews;
    /**
     * Child index in tabMenuView of the open tab, so 0, 2, 4 and so on, because dividers take the
     * odd slots; -1 means no popup is open.
     */
    private int current_tab_position = -1;

    /**
     * The mask and the popup frame are created here but are only attached to containerView by
     * setDropDownMenu.
     */
    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(line, LayoutParams.MATCH_PARENT, 1);
        containerView = new FrameLayout(context);
        // Height 0 with weight 1 lets the content frame take whatever height is left below the tab
        // row and the line.
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        maskView = new View(context);
        maskView.setBackgroundColor(0x88000000);
        // Tapping the dimmed area around the popup closes the menu.
        maskView.setOnClickListener(v -> closeMenu());
        popupMenuViews = new FrameLayout(context);
        popupMenuViews.setBackgroundColor(Color.WHITE);
    }

    /**
     * For three tabs the row gets tab, divider, tab, divider, tab (child indices 0 to 4), while
     * popupMenuViews gets popups 0 to 2. A tab at child index i therefore maps to popup i / 2.
     * Lists of different lengths throw IllegalArgumentException before anything is added.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        for (int i = 0; i < tabTexts.size(); i++) {
            // A divider goes before every tab except the first, which keeps tabs on even indices.
            if (i > 0) {
                View divider = new View(getContext());
                divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
                LayoutParams params = new LayoutParams(1, dp(16));
                params.gravity = Gravity.CENTER_VERTICAL;
                tabMenuView.addView(divider, params);
            }
            // Width 0 with weight 1 gives every tab an equal share of the row; dividers keep their
            // fixed 1 px width.
            tabMenuView.addView(tab(tabTexts.get(i)), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            View popup = popupViews.get(i);
            // Popups start hidden; switchMenu decides which one becomes visible.
            popup.setVisibility(GONE);
            popupMenuViews.addView(popup, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        containerView.addView(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        maskView.setVisibility(GONE);
        // FrameLayout draws children in the order they are added. The mask covers the content, and
        // the popup frame, added last, sits on top of the mask at the top edge.
        containerView.addView(maskView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /** Sets the text of the open tab. */
    public void setTabText(String text) {
        // Does nothing while no tab is open.
        if (current_tab_position != -1) {
            setTabText(text, current_tab_position);
        }
    }

    /** Sets the text of the tab at this child index of the tab row (0, 2, 4, ...). */
    public void setTabText(String text, int tabChildIndex) {
        ((TextView) tabMenuView.getChildAt(tabChildIndex)).setText(text);
    }

    public void closeMenu() {
        // The guard makes repeated calls harmless and keeps getChildAt away from -1.
        if (current_tab_position != -1) {
            ((TextView) tabMenuView.getChildAt(current_tab_position)).setTextColor(TEXT);
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            current_tab_position = -1;
        }
    }

    /**
     * The arrow is a 10 by 6 triangle path. PathShape scales it to the 10 dp by 6 dp intrinsic
     * size and draws it grey to the right of the text.
     */
    private TextView tab(String text) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(TEXT);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setPadding(dp(5), dp(12), dp(5), dp(12));
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(10, 0);
        path.lineTo(5, 6);
        path.close();
        // The PathShape standard size of 10 by 6 equals the path's own coordinate range, so the
        // triangle fills the drawable's bounds.
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 10, 6));
        arrow.getPaint().setColor(Color.GRAY);
        arrow.setIntrinsicWidth(dp(10));
        arrow.setIntrinsicHeight(dp(6));
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
        tab.setCompoundDrawablePadding(dp(4));
        tab.setOnClickListener(this::switchMenu);
        return tab;
    }

    /**
     * Tapping the open tab only closes it. Tapping another tab first closes the current one, so
     * its color resets, and then opens the new one.
     */
    private void switchMenu(View target) {
        int index = tabMenuView.indexOfChild(target);
        if (index == current_tab_position) {
            closeMenu();
            return;
        }
        closeMenu();
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            // index / 2 turns the row child index into the popup index; for example, the tab at
            // child 4 shows popup 2 and hides all the others.
            popupMenuViews.getChildAt(i).setVisibility(i == index / 2 ? VISIBLE : GONE);
        }
        ((TextView) target).setTextColor(SELECTED);
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        current_tab_position = index;
    }

    private int dp(float dp) {
        // Converts dp to pixels and rounds: 16 dp at density 2.75 gives 44.0 + 0.5, which
        // truncates to 44.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}

/*
 * Draws a vertical picker over a WheelAdapter and turns touch drags into changes of the selected
 * index. onTouchEvent adds the finger's travel to offset, turns each whole item height of it into
 * a setCurrentItem step, and keeps the remainder so onDraw can shift the rows partway. Release
 * snaps offset back to zero. setCurrentItem clamps or wraps the index and notifies change
 * listeners only when the index actually moves, while scroll listeners hear the start and end of
 * each drag. Item height is twice the text size, so setTextSize also changes the measured height.
 */
package tcds.com.ui.time;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of an adapter's items: the current one in the middle with its label, its neighbours
 * above and below; a vertical drag turns it and it settles on an item when released.
 */
public class WheelView extends View {
    private static final int CURRENT_COLOR = 0xFF222222;
    private static final int ITEM_COLOR = 0xFF999999;
    private static final int LINE_COLOR = 0xFFCCCCCC;
    /**
     * Rows that fit in the measured height; onDraw paints one extra row beyond each edge so rows
     * sliding in during a drag are not blank.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
    private WheelAdapter adapter;
    private int currentItem;
    private String label;
    private boolean cyclic;
    /** How far the drag has moved the items beyond the current one, in pixels. */
    private float offset;
    private float lastY;
    private boolean scrolling;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTextSize(int size) {
        paint.setTextSize(size);
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Wraps round on a cyclic wheel, otherwise stops at the first or last item.
     */
    public void setCurrentItem(int index) {
        // With 12 items, -1 wraps to 11 on a cyclic wheel and is clamped to 0 otherwise; an
        // adapter must be set first.
        index = cyclic ? wrap(index) : Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        // Listeners fire only on a real change, so setting the same index again notifies no one.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemHeight() {
        return (int) (paint.getTextSize() * 2);
    }

    /** The index wrapped round into the adapter's range. */
    private int wrap(int index) {
        int count = adapter.getItemsCount();
        // The double modulo keeps negative indexes in range: with count 60, -3 % 60 is -3, plus 60
        // is 57, and 57 % 60 is 57.
        return (index % count + count) % count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getItemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(LINE_COLOR);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        // Centres the text's vertical extent on the middle line, then moves every row by the drag
        // offset.
        float baseline = centerY - (paint.descent() + paint.ascent()) / 2 + offset;
        // With 5 visible rows, i runs from -3 to 3, seven rows in all.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            String text = adapter.getItem(cyclic ? wrap(currentItem + i) : currentItem + i);
            if (text != null) {
                paint.setColor(i == 0 ? CURRENT_COLOR : ITEM_COLOR);
                canvas.drawText(i == 0 && label != null ? text + label : text, getWidth() / 2f,
                        baseline + i * itemHeight, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    scrolling = true;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down brings the earlier items to the middle.
                int steps = Math.round(offset / getItemHeight());
                if (steps != 0) {
                    offset -= steps * getItemHeight();
                    setCurrentItem(currentItem - steps);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release drops any partial offset, so the wheel rests exactly on currentItem,
                // with no animation.
                offset = 0;
                invalidate();
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                }
                break;
        }
        // Consuming every event, DOWN included, is what lets the later MOVE and UP events reach
        // this view.
        return true;
    }
}

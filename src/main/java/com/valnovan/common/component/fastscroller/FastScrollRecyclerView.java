/*
 * Adds a drag-to-scroll thumb along the right edge of a vertical list. A touch in the rightmost
 * strip is claimed. Its y position, as a fraction of the view height, picks an adapter position
 * for the list to jump to, and moves keep doing so until release. draw paints the thumb at the
 * current scroll offset and, while dragging, a round bubble with the section name when the adapter
 * supplies names. The dragging flag and currentPosition carry state from touch handling to
 * drawing.
 */
package com.valnovan.common.component.fastscroller;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带快速滚动条的RecyclerView：拖动右侧滑块跳转到对应位置，适配器实现SectionedAdapter时显示当前分组名。
 */
public class FastScrollRecyclerView extends RecyclerView {

    /**
     * Optional adapter interface; returning null or an empty string shows no bubble for that
     * position.
     */
    public interface SectionedAdapter {
        String getSectionName(int position);
    }

    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint popupPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    /**
     * True from a down in the thumb strip until up or cancel; it gates move handling and the
     * bubble.
     */
    private boolean dragging = false;
    /**
     * Last position jumped to; the bubble shows this position's section.
     */
    private int currentPosition = 0;

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        thumbPaint.setColor(Color.parseColor("#1565C0"));
        popupPaint.setColor(Color.parseColor("#1565C0"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(32 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Requires items and content taller than the view. Otherwise no thumb is drawn and touches
     * pass through. This check also keeps range in draw above zero.
     */
    private boolean canFastScroll() {
        return getAdapter() != null && getAdapter().getItemCount() > 0
                && computeVerticalScrollRange() > computeVerticalScrollExtent();
    }

    private float thumbWidth() {
        return 6 * density;
    }

    private float thumbHeight() {
        return 48 * density;
    }

    /**
     * Maps y to a position. With 100 items and height 1000, y = 455 gives fraction 0.455 and
     * position 45. A y at or below the bottom clamps to the last item, 99.
     */
    private void scrollToY(float y) {
        int itemCount = getAdapter().getItemCount();
        float fraction = Math.max(0f, Math.min(1f, y / getHeight()));
        currentPosition = Math.min(itemCount - 1, (int) (fraction * itemCount));
        // LinearLayoutManager can place the item at the top with zero offset; other managers only
        // scroll until it is visible.
        if (getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(currentPosition, 0);
        } else {
            scrollToPosition(currentPosition);
        }
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Claims the gesture on a down in the rightmost strip, four thumb widths wide (24 dp), so
        // children never receive a drag meant for the scroller.
        if (e.getAction() == MotionEvent.ACTION_DOWN && canFastScroll()
                && e.getX() >= getWidth() - 4 * thumbWidth()) {
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Same strip test as interception, since the down can arrive here directly when no
                // child took it.
                if (canFastScroll() && e.getX() >= getWidth() - 4 * thumbWidth()) {
                    dragging = true;
                    scrollToY(e.getY());
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    scrollToY(e.getY());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Redraw so the bubble disappears once dragging ends.
                    invalidate();
                    return true;
                }
                break;
        }
        // Touches outside the strip, and moves with no drag in progress, fall back to normal list
        // scrolling.
        return super.onTouchEvent(e);
    }

    @Override
    public void draw(Canvas canvas) {
        // Thumb and bubble are drawn after the children so they sit on top.
        super.draw(canvas);
        if (!canFastScroll()) {
            return;
        }
        int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        // The thumb top moves across height minus thumb height in proportion to the offset. Offset
        // 0 puts it at the top, and offset equal to range puts its bottom at the view's bottom.
        float top = (getHeight() - thumbHeight()) * computeVerticalScrollOffset() / range;
        rect.set(getWidth() - thumbWidth(), top, getWidth(), top + thumbHeight());
        canvas.drawRect(rect, thumbPaint);
        if (dragging && getAdapter() instanceof SectionedAdapter) {
            String section = ((SectionedAdapter) getAdapter()).getSectionName(currentPosition);
            if (section != null && !section.isEmpty()) {
                // The bubble is a 72 dp circle centred on the thumb's middle, clamped so it stays
                // inside the view vertically.
                float size = 72 * density;
                float popupTop = Math.max(0, Math.min(getHeight() - size, top + thumbHeight() / 2 - size / 2));
                // Placed left of the thumb with a gap of two thumb widths between them.
                rect.set(getWidth() - 3 * thumbWidth() - size, popupTop, getWidth() - 3 * thumbWidth(), popupTop + size);
                canvas.drawOval(rect, popupPaint);
                // Shifting the baseline by half of descent plus ascent centres the text vertically
                // in the circle.
                canvas.drawText(section, rect.centerX(),
                        rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
            }
        }
    }
}

// Stand-in for the text reader library (not served by any registry): shows a book's text a page at
// a time and turns pages on a tap or a horizontal swipe.
package com.nurmemet.readbook.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import g.d.a.f.b;
import g.d.a.h.f_2;

public class NurReaderView extends View {
    private b book;
    private String text;
    private g.d.a.g.a listener;
    private StaticLayout layout;
    /** The first line of each page. */
    private final List<Integer> pageLines = new ArrayList<>();
    private int page;
    private float downX;

    public NurReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the book; pages are laid out once the view has a size. */
    public void h(b book) {
        this.book = book;
        text = book.b();
        page = 0;
        paginate();
    }

    public void setmPageChangeListeners(g.d.a.g.a listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        paginate();
    }

    private void paginate() {
        if (book == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        f_2 style = book.getStyle();
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(style.textSize);
        paint.setColor(style.textColor);
        int width = Math.max(1, getWidth() - 2 * style.padding);
        int height = Math.max(1, getHeight() - 2 * style.padding);
        layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
        pageLines.clear();
        for (int line = 0; line < layout.getLineCount(); ) {
            pageLines.add(line);
            int top = layout.getLineTop(line);
            line++;
            while (line < layout.getLineCount() && layout.getLineBottom(line) - top <= height) {
                line++;
            }
        }
        showPage(Math.min(page, pageLines.size() - 1));
    }

    private void showPage(int index) {
        page = index;
        invalidate();
        if (listener != null) {
            listener.c(page + 1, pageLines.size(), (page + 1) * 100f / pageLines.size());
        }
    }

    private void turn(boolean forward) {
        int index = page + (forward ? 1 : -1);
        if (layout != null && index >= 0 && index < pageLines.size()) {
            showPage(index);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            boolean forward = Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    ? dx < 0 : event.getX() > getWidth() / 2f;
            turn(forward != book.isRightToLeft());
        }
        return book != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layout == null) {
            return;
        }
        f_2 style = book.getStyle();
        canvas.drawColor(style.backgroundColor);
        int first = pageLines.get(page);
        int end = page + 1 < pageLines.size() ? pageLines.get(page + 1) : layout.getLineCount();
        canvas.save();
        canvas.translate(style.padding, style.padding - layout.getLineTop(first));
        canvas.clipRect(0, layout.getLineTop(first), layout.getWidth(), layout.getLineTop(end));
        layout.draw(canvas);
        canvas.restore();
    }
}

/*
 * Draws a vertical wheel picker. The string at selectedIndex is drawn at the centre, shifted by
 * moveOffset, and every other string is drawn one row of minTextSize per step above or below it,
 * fading with distance. Dragging adds to moveOffset; each time it passes half a row, the list
 * itself is rotated one place and moveOffset wraps, so selectedIndex stays put while the data
 * moves under it. On release, a ScrollTimerTask is scheduled on the Timer with the ScrollHandler.
 * Drawing needs a first onMeasure and a non-empty list from setData.
 */
package com.brivodex.waterreminder.watertracker.utils.pick_value;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brivodex.waterreminder.watertracker.R;

import scroll.ScrollHandler;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import util.PickerUtil;

import picker.PickerSelectListener;
import picker.ScrollTimerTask;

public class PickerView extends View {
  public final float maxAlpha = 255.0f;

  public final float minAlpha = 120.0f;

  public List<String> dataList;

  public int selectedIndex;

  /**
   * Alpha 51 of 255 makes this black at 20% opacity.
   */
  public final int centerColor = Color.argb(51, 0, 0, 0);

  public final Paint paint;

  /**
   * Both defaults are replaced in onMeasure; minTextSize also serves as the row spacing and the
   * drag step.
   */
  public float maxTextSize = 80.0f;

  public float minTextSize = 20.0f;

  public int viewWidth,viewHeight;

  public float lastTouchY;

  public float moveOffset = 0f;

  public boolean isReady = false;

  public PickerSelectListener onSelectListener;

  public final Timer timer;
  public ScrollTimerTask scrollTask;

  /**
   * Bound to the looper of the thread that constructs the view, and handed to each ScrollTimerTask
   * created on release.
   */
  public final ScrollHandler handler = new ScrollHandler(this, Looper.myLooper(), 2);

  public PickerView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    timer = new Timer();
    dataList = new ArrayList<>();
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setTextAlign(Paint.Align.CENTER);
    // setAlpha later changes only the alpha channel, so this zero colour turns into black at the
    // computed alpha.
    paint.setColor(Color.TRANSPARENT);
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    viewHeight = getMeasuredHeight();
    viewWidth = getMeasuredWidth();
    // Step1: calculate max/min text size
    maxTextSize = viewHeight / 4.5f;
    // For a height of 480, max is about 106.7 and min is 100, so rows sit 100 px apart and a drag
    // rotates the list at 50 px.
    minTextSize = viewHeight / 4.8f;
    isReady = true;
    invalidate();
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    
    if (!isReady) {
      return;
    }

    // Step2: calculate text scale and draw text
    float scale = (float) (1.0 - Math.pow((moveOffset / (viewHeight / 4.0f)), 2.0));
    scale = scale < 0 ? 0 : scale;

    // text size
    paint.setTextSize((int) (24.0f * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f));
    paint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.montserrat_semibold));

    // text alpha
    paint.setAlpha((int) PickerUtil.interpolate(maxAlpha, minAlpha, scale, minAlpha));

    float x = (float) (viewWidth / 2.0);
    float y = (float) (viewHeight / 2.0 + moveOffset);
    Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
    // Subtracting the midpoint of top and bottom centres the glyphs on y; with top -30 and bottom
    // 8 the baseline is y + 11.
    float baseLineY = (float) (y - (fontMetricsInt.bottom / 2.0 + fontMetricsInt.top / 2.0));
    // Throws if setData has not supplied an item at selectedIndex.
    canvas.drawText(dataList.get(selectedIndex), x, baseLineY, paint);

    // text above scale
    for (int i = 1; (selectedIndex - i) >= 0; i++) {
      drawItem(canvas, i, -1);
    }
    // bottom text scale
    for (int i = 1; (selectedIndex + i) < dataList.size(); i++) {
      drawItem(canvas, i, +1);
    }
  }

  public void setOnSelectListener(PickerSelectListener listener) {
    onSelectListener = listener;
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        if (scrollTask != null) {
          scrollTask.cancel();
          scrollTask = null;
        }
        lastTouchY = event.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        float moveY = event.getY();
        // With minTextSize 100, an offset of 51 moves the last item to the front and becomes -49;
        // below -50 the first item goes to the end instead. Only one rotation happens per move
        // event.
        moveOffset += (moveY - lastTouchY);
        if (moveOffset > (minTextSize * 1) / 2) {
          shiftDataDown();
          moveOffset -= minTextSize * 1;
        } else if (moveOffset < (minTextSize * -1) / 2) {
          String top = dataList.get(0);
          dataList.remove(0);
          dataList.add(top);
          moveOffset += minTextSize * 1;
        }
        lastTouchY = event.getY();
        invalidate();
        break;
      case MotionEvent.ACTION_UP:
        // A tap with no drag needs no settling.
        if (Math.abs(moveOffset) < 0.0001) {
          moveOffset = 0;
          break;
        }
        if (scrollTask != null) {
          scrollTask.cancel();
          scrollTask = null;
        }
        scrollTask = new ScrollTimerTask(0,handler);
        // Runs immediately and then every 10 ms on the Timer's own thread.
        timer.schedule(scrollTask, 0, 10);
        break;
    }

    // Consuming ACTION_DOWN is what keeps the MOVE and UP events coming to this view.
    return true;
  }

  public void setSelected(int selected) {
    selectedIndex = selected;
    // The list is rotated so the chosen item lands at size / 2. For size 10 and selected 7, i is
    // -2: two front items move to the end and selectedIndex ends at 5.
    int i = (dataList.size() / 2) - selectedIndex;
    if (i < 0) {
      for (int j = 0; j < -i; j++) {
        String top = dataList.get(0);
        dataList.remove(0);
        dataList.add(top);
        selectedIndex--;
      }
    } else if (i > 0) {
      for (int j = 0; j < i; j++) {
        shiftDataDown();
        selectedIndex++;
      }
    }
    invalidate();
  }

  public final void drawItem(Canvas canvas, int i, int flag) {
    float tempX, tempY;

    // Step2: calculate text scale and draw other text
    float tempMoveOffset = (minTextSize * 1.0f * i) + (moveOffset * flag);
    // scale = 1.0 - ((tempMoveOffset^2) / ((viewHeight / 4.0)^2))
    float scale = (float) (1.0 - Math.pow((tempMoveOffset / (viewHeight / 4.0f)), 2.0));
    // negative number has no square
    scale = scale < 0 ? 0 : scale;
    // scale to text size
    float size = PickerUtil.interpolate(maxTextSize, minTextSize, scale, minTextSize);
    // text size
    paint.setTextSize((int) (14.0f * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f));
    paint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.montserrat_semibold));

    // text alpha
    paint.setAlpha((int) PickerUtil.interpolate(maxAlpha, minAlpha, scale, minAlpha));
    // text color, center is different
    if (size == minTextSize) {
      paint.setColor(centerColor);
    }
    tempX = (float) (viewWidth / 2.0);
    tempY = (float) (viewHeight / 2.0 + (tempMoveOffset * flag));
    Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
    float baseLineY = (float) (tempY - (fmi.bottom / 2.0 + fmi.top / 2.0));
    canvas.drawText(dataList.get(selectedIndex + (flag * i)), tempX, baseLineY, paint);
  }

  /**
   * Moves the list one step toward its start end; the size is unchanged, and on an empty list
   * remove(size - 1) would be remove(-1).
   */
  public final void shiftDataDown() {
    String s = (String) PickerUtil.getFromEnd(dataList, 1);
    dataList.remove(dataList.size() - 1);
    dataList.add(0, s);
  }

  public void setData(List<String> datas) {
    // The caller's list is kept by reference and rotated in place by drags and setSelected, so it
    // must be mutable and its order will change.
    dataList = datas;
    selectedIndex = dataList.size() / 2;
    invalidate();
  }

  public void setSelected(String selected) {
    for (int i = 0; i < dataList.size(); i++) {
      // Only the first match counts; with no match, the selection is unchanged.
      if (dataList.get(i).equals(selected)) {
        setSelected(i);
        break;
      }
    }
  }
}

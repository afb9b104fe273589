/*
 * Draws a horizontal version of the wheel picker. The string at selectedIndex sits at the centre,
 * shifted sideways by moveOffset; the rest are laid out left and right, one minTextSize per step,
 * fading with distance. Horizontal drags rotate the list one place each time moveOffset passes
 * half a step, so selectedIndex stays fixed while the data moves. Release schedules a
 * ScrollTimerTask on the Timer with the ScrollHandler. Drawing waits for onMeasure and needs a
 * non-empty list from setData.
 */
package com.brivodex.waterreminder.watertracker.utils.pick_value;

import android.annotation.SuppressLint;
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

import picker.OnValuePicked;
import picker.ScrollTimerTask;

public class PickerViewHorizontal extends View {
  public final float maxAlpha = 255.0f;

  public final float minAlpha = 120.0f;

  public List<String> dataList;

  public int selectedIndex;

  /**
   * Alpha 51 of 255 makes this black at 20% opacity.
   */
  public final int centerColor = Color.argb(51, 0, 0, 0);

  public final Paint paint;

  public float maxTextSize = 20.0f;

  public float minTextSize = 5.0f;

  public int viewWidth,viewHeight;

  public float lastTouchX;

  public float moveOffset = 0.0f;

  public boolean isReady = false;

  public OnValuePicked onSelectListener;

  public ScrollTimerTask scrollTask;

  public final Timer timer;

  /**
   * Bound to the looper of the constructing thread and passed to each ScrollTimerTask.
   */
  public final ScrollHandler handler = new ScrollHandler(this,Looper.myLooper(), 3);

  public PickerViewHorizontal(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    timer = new Timer();
    dataList = new ArrayList<>();
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);
    paint.setTextAlign(Paint.Align.CENTER);
    // setAlpha later replaces only the alpha channel, so text draws black at the computed alpha.
    paint.setColor(Color.TRANSPARENT);
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Doubling the height makes y in the draw code equal to the measured height, so text baselines
    // sit on the view's bottom edge.
    viewHeight = getMeasuredHeight() * 2;
    viewWidth = getMeasuredWidth();
    // Step1: calculate max/min text size
    maxTextSize = viewWidth / 4.5f;
    // For a width of 960, max is about 213.3 and min is 200, which is the item spacing and the
    // drag step.
    minTextSize = viewWidth / 4.8f;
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
    paint.setTextSize((int) (30.0f * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f));
    paint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.montserrat_semibold));

    // text alpha
    paint.setAlpha((int) PickerUtil.interpolate(maxAlpha, minAlpha, scale, minAlpha));

    //X  y position before animation
    float x = (float) ((viewWidth / 2.0) + moveOffset);
    float y = viewHeight / 2.0f;
    Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
    float baseLineX = (float) (x - (fontMetricsInt.bottom / 2.0 - fontMetricsInt.top / 2.0));
    // baseLineX is x minus half the font height, and this blend keeps a tenth of that shift. With
    // top -30 and bottom 8, the text is drawn at x - 1.9.
    canvas.drawText(dataList.get(selectedIndex), (x * 9 + baseLineX) / 10.0f, y, paint);
    // text above scale
    for (int i = 1; (selectedIndex - i) >= 0; i++) {
      drawItem(canvas, i, -1);
    }
    // bottom text scale
    for (int i = 1; (selectedIndex + i) < dataList.size(); i++) {
      drawItem(canvas, i, +1);
    }
  }

  public void setOnSelectListener(OnValuePicked listener) {
    onSelectListener = listener;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        if (scrollTask != null) {
          scrollTask.cancel();
          scrollTask = null;
        }
        lastTouchX = event.getX();
        break;
      case MotionEvent.ACTION_MOVE:
        float moveX = event.getX();
        // A rightward drag past half a step moves the last item to the front; a leftward drag past
        // half a step sends the first item to the end. In either case the offset is pulled back by
        // one step.
        moveOffset += (moveX - lastTouchX);
        if (moveOffset > (minTextSize * 1) / 2) {
          shiftDataDown();
          moveOffset -= minTextSize * 1;
        } else if (moveOffset < (minTextSize * -1) / 2) {
          String top = dataList.get(0);
          dataList.remove(0);
          dataList.add(top);
          moveOffset += minTextSize * 1;
        }
        lastTouchX = event.getX();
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
        scrollTask = new ScrollTimerTask(1,handler);
        // Runs immediately and then every 10 ms on the Timer's thread.
        timer.schedule(scrollTask, 0, 10);
        break;
      default:
        break;
    }
    // Consuming every event keeps the MOVE and UP events routed here.
    return true;
  }

  public void setSelected(int selected) {
    // The argument is one-based. For size 10, index 7 (argument 8) gives i = -2, the loop runs
    // three times and the item ends at index 4. Index 2 also ends at 4, while index 5 stays at 5.
    selectedIndex = selected - 1;
    int i = (dataList.size() / 2) - selectedIndex;
    if (i < 0) {
      for (int j = 0; j < -i + 1; j++) {
        String top = dataList.get(0);
        dataList.remove(0);
        dataList.add(top);
        selectedIndex--;
      }
    } else if (i > 0) {
      for (int j = 0; j < i - 1; j++) {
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
    // scale = 1.0 - ((tempmoveoffset^2) / ((viewwidth / 4.0)^2))
    float scale = (float) (1.0 - Math.pow((tempMoveOffset / (viewWidth / 4.0f)), 2.0));
    // negative number has no square
    scale = scale < 0 ? 0 : scale;
    // scale to text size
    float size = PickerUtil.interpolate(maxTextSize, minTextSize, scale, minTextSize);
    // text size
    paint.setTextSize((int) (18.0f * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f));
    paint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.montserrat_semibold));

    // text alpha
    paint.setAlpha((int) PickerUtil.interpolate(maxAlpha, minAlpha, scale, minAlpha));

    // text color, center color is different
    if (size == minTextSize) {
      paint.setColor(centerColor);
    }
    tempX = (float) ((viewWidth / 2.0) + (tempMoveOffset * flag));
    tempY = (float) (viewHeight / 2.0);
    Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
    float baseLineX = (float) (tempX - (fmi.bottom / 2.0 - fmi.top / 2.0));
    // Keeps a third of the half-height shift: with top -30 and bottom 8, the text is drawn at
    // tempX - 6.33.
    canvas.drawText(dataList.get(selectedIndex + (flag * i)), (tempX * 2 + baseLineX) / 3.0f, tempY, paint);
  }

  public final void shiftDataDown() {
    // Moves the list one step toward its start; remove(size - 1) cannot be used on an empty list.
    String s = (String) PickerUtil.getFromEnd(dataList, 1);
    dataList.remove(dataList.size() - 1);
    dataList.add(0, s);
  }

  public void setData(List<String> datas) {
    // Kept by reference and rotated in place, so the caller's list changes order and must be
    // mutable.
    dataList = datas;
    selectedIndex = dataList.size() / 2;
    invalidate();
  }

  public void setSelected(String selected) {
    // Passes the match index plus one to setSelected(int), which subtracts one. Only the first
    // match counts.
    for (int i = 0; i < dataList.size(); i++) {
      if (dataList.get(i).equals(selected)) {
        setSelected(i + 1);
        break;
      }
    }
  }
}

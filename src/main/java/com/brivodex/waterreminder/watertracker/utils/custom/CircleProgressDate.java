package com.brivodex.waterreminder.watertracker.utils.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Ring view that draws a faint full circle, then a progress arc from the top, then a day-of-month
 * number centred inside.
 */
public final class CircleProgressDate extends View {
    public final Paint circlePaint;
    public final Paint textPaint;
    public int progress;
    public String dateText;

    public CircleProgressDate(Context context, AttributeSet attrs) {
        super(context, attrs,0);

        // Kích thước của đường tròn và độ dày của vòng trỏ
        float progressBarWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5f, context.getResources().getDisplayMetrics());
        float textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 12f, context.getResources().getDisplayMetrics());

        // Cấu hình cho vòng trỏ và text
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(progressBarWidth);
        paint.setStyle(Paint.Style.STROKE);
        circlePaint = paint;

        Paint textPaint1 = new Paint();
        textPaint1.setAntiAlias(true);
        textPaint1.setColor(Color.BLACK);
        textPaint1.setTextAlign(Paint.Align.CENTER);
        textPaint1.setTextSize(textSize);
        textPaint = textPaint1;

        // Placeholder shown until setProgressDate supplies a day.
        dateText ="+";
        circlePaint.setColor(Color.BLUE); // Màu cho vòng trỏ
    }

    /**
     * progress is read as a percentage, e.g. 25 sweeps 90 degrees. Only the two-digit day of cal
     * is shown.
     */
    public final void setProgressDate(int progress, Calendar cal) {
        this.progress = progress;

        // Cập nhật nội dung của dateText
        String newItem = new SimpleDateFormat("dd", Locale.getDefault()).format(cal.getTime());
        dateText = newItem;

        invalidate(); // Yêu cầu vẽ lại view
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // Integer division truncates odd sizes, e.g. a 101 px side gives radius 50.
        float radius = Math.min(width, height) / 2;
        float circleX = width / 2f;
        float circleY = height / 2f;

        // Vẽ vòng trỏ nền xanh mờ
        float bgRadius = radius - circlePaint.getStrokeWidth() / 2;
        // The radius is inset by half the stroke so the ring stays inside the view, e.g. radius 50
        // with a 15 px stroke gives 42.5.
        circlePaint.setColor(Color.parseColor("#264870FF")); // Màu xanh mờ
        canvas.drawCircle(circleX, circleY, bgRadius, circlePaint);

        // Vẽ vòng trỏ tiến độ
        circlePaint.setColor(Color.parseColor("#2C7DFA")); // Màu xanh chính
        // The float cast comes first so 25 / 100 * 360 = 90; integer division would give 0.
        float progressAngle = (float) progress / 100 * 360;
        float left = circleX - bgRadius;
        float top = circleY - bgRadius;
        float right = circleX + bgRadius;
        float bottom = circleY + bgRadius;
        // -90 starts the arc at 12 o'clock, and positive angles sweep clockwise.
        canvas.drawArc(left, top, right, bottom, -90, progressAngle, false, circlePaint);

        // Tính toán vị trí trung tâm của đường tròn
        float textX = width / 2f;
        float textY = height / 2f;

        // Vẽ văn bản vào giữa đường tròn
        textPaint.setColor(Color.BLACK); // Màu đen
        float textWidth = textPaint.measureText(dateText);
        Paint.FontMetrics fontMetrics = textPaint != null ? textPaint.getFontMetrics() : null;

        if (fontMetrics != null) {
            // The baseline is moved down by half the text size so the digits sit near the vertical
            // centre.
            canvas.drawText(dateText, textX, textY + textPaint.getTextSize() / 2 - fontMetrics.bottom, textPaint);
        }
    }
}

/*
 * A custom view that draws a scrolling ruler. A bitmap of rows, used as a ring buffer, is
 * unwrapped each frame into a second bitmap so that the row at scrollOffset comes first. That
 * bitmap is then drawn turned a quarter turn to fill the view. Vertical ticks, shifted by
 * scrollFraction, and horizontal grid lines, one per gridStep across the value span, are drawn on
 * top, all while holding scrollBitmap's monitor.
 */
package app.ruler;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import ui.ViewContext;

public final class RulerView extends View
{
  /**
   * In the same units as trackLength; it moves the ticks left by width * scrollFraction /
   * trackLength pixels.
   */
  public float   scrollFraction;

  /**
   * Row in scrollBitmap where the ring starts; it is used directly as rectangle bounds, so it must
   * lie between 0 and the bitmap height.
   */
  public int     scrollOffset;

  public int[]   pixels;

  public final float scaleFactor;
  public final float density;
  public final int   minValue;
  public final int   maxValue;
  public final int   gridStep;
  public final int   trackLength;
  public final int   tickSpacing;
  public final Paint paint;
  public final Bitmap scrollBitmap;
  public final Bitmap rotatedBitmap;
  public final Canvas rotatedCanvas;
  public final Rect   srcRect;
  public final Rect   dstRect;

  public RulerView(ViewContext viewContext,
            int minValue,
            int maxValue,
            float scaleFactor,
            int gridStep,
            int trackLength,
            float density,
            int tickSpacing)
  {
    super(viewContext);
    this.minValue = minValue;
    this.maxValue = maxValue;
    this.scaleFactor = scaleFactor;
    this.gridStep = gridStep;
    this.trackLength = trackLength;
    this.density = density;
    this.tickSpacing = tickSpacing;

    // Clears the view's skip-drawing flag so that onDraw is called.
    setWillNotDraw(false);

    paint = new Paint();
    paint.setColor(0xffc0c0c0);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setAntiAlias(true);

    paint.setStrokeWidth(1.5f);
    paint.setStyle(Paint.Style.STROKE);

    // Each size is rounded and clamped to at least 1 for createBitmap: trackLength 300 at density
    // 2 gives 150 rows, and values 0 to 100 at scaleFactor 2 give 200 columns.
    int height = Math.max(1, (int) ((float) trackLength / density + 0.5f));
    int width = Math.max(1, (int) ((float) (4 * Math.abs(maxValue - minValue)) / scaleFactor + 0.5f));

    scrollBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    rotatedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    rotatedCanvas = new Canvas(rotatedBitmap);

    srcRect = new Rect();
    dstRect = new Rect();

    srcRect.top = 0;
    srcRect.bottom = rotatedBitmap.getHeight();

    dstRect.top = 0;
    dstRect.bottom = rotatedBitmap.getHeight();

    scrollBitmap.eraseColor(0xFF000000);
  }

  @Override
  public final void onDraw(Canvas canvas)
  {
    synchronized (scrollBitmap)
    {
      // scrollBitmap is a ring buffer of rows; unwrap it into rotatedBitmap
      // so that the row at scrollOffset comes first.
      srcRect.top = scrollOffset;
      srcRect.bottom = (scrollBitmap.getHeight());
      srcRect.left = (0);
      srcRect.right = (scrollBitmap.getWidth());

      dstRect.top = (0);
      // With 150 rows and offset 40, rows 40 to 150 land at 0 to 110, and the second copy puts
      // rows 0 to 40 at 110 to 150.
      dstRect.bottom = (0 + scrollBitmap.getHeight() - scrollOffset);
      dstRect.left = (0);
      dstRect.right = (scrollBitmap.getWidth());

      rotatedCanvas.drawBitmap(scrollBitmap, srcRect, dstRect, null);

      srcRect.top = 0;
      srcRect.bottom = (scrollOffset);

      dstRect.top = (scrollBitmap.getHeight() - scrollOffset);
      dstRect.bottom = (dstRect.top + scrollOffset);

      rotatedCanvas.drawBitmap(scrollBitmap, srcRect, dstRect, null);

      srcRect.top = (0);
      srcRect.bottom = (rotatedBitmap.getHeight());
      srcRect.left = (0);
      srcRect.right = (rotatedBitmap.getWidth());

      dstRect.top = (0);
      // Width and height are swapped because of the rotation: bitmap columns run up the view and
      // rows run across it.
      dstRect.bottom = (getWidth());
      dstRect.left = (0);
      dstRect.right = (getHeight());

      // Draw the unwrapped buffer rotated by 90 degrees to fill the view.
      canvas.save();
      canvas.translate(0.0f, getHeight());
      canvas.rotate(-90f);
      canvas.drawBitmap(rotatedBitmap, srcRect, dstRect, paint);
      canvas.restore();

      if (tickSpacing > 0)
      {
        float height = getHeight();
        float width = getWidth();
        float tickX = width - width * scrollFraction / trackLength;

        // Step back to the first tick at or left of the view's edge.
        for (; tickX > 0; tickX -= tickSpacing * width / trackLength)
          ;

        // The tickSpacing check above keeps the step positive, so both loops end.
        for (; tickX <= width; tickX += tickSpacing * width / trackLength)
          canvas.drawLine(tickX, 0, tickX, height, paint);
      }

      if (gridStep > 0)
      {
        float width = getWidth();
        int span = maxValue - minValue;

        for (float i = 0; i <= span; i += gridStep)
        {
          // Grid lines run from the bottom upward: span 100, gridStep 25 and height 200 give lines
          // at 200, 150, 100, 50 and 0.
          float y = getHeight() - getHeight() * i / span;
          canvas.drawLine(0, y, width, y, paint);
        }
      }
    }
  }
}

package photo.editor.bodyshapeeditor.slimbody.video.maker.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import photo.editor.bodyshapeeditor.slimbody.video.maker.R;
import photo.editor.bodyshapeeditor.slimbody.video.maker.PrefsHelper.BitmapUtils;
import photo.editor.bodyshapeeditor.slimbody.video.maker.PrefsHelper.CircleScaleView;
import photo.editor.bodyshapeeditor.slimbody.video.maker.PrefsHelper.ImageCache;
import photo.editor.bodyshapeeditor.slimbody.video.maker.PrefsHelper.ScaleMode;
import photo.editor.bodyshapeeditor.slimbody.video.maker.PrefsHelper.StretchRectView;

/**
 * View that shows the working bitmap centred and stretches slices of it vertically or horizontally
 * between overlay segments.
 */
public class CustomTallView extends View {
    public static final String ORIGINAL_KEY = "original";
    public static final String TEMP_KEY = "temp";
    public static final int TYPE_VERTICAL = 301;
    public static final int TYPE_HORIZONTAL = 302;
    public static final int TYPE_MESH = 303;

    Bitmap finalBitmap;
    ImageCache imageCache;

    private RectF[] rects;
    private Matrix translateMatrix;

    private int handleSize = 200;

    CircleScaleView meshHandle;
    private StretchRectView overlayTool;

    private Paint outlinePaint;

    private float stretchFactor;
    private int stretchType;
    private int viewWidth;
    private int viewHeight;
    RectF imageRect;
    private boolean overlayVisible;

    public CustomTallView(Context context) {
        super(context);
        initialize(context);
    }

    public CustomTallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public CustomTallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        // A placeholder icon is shown until setBitmap supplies a real image.
        finalBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon128);
        outlinePaint = new Paint();
        outlinePaint.setColor(getResources().getColor(R.color.colorAccent));
        outlinePaint.setStrokeWidth(5);
        outlinePaint.setStyle(Paint.Style.STROKE);

        // shared singleton image cache
        imageCache = ImageCache.getInstance();
    }

    /**
     * Method slices bitmap into a finite set of rect areas and resizes each
     * segment individually. Can be used for both stretching to a larger size
     * or resizing into smaller size.
     *
     * @param bitmap  original bitmap
     * @param rects   Bounding rects for image slices
     * @param factor  Scaling factor
     * @return        The result bitmap
     */
    public Bitmap stretchHorizontal(Bitmap bitmap, RectF[] rects, float factor) {
        // obtain height and ignore width as it is going to be recalculated
        int height = bitmap.getHeight();

        // The first and last segments keep scale 1 and only the inner ones are scaled by factor,
        // so the edges act as anchors.
        Matrix matrix = new Matrix();

        // determine total width after applying stretching factor
        RectF[] newRects = new RectF[rects.length];

        // iterate through all segments and find value to scale them by
        for (int i = 0; i < rects.length; i++) {
            // do not apply scaling on first and last segments as they are the base for scaling
            if (i == 0 || i >= rects.length - 1)
                matrix.setScale(1, 1);
            else
                matrix.setScale(factor, 1);

            // save newly scaled values in a new rect array
            RectF rect = rects[i];
            RectF r = new RectF();
            matrix.mapRect(r, rect);
            // The mapped rects exist only to add up the output width before any slicing.
            newRects[i] = r;
        }

        // calculate total width
        float newWidth = 0;
        for (RectF r : newRects) {
            // Example: widths 100, 50, 100 with factor 1.2 sum to 100 + 60 + 100 = 260.
            newWidth += r.width();
        }

        // create output (result) bitmap to accept all the bitmap segments
        Bitmap result = Bitmap.createBitmap((int) (newWidth), height,
                Bitmap.Config.ARGB_8888);

        // create canvas object with result (output) bitmap
        Canvas canvas = new Canvas(result);

        // clear image with transparent background
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        int leftPos = 0;
        // Every piece but the last is left for the garbage collector; only the final one is
        // recycled below.
        Bitmap piece = null;

        // iterate through all segments and piece them together
        for (int i = 0; i < rects.length; i++) {
            // do not apply scaling on first and last segments as they are the base for scaling
            if (i == 0 || i >= rects.length - 1)
                matrix.setScale(1, 1);
            else
                matrix.setScale(factor, 1);

            // rect to hold current segment area
            RectF rect = rects[i];

            // piece segment from bitmap. since this is only for horizontal resizing,
            // width is recalculated. Also, original bitmap height and offset
            // is maintained
            piece = Bitmap.createBitmap(bitmap, (int) (rect.left),
                    (int) (rect.top), (int) (rect.width()),
                    (int) (rect.height()), matrix, true);

            // append each segment to holder image
            canvas.drawBitmap(piece, leftPos, 0, null);

            // increment left offset to ensure segments do not overlap
            leftPos += piece.getWidth();
        }

        // clear bitmap and reclaim memory space allocated to it
        if (piece != null && !piece.isRecycled())
            piece.recycle();

        // System garbage collector
        System.gc();

        return result;
    }

    public void resetToOriginal() {
        finalBitmap = imageCache.get(ORIGINAL_KEY);
        invalidate();
    }

    public void setOverlayVisible(boolean overlayVisible) {
        this.overlayVisible = overlayVisible;
        invalidate();
    }

    /**
     * Method slices bitmap into a finite set of rect areas and resizes each
     * segment individually. Can be used for both stretching to a larger size
     * or resizing into smaller size.
     *
     * @param bitmap Original bitmap
     * @param rects Bounding rects for image slices
     * @param factor Scaling factor
     * @return The result bitmap
     */
    public Bitmap stretchVertical(Bitmap bitmap, RectF[] rects, float factor) {
        // Width is kept as is; only the height of the inner segments changes.
        int width = bitmap.getWidth();

        Matrix matrix = new Matrix();

        // determine total height after applying stretching factor
        RectF[] newRects = new RectF[rects.length];

        // This scale is overwritten inside the loop before it is ever used.
        matrix.setScale(1, factor);

        // iterate through all segments and find value to scale them by
        for (int i = 0; i < rects.length; i++) {
            // do not apply scaling on first and last segments as they are the base for scaling
            if (i == 0 || i >= rects.length - 1)
                matrix.setScale(1, 1);
            else
                matrix.setScale(1, factor);

            // save newly scaled values in a new rect array, sized as the piece is cut below
            RectF rect = new RectF(0, 0, (int) rects[i].width(), (int) rects[i].height());
            RectF r = new RectF();
            matrix.mapRect(r, rect);
            newRects[i] = r;
        }

        // calculate total height
        int newHeight = 0;
        for (RectF r : newRects) {
            // createBitmap rounds each scaled piece's height, so the total is summed the same way.
            newHeight += Math.round(r.height());
        }

        // create output (result) bitmap to accept all the bitmap segments
        Bitmap result = Bitmap.createBitmap(width, newHeight,
                Bitmap.Config.ARGB_8888);

        // create canvas object with result (output) bitmap
        Canvas canvas = new Canvas(result);

        // clear image with transparent background
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        int topPos = 0;
        Bitmap piece = null;

        // iterate through all segments and piece them together
        for (int i = 0; i < rects.length; i++) {
            // do not apply scaling on first and last segments as they are the base for scaling
            if (i == 0 || i >= rects.length - 1)
                matrix.setScale(1, 1);
            else
                matrix.setScale(1, factor);

            // rect to hold current segment area
            RectF rect = rects[i];

            // piece segment from bitmap. since this is only for vertical resizing,
            // height is recalculated. Also, original bitmap width and offset
            // is maintained
            piece = Bitmap.createBitmap(bitmap, (int) (rect.left),
                    (int) (rect.top), (int) (rect.width()),
                    (int) (rect.height()), matrix, true);

            // append each segment to holder image
            canvas.drawBitmap(piece, 0, topPos, null);

            // increment top offset to ensure segments do not overlap
            topPos += piece.getHeight();
        }

        // clear bitmap and reclaim memory space allocated to it
        if (piece != null && !piece.isRecycled())
            piece.recycle();

        // System garbage collector
        System.gc();

        return result;
    }

    public void refreshBitmap()
    {
        // Rescales and recaches the current bitmap against the present view size.
        setBitmap(finalBitmap);
    }

    /**
     * Method slices bitmap into a finite set of rect areas and resizes each
     * segment individually. Can be used for both stretching to a larger size
     * or resizing into smaller size.
     *
     * @param bitmap Original bitmap
     * @param rects Bounding rects for image slices
     * @param factor Scaling factor
     * @return The result bitmap
     */
    public Bitmap stretchVerticalNoClear(Bitmap bitmap, RectF[] rects, float factor) {
        int width = bitmap.getWidth();

        Matrix matrix = new Matrix();

        // determine total height after applying stretching factor
        RectF[] newRects = new RectF[rects.length];

        // This scale is overwritten inside the loop before it is ever used.
        matrix.setScale(1, factor);

        // iterate through all segments and find value to scale them by
        for (int i = 0; i < rects.length; i++) {
            // do not apply scaling on first and last segments as they are the base for scaling
            if (i == 0 || i >= rects.length - 1)
                matrix.setScale(1, 1);
            else
                matrix.setScale(1, factor);

            // save newly scaled values in a new rect array
            RectF rect = rects[i];
            RectF r = new RectF();
            matrix.mapRect(r, rect);
            newRects[i] = r;
        }

        // calculate total height
        int newHeight = 0;
        for (RectF r : newRects) {
            newHeight += r.height();
        }

        // create output (result) bitmap to accept all the bitmap segments
        Bitmap result = Bitmap.createBitmap(width, newHeight,
                Bitmap.Config.ARGB_8888);

        // create canvas object with result (output) bitmap
        Canvas canvas = new Canvas(result);

        int topPos = 0;
        Bitmap piece = null;

        // iterate through all segments and piece them together
        for (int i = 0; i < rects.length; i++) {
            // do not apply scaling on first and last segments as they are the base for scaling
            if (i == 0 || i >= rects.length - 1)
                matrix.setScale(1, 1);
            else
                matrix.setScale(1, factor);

            // rect to hold current segment area
            RectF rect = rects[i];

            // piece segment from bitmap. since this is only for vertical resizing,
            // height is recalculated. Also, original bitmap width and offset
            // is maintained
            piece = Bitmap.createBitmap(bitmap, (int) (rect.left),
                    (int) (rect.top), (int) (rect.width()),
                    (int) (rect.height()), matrix, true);

            // append each segment to holder image
            canvas.drawBitmap(piece, 0, topPos, null);

            // increment top offset to ensure segments do not overlap
            topPos += newRects[i].height();
        }

        // clear bitmap and reclaim memory space allocated to it
        if (piece != null && !piece.isRecycled())
            piece.recycle();

        // System garbage collector
        System.gc();

        return result;
    }

    public Bitmap getFinalBit() {
        return finalBitmap;
    }

    public Bitmap getResultBitmap() {
        // The result is the unstretched cached image, not finalBitmap.
        return imageCache.get(ORIGINAL_KEY);
    }

    public int getStretchType() {
        return stretchType;
    }

    public RectF getimgrect() {
        return imageRect;
    }

    public int getvhei() {
        return viewHeight;
    }

    public int getvwid() {
        return viewWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (finalBitmap != null) {
            // Integer halves keep the image centred; imageRect from setBitmap is expected to line
            // up with this position.
            canvas.drawBitmap(finalBitmap,
                    viewWidth / 2 - finalBitmap.getWidth() / 2,
                    viewHeight / 2 - finalBitmap.getHeight() / 2,
                    null);
        }

        if (imageRect != null && overlayVisible) {
            canvas.drawRect(imageRect, outlinePaint);
        }

        // The mesh handle is drawn only in mesh mode.
        switch (stretchType) {
            case TYPE_MESH:
                if (meshHandle != null) {
                    meshHandle.draw(canvas);
                }
                break;
        }

        if (overlayTool != null && overlayVisible) {
            overlayTool.draw(canvas);
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();

        // Both sizes are cached here so setBitmap and onDraw can use them before onSizeChanged
        // runs.
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);
        viewWidth = xNew;
        viewHeight = yNew;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (stretchType) {
            case TYPE_MESH:
                if (meshHandle != null) {
                    meshHandle.onTouchEvent(event);
                }
                break;
        }

        if (overlayTool != null) {
            overlayTool.onTouchEvent(event);
        }

        // Every touch redraws so the overlay handles follow the finger.
        invalidate();
        return true;
    }

    public void setBitmap(Bitmap bitmap) {
        // save and resize original bitmap only when new bitmap is set
        // to 75% of the canvas size
        int desiredWidth = (int) (viewWidth * 0.75f);
        // Example: a 1080x1920 view gives an 810x1440 box, and the image is fitted inside it.
        int desiredHeight = (int) (viewHeight * 0.75f);

        finalBitmap = BitmapUtils.scaleBitmap(bitmap,
                desiredWidth,
                desiredHeight,
                ScaleMode.FIT);

        // bitmap to be used as temp var
        Bitmap tempBitmap = Bitmap.createBitmap(finalBitmap.getWidth(),
                finalBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        // calculate the canvas center to position image in center
        int centerX = (this.getWidth() / 2) - (finalBitmap.getWidth() / 2);
        int centerY = (this.getHeight() / 2) - (finalBitmap.getHeight() / 2);

        imageRect = new RectF(centerX, centerY,
                centerX + finalBitmap.getWidth(),
                centerY + finalBitmap.getHeight());

        // add bitmaps to the image cache
        imageCache.put(ORIGINAL_KEY, finalBitmap);
        // The temp bitmap is blank ARGB of the same size, later shown by ImageStretchTask.
        imageCache.put(TEMP_KEY, tempBitmap);

        // prepare a matrix to map view coordinates to image coordinates
        translateMatrix = new Matrix();
        // This maps view coordinates into bitmap coordinates, so segment rects can be used as
        // source slices.
        translateMatrix.setTranslate(-imageRect.left, -imageRect.top);
    }

    public void setBuldgeFactor(float factor) {
        Bitmap source = imageCache.get(ORIGINAL_KEY);
        // The factor is ignored; the task only swaps in the cached temp bitmap.
        new ImageStretchTask(this).execute(source);
    }

    public void setStretchFactor(float factor) {

        // Factors outside 0.75 to 1.25 are ignored, but the view is still redrawn.
        if (factor <= 1.25f && factor >= 0.75f) {

            this.stretchFactor = factor;

            Bitmap source = imageCache.get(ORIGINAL_KEY);

            // Needs setBitmap and setStretchType to have run first, or overlayTool and
            // translateMatrix are null.
            switch (stretchType) {
                case TYPE_VERTICAL:
                    // prepare new rect object array
                    // this is necessary to avoid over-writing of original rects array
                    rects = overlayTool.getSegments();
                    RectF[] tempRects = new RectF[rects.length];

                    // iterate through all segments and transform them to using matrix
                    for (int i = 0; i < rects.length; i++) {
                        RectF r = new RectF();
                        translateMatrix.mapRect(r, rects[i]);
                        tempRects[i] = r;
                    }

                    // Always stretches from the cached original, so repeated calls do not build on
                    // each other.
                    finalBitmap = stretchVertical(source, tempRects, stretchFactor);
                    break;

                case TYPE_HORIZONTAL:
                    // prepare new rect object array
                    // this is necessary to avoid over-writing of original rects array
                    rects = overlayTool.getSegments();
                    tempRects = new RectF[rects.length];

                    // iterate through all segments and transform them to using matrix
                    for (int i = 0; i < rects.length; i++) {
                        RectF r = new RectF();
                        translateMatrix.mapRect(r, rects[i]);
                        tempRects[i] = r;
                    }

                    finalBitmap = stretchHorizontal(source, tempRects, stretchFactor);
                    break;
            }
        }

        invalidate();
    }

    public void setStretchType(int type) {
        this.stretchType = type;

        // imageRect is captured now, so setBitmap must come before this call for the overlay to
        // match the image.
        overlayTool = new StretchRectView(this.getContext(), imageRect, stretchType);

        // Creates a square handle of handleSize pixels at the view centre, limited by imageRect.
        meshHandle = new CircleScaleView(getContext(),
                new Rect(getWidth() / 2 - handleSize / 2, getHeight() / 2 - handleSize / 2, getWidth() / 2 + handleSize / 2, getHeight() / 2 + handleSize / 2),
                imageRect);

        invalidate();
    }
}

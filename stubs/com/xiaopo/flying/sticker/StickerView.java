// Stand-in for com.xiaopo.flying:sticker, which no registry serves: a layout that draws its stickers
// over its children. A touch selects the sticker under it, one finger drags it and two fingers scale
// it; the operation listener hears of each step. Locked, it shows no frame and takes no touch.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    /** Placement flags of addSticker(sticker, position); CENTER when no side is given. */
    public static final int CENTER = 1, TOP = 2, LEFT = 4, RIGHT = 8, BOTTOM = 16;

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final int touchSlop;
    private Sticker handlingSticker;
    private Sticker lastClickedSticker;
    private OnStickerOperationListener listener;
    private boolean locked;
    private boolean constrained;
    private float downX, downY, downDistance, midX, midY;
    private boolean moved, zoomed;
    private long lastClickTime;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.GRAY);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
        return this;
    }

    public StickerView setConstrained(boolean constrained) {
        this.constrained = constrained;
        return this;
    }

    public StickerView addSticker(Sticker sticker) {
        return addSticker(sticker, CENTER);
    }

    /** Scales the sticker to half the view and places it at the sides that position names. */
    public StickerView addSticker(final Sticker sticker, final int position) {
        if (getWidth() == 0 || getHeight() == 0) {
            post(() -> addSticker(sticker, position));
            return this;
        }
        float scale = Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()) / 2;
        float width = sticker.getWidth() * scale;
        float height = sticker.getHeight() * scale;
        float x = (position & LEFT) != 0 ? 0 : (position & RIGHT) != 0 ? getWidth() - width : (getWidth() - width) / 2;
        float y = (position & TOP) != 0 ? 0 : (position & BOTTOM) != 0 ? getHeight() - height : (getHeight() - height) / 2;
        sticker.getMatrix().setScale(scale, scale);
        sticker.getMatrix().postTranslate(x, y);
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        return this;
    }

    /** Puts sticker in the place of the selected one, keeping that one's position and size. */
    public boolean replace(Sticker sticker) {
        int index = stickers.indexOf(handlingSticker);
        if (index < 0 || sticker == null) {
            return false;
        }
        if (sticker != handlingSticker) {
            sticker.getMatrix().set(handlingSticker.getMatrix());
            stickers.set(index, sticker);
            handlingSticker = sticker;
        }
        invalidate();
        return true;
    }

    public void removeAllStickers() {
        List<Sticker> removed = new ArrayList<>(stickers);
        stickers.clear();
        handlingSticker = null;
        invalidate();
        if (listener != null) {
            for (Sticker sticker : removed) {
                listener.onStickerDeleted(sticker);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // This stub draws only a grey frame around the selected sticker, unlike the library's
        // view, which also draws its corner icons there.
        if (!locked && handlingSticker != null) {
            float[] c = handlingSticker.getCorners();
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], framePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handlingSticker = findSticker(event.getX(), event.getY());
                downX = event.getX();
                downY = event.getY();
                moved = false;
                zoomed = false;
                if (handlingSticker != null) {
                    downMatrix.set(handlingSticker.getMatrix());
                    if (listener != null) {
                        listener.onStickerTouchedDown(handlingSticker);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (handlingSticker != null && event.getPointerCount() == 2) {
                    downDistance = distance(event);
                    midX = (event.getX(0) + event.getX(1)) / 2;
                    midY = (event.getY(0) + event.getY(1)) / 2;
                    downMatrix.set(handlingSticker.getMatrix());
                    zoomed = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (handlingSticker == null) {
                    break;
                }
                Matrix matrix = handlingSticker.getMatrix();
                // Two fingers here only scale the sticker about their starting midpoint, unlike
                // the library's view, which also rotates it by the turn of the fingers.
                if (zoomed) {
                    if (event.getPointerCount() >= 2 && downDistance > 0) {
                        float scale = distance(event) / downDistance;
                        matrix.set(downMatrix);
                        matrix.postScale(scale, scale, midX, midY);
                    }
                } else {
                    float dx = event.getX() - downX;
                    float dy = event.getY() - downY;
                    moved |= Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop;
                    if (moved) {
                        matrix.set(downMatrix);
                        matrix.postTranslate(dx, dy);
                        constrain(handlingSticker);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (zoomed && event.getPointerCount() == 2 && handlingSticker != null && listener != null) {
                    listener.onStickerZoomFinished(handlingSticker);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (handlingSticker != null && !zoomed && listener != null) {
                    if (moved) {
                        listener.onStickerDragFinished(handlingSticker);
                    } else if (handlingSticker == lastClickedSticker
                            && event.getEventTime() - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                        listener.onStickerDoubleTapped(handlingSticker);
                    } else {
                        listener.onStickerClicked(handlingSticker);
                    }
                }
                if (!moved && !zoomed) {
                    lastClickedSticker = handlingSticker;
                    lastClickTime = event.getEventTime();
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /** The topmost sticker under the point, or null. */
    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /** When constrained, keeps the sticker's centre inside the view. */
    private void constrain(Sticker sticker) {
        if (!constrained) {
            return;
        }
        float[] centre = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        sticker.getMatrix().mapPoints(centre);
        float dx = Math.max(0, Math.min(getWidth(), centre[0])) - centre[0];
        float dy = Math.max(0, Math.min(getHeight(), centre[1])) - centre[1];
        sticker.getMatrix().postTranslate(dx, dy);
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}

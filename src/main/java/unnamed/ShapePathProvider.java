package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.EdgeTreatments;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapePath;

public class ShapePathProvider {

    public final ShapePath[] corners = new ShapePath[4];
    public final Matrix[] edgeMatrices = new Matrix[4];
    public final Matrix[] cornerMatrices = new Matrix[4];
    public final PointF tempPoint = new PointF();

    public final Path edgePath = new Path();
    public final Path boundsPath = new Path();
    public final ShapePath cornerCurve = new ShapePath();
    public final float[] pointBuffer = new float[2];
    public final float[] endPoints = new float[2];

    public final Path cornerPath = new Path();
    public final Path intersectPath = new Path();
    public boolean clipEnabled = true;

    public ShapePathProvider() {
        for (int i = 0; i < 4; i++) {
            corners[i] = new ShapePath();
            edgeMatrices[i] = new Matrix();
            cornerMatrices[i] = new Matrix();
        }
    }

    public static ShapePathProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public interface PathListener {
        void onEdgePathCreated(ShapePath edge, Matrix transform, int index);
        void onCornerPathCreated(ShapePath corner, Matrix transform, int index);
    }

    // 参数聚合类
    public static final class BuildParams {
        public final ShapeAppearanceModel shapeAppearance;
        public final float interpolation;
        public final RectF bounds;
        public final PathListener listener;
        public final Path path;

        public BuildParams(ShapeAppearanceModel shapeAppearance, float interpolation, RectF bounds, PathListener listener, Path path) {
            this.listener = listener;
            this.shapeAppearance = shapeAppearance;
            this.interpolation = interpolation;
            this.bounds = bounds;
            this.path = path;
        }
    }
    public static class SingletonHolder {
        public static final ShapePathProvider INSTANCE = new ShapePathProvider();
    }

    public final float cornerAngle(int index) {
        return (index + 1) % 4 * 90;
    }

    public final void appendEdge(BuildParams params, int index) {
        // 添加边路径
        pointBuffer[0] = corners[index].startX;
        pointBuffer[1] = corners[index].startY;
        edgeMatrices[index].mapPoints(pointBuffer);
        if (index == 0) {
            params.path.moveTo(pointBuffer[0], pointBuffer[1]);
        } else {
            params.path.lineTo(pointBuffer[0], pointBuffer[1]);
        }
        corners[index].applyToPath(edgeMatrices[index], params.path);
        if (params.listener != null) {
            params.listener.onEdgePathCreated(corners[index], edgeMatrices[index], index);
        }
    }

    public final void appendCorner(BuildParams params, int index) {
        int nextIndex = (index + 1) % 4;
        pointBuffer[0] = corners[index].endX;
        pointBuffer[1] = corners[index].endY;
        edgeMatrices[index].mapPoints(pointBuffer);
        endPoints[0] = corners[nextIndex].startX;
        endPoints[1] = corners[nextIndex].startY;
        edgeMatrices[nextIndex].mapPoints(endPoints);
        float edgeLength = (float) Math.hypot(pointBuffer[0] - endPoints[0], pointBuffer[1] - endPoints[1]);
        edgeLength = Math.max(edgeLength - 0.001F, 0.0F);
        float edgeCenterDistance = getEdgeCenterDistance(params.bounds, index);
        cornerCurve.reset(0.0F, 0.0F);
        EdgeTreatment edgeTreatment = getEdgeTreatmentForIndex(index, params.shapeAppearance);
        edgeTreatment.getEdgePath(edgeLength, edgeCenterDistance, params.interpolation, cornerCurve);
        cornerPath.reset();
        cornerCurve.applyToPath(cornerMatrices[index], cornerPath);
        if (clipEnabled
                && (EdgeTreatments.forceIntersection(edgeTreatment)
                || intersectsCorner(cornerPath, index)
                || intersectsCorner(cornerPath, nextIndex))) {
            cornerPath.op(cornerPath, boundsPath, Path.Op.DIFFERENCE);
            pointBuffer[0] = cornerCurve.startX;
            pointBuffer[1] = cornerCurve.startY;
            cornerMatrices[index].mapPoints(pointBuffer);
            edgePath.moveTo(pointBuffer[0], pointBuffer[1]);
            cornerCurve.applyToPath(cornerMatrices[index], edgePath);
        } else {
            cornerCurve.applyToPath(cornerMatrices[index], params.path);
        }

        if (params.listener != null) {
            params.listener.onCornerPathCreated(cornerCurve, cornerMatrices[index], index);
        }
    }

    public final EdgeTreatment getEdgeTreatmentForIndex(int index, ShapeAppearanceModel shapeAppearance) {
        switch (index) {
            case 1:
                return shapeAppearance.getBottomEdge();
            case 2:
                return shapeAppearance.getLeftEdge();
            case 3:
                return shapeAppearance.getTopEdge();
            default:
                return shapeAppearance.getRightEdge();
        }
    }

    public final boolean intersectsCorner(Path path, int index) {
        intersectPath.reset();
        corners[index].applyToPath(edgeMatrices[index], intersectPath);
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        intersectPath.computeBounds(rect, true);
        path.op(intersectPath, Path.Op.INTERSECT);
        path.computeBounds(rect, true);
        return !rect.isEmpty() || (rect.width() > 1.0F && rect.height() > 1.0F);
    }

    public final float getEdgeCenterDistance(RectF bounds, int index) {
        pointBuffer[0] = corners[index].endX;
        pointBuffer[1] = corners[index].endY;
        edgeMatrices[index].mapPoints(pointBuffer);
        return (index == 1 || index == 3)
                ? Math.abs(bounds.centerX() - pointBuffer[0])
                : Math.abs(bounds.centerY() - pointBuffer[1]);
    }

    public final void prepareEdgeMatrices(BuildParams params, int index) {
        CornerSize size = getCornerSizeForIndex(index, params.shapeAppearance);
        CornerTreatment treatment = getCornerTreatmentForIndex(index, params.shapeAppearance);
        treatment.getCornerPath(corners[index], 90.0F, params.interpolation, params.bounds, size);
        float angle = cornerAngle(index);
        edgeMatrices[index].reset();
        getEdgePoint(index, params.bounds, tempPoint);
        edgeMatrices[index].setTranslate(tempPoint.x, tempPoint.y);
        edgeMatrices[index].preRotate(angle);
    }

    public final CornerTreatment getCornerTreatmentForIndex(int index, ShapeAppearanceModel shapeAppearance) {
        switch (index) {
            case 1:
                return shapeAppearance.getBottomRightCorner();
            case 2:
                return shapeAppearance.getBottomLeftCorner();
            case 3:
                return shapeAppearance.getTopLeftCorner();
            default:
                return shapeAppearance.getTopRightCorner();
        }
    }

    public final CornerSize getCornerSizeForIndex(int index, ShapeAppearanceModel shapeAppearance) {
        switch (index) {
            case 1:
                return shapeAppearance.getBottomRightCornerSize();
            case 2:
                return shapeAppearance.getBottomLeftCornerSize();
            case 3:
                return shapeAppearance.getTopLeftCornerSize();
            default:
                return shapeAppearance.getTopRightCornerSize();
        }
    }

    public final void getEdgePoint(int index, RectF bounds, PointF point) {
        switch (index) {
            case 1:
                point.set(bounds.right, bounds.bottom);
                break;
            case 2:
                point.set(bounds.left, bounds.bottom);
                break;
            case 3:
                point.set(bounds.left, bounds.top);
                break;
            default:
                point.set(bounds.right, bounds.top);
                break;
        }
    }

    public final void prepareCornerMatrices(int index) {
        pointBuffer[0] = corners[index].endX;
        pointBuffer[1] = corners[index].endY;
        edgeMatrices[index].mapPoints(pointBuffer);
        float angle = cornerAngle(index);
        cornerMatrices[index].reset();
        cornerMatrices[index].setTranslate(pointBuffer[0], pointBuffer[1]);
        cornerMatrices[index].preRotate(angle);
    }

    public void buildShapePath(
            ShapeAppearanceModel shapeAppearance,
            float interpolation,
            RectF bounds,
            PathListener listener,
            Path path
    ) {

        path.rewind();
        edgePath.rewind();
        boundsPath.rewind();
        boundsPath.addRect(bounds, Path.Direction.CW);

        BuildParams params = new BuildParams(
                shapeAppearance,
                interpolation,
                bounds,
                listener,
                path
        );
        int i;
        for (i = 0; i < 4; i++) {
            prepareEdgeMatrices(params, i);
            prepareCornerMatrices(i);
        }
        for (i = 0; i < 4; i++) {
            appendEdge(params, i);
            appendCorner(params, i);
        }
        path.close();
        edgePath.close();
        if (!edgePath.isEmpty()) {
            path.op(edgePath, Path.Op.UNION);
        }
    }

    public void buildShapePathNoListener(
            ShapeAppearanceModel shapeAppearance,
            float interpolation,
            RectF bounds,
            Path path
    )
    {
        buildShapePath(shapeAppearance, interpolation, bounds, null, path);
    }
}

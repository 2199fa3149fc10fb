package com.google.android.material.shape;

/**
 * Reaches EdgeTreatment's package-private forceIntersection for ShapePathProvider.
 */
public final class EdgeTreatments {
    public static boolean forceIntersection(EdgeTreatment edgeTreatment) {
        return edgeTreatment.forceIntersection();
    }
}

/*
 * Feeds pointer samples into a DataPointHistory and fits polynomials to series of samples.
 * accumulate takes an input event together with its historical samples and adds timestamped
 * positions to the history. Depending on the snapshot-state flag useAbsolutePositions, those
 * positions are either the raw positions or positions rebuilt by summing deltas. solveLeastSquares
 * fits a polynomial of degree at most 2 by least squares, using Gram-Schmidt QR and back
 * substitution, with dotProduct as its inner-product helper.
 */
package app.sensor;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import app.runtime.StateFactory;
import app.runtime.EqualityPolicy;

import app.layout.ErrorResult;
import app.layout.CouponSelectionListener;
import app.layout.TaxDto;

import java.util.List;

import kotlin.collections.CollectionsKt;

import ui.geometry.PackedOffset;

public final class CurveFitter {
    /**
     * Snapshot state that starts false. When true, accumulate records raw positions and drops
     * stale history on a late gesture end; otherwise it sums deltas from an anchored position.
     */
    public static final ParcelableSnapshotMutableState useAbsolutePositions;

    static {
        useAbsolutePositions = StateFactory.create(Boolean.FALSE, EqualityPolicy.INSTANCE);
    }

    public static final void accumulate(DataPointHistory dataPointHistory, TaxDto taxDto) {
        if (((Boolean) useAbsolutePositions.getValue()).booleanValue()) {
            // A gesture start wipes earlier samples so the new gesture's data is not mixed with
            // the previous one's.
            if (CouponSelectionListener.startsGesture(taxDto)) {
                dataPointHistory.clear();
            }
            // In this branch, end events add no samples.
            if (!CouponSelectionListener.endsGesture(taxDto)) {
                List<ErrorResult> list = taxDto.historical;
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ErrorResult errorResult = list.get(i);
                    long time = errorResult.uptimeMillis;
                    dataPointHistory.add(time, errorResult.rawPosition);
                }
                // Historical samples are added before the event's own sample, so the event's time
                // goes in last.
                dataPointHistory.add(taxDto.uptimeMillis, taxDto.rawPosition);
            }
            // An end event that arrives more than 40 ms after the previous event drops the
            // history; for example, a last move at 1000 and an end at 1050 give 50 > 40, so the
            // history is cleared.
            if (CouponSelectionListener.endsGesture(taxDto) && taxDto.uptimeMillis - dataPointHistory.lastMoveEventTime > 40) {
                dataPointHistory.clear();
            }
            // This is set after any clear, because clear resets it to 0.
            dataPointHistory.lastMoveEventTime = taxDto.uptimeMillis;
            return;
        }
        if (CouponSelectionListener.startsGesture(taxDto)) {
            // A start anchors the running position at the event's position before clearing. clear
            // leaves currentPosition untouched, so the anchor survives.
            dataPointHistory.currentPosition = taxDto.position;
            dataPointHistory.clear();
        }
        List<ErrorResult> list2 = taxDto.historical;
        if (list2 == null) {
            list2 = CollectionsKt.emptyList();
        }
        int size2 = list2.size();
        long previousPosition = taxDto.previousPosition;
        // Positions are accumulated from deltas between consecutive samples
        for (int i2 = 0; i2 < size2; i2++) {
            ErrorResult errorResult2 = list2.get(i2);
            // Each step adds the movement since the previous sample; for example, running (10,10),
            // previous (5,5) and sample (7,9) give (12,14).
            dataPointHistory.currentPosition = PackedOffset.plus(dataPointHistory.currentPosition, PackedOffset.minus(errorResult2.position, previousPosition));
            dataPointHistory.add(errorResult2.uptimeMillis, dataPointHistory.currentPosition);
            previousPosition = errorResult2.position;
        }
        // The event's own position closes the chain, measured from the last historical sample or
        // from previousPosition if there were no historical samples.
        dataPointHistory.currentPosition = PackedOffset.plus(dataPointHistory.currentPosition, PackedOffset.minus(taxDto.position, previousPosition));
        dataPointHistory.add(taxDto.uptimeMillis, dataPointHistory.currentPosition);
    }

    /**
     * Loops over the first array's length, so the second array must be at least that long.
     */
    public static final float dotProduct(float[] first, float[] second) {
        int length = first.length;
        float f = 0.0f;
        for (int i = 0; i < length; i++) {
            f += first[i] * second[i];
        }
        return f;
    }

    // Polynomial least squares fit via Gram-Schmidt QR decomposition and back substitution.
    public static final void solveLeastSquares(float[] x, float[] y, int sampleCount, float[] coefficients) {
        if (sampleCount != 0) {
            // The degree is 2, capped at sampleCount - 1: 1 sample fits a constant, 2 samples fit
            // a line, and 3 or more fit a quadratic.
            int degree = 2;
            if (2 >= sampleCount) {
                degree = sampleCount - 1;
            }
            int size = degree + 1;
            float[][] a = new float[size][];
            for (int row = 0; row < size; row++) {
                a[row] = new float[sampleCount];
            }
            // The rows of a are powers of x: a[0] is all ones, a[1] is x, and a[2] is x squared.
            for (int h = 0; h < sampleCount; h++) {
                a[0][h] = 1.0f;
                for (int row = 1; row < size; row++) {
                    a[row][h] = a[row - 1][h] * x[h];
                }
            }
            float[][] q = new float[size][];
            for (int row = 0; row < size; row++) {
                q[row] = new float[sampleCount];
            }
            float[][] r = new float[size][];
            for (int row = 0; row < size; row++) {
                r[row] = new float[size];
            }
            int j = 0;
            while (true) {
                if (j >= size) {
                    break;
                }
                float[] qRow = q[j];
                float[] aRow = a[j];
                for (int h = 0; h < sampleCount; h++) {
                    qRow[h] = aRow[h];
                }
                // Subtracting the projections onto earlier q rows makes this row orthogonal to all
                // of them.
                for (int k = 0; k < j; k++) {
                    float dot = dotProduct(qRow, q[k]);
                    for (int h = 0; h < sampleCount; h++) {
                        qRow[h] = qRow[h] - (q[k][h] * dot);
                    }
                }
                float norm = (float) Math.sqrt(dotProduct(qRow, qRow));
                // A near-zero norm means this power of x adds no new direction, for example when
                // every x is equal and the degree is above 0.
                if (norm < 1.0E-6f) {
                    throw new IllegalArgumentException("Vectors are linearly dependent or zero so no solution. TODO(jdoe), actually determine what this means");
                }
                float inverseNorm = 1.0f / norm;
                for (int h = 0; h < sampleCount; h++) {
                    qRow[h] = qRow[h] * inverseNorm;
                }
                float[] rRow = r[j];
                for (int k = 0; k < size; k++) {
                    // R is upper triangular: entries left of the diagonal are 0, and each other
                    // entry is q_j dotted with column k of a.
                    rRow[k] = k < j ? 0.0f : dotProduct(qRow, a[k]);
                }
                j++;
            }
            // Back substitution runs from the highest coefficient down: coefficient i is q_i·y
            // minus the already solved higher terms weighted by R, divided by r[i][i].
            // coefficients needs at least degree + 1 slots.
            for (int i = degree; -1 < i; i--) {
                coefficients[i] = dotProduct(q[i], y);
                int next = i + 1;
                if (next <= degree) {
                    int k = degree;
                    while (true) {
                        coefficients[i] = coefficients[i] - (r[i][k] * coefficients[k]);
                        if (k == next) {
                            break;
                        }
                        k--;
                    }
                }
                coefficients[i] = coefficients[i] / r[i][i];
            }
        } else {
            // Zero samples are rejected before any arrays are built.
            throw new IllegalArgumentException("At least one point must be provided".toString());
        }
    }
}

/*
 * Converts report responses into report.data objects, copying scalar fields as they are and
 * rebuilding each nested list. toReport maps the aggregated and compare-period aggregated lists
 * item by item into ReportDetailsAggregatedData. It sends each element of the dataset and
 * compare-period dataset lists through toAggregatedData, which maps its own data list the same
 * way. toProportionalDataset rounds the percentage and replaces a missing id with an empty string.
 * The mappers are static and keep no state.
 */
package app.report;

import com.ecwid.android.impl.common.data.ReportDetailsAggregatedDataResponse;
import com.ecwid.android.impl.common.data.ReportDetailsDataSetResponse;
import com.ecwid.android.impl.common.data.ReportDetailsProportionalDatasetResponse;
import com.ecwid.android.impl.common.data.ReportDetailsResponse;

import report.data.ReportDetails;
import report.data.ReportDetailsAggregatedData;
import report.data.ReportDetailsDataset;
import report.data.ReportDetailsProportionalData;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

import app.core2.NumberUtils;

public final class ReportMapper {

    public static final ReportDetails toReport(ReportDetailsResponse response) {
        String reportType = response.getReportType();
        Long startedFrom = response.getStartedFrom();
        Long endedAt = response.getEndedAt();
        String timeScaleValue = response.getTimeScaleValue();
        String comparePeriod = response.getComparePeriod();
        List<ReportDetailsDataSetResponse> aggregatedData = response.getAggregatedData();
        ArrayList<ReportDetailsAggregatedData> aggregatedList;
        // A null list in the response stays null in the result, while an empty list becomes a new
        // empty list, so the two cases stay distinct.
        if (aggregatedData != null) {
            aggregatedList = new ArrayList<>(aggregatedData.size());
            for (ReportDetailsDataSetResponse item : aggregatedData) {
                // Only the data id and value of each item are carried over.
                aggregatedList.add(new ReportDetailsAggregatedData(item.getDataId(), item.getDataValue()));
            }
        } else {
            aggregatedList = null;
        }
        List<ReportDetailsAggregatedDataResponse> dataset = response.getDataset();
        ArrayList<ReportDetailsDataset> datasetList;
        if (dataset != null) {
            datasetList = new ArrayList<>(dataset.size());
            for (ReportDetailsAggregatedDataResponse item : dataset) {
                datasetList.add(toAggregatedData(item));
            }
        } else {
            datasetList = null;
        }
        List<ReportDetailsDataSetResponse> comparePeriodAggregatedData = response.getComparePeriodAggregatedData();
        ArrayList<ReportDetailsAggregatedData> compareAggregatedList;
        if (comparePeriodAggregatedData != null) {
            compareAggregatedList = new ArrayList<>(comparePeriodAggregatedData.size());
            for (ReportDetailsDataSetResponse item : comparePeriodAggregatedData) {
                compareAggregatedList.add(new ReportDetailsAggregatedData(item.getDataId(), item.getDataValue()));
            }
        } else {
            compareAggregatedList = null;
        }
        List<ReportDetailsAggregatedDataResponse> comparePeriodDataset = response.getComparePeriodDataset();
        ArrayList<ReportDetailsDataset> compareDatasetList;
        if (comparePeriodDataset != null) {
            compareDatasetList = new ArrayList<>(comparePeriodDataset.size());
            for (ReportDetailsAggregatedDataResponse item : comparePeriodDataset) {
                compareDatasetList.add(toAggregatedData(item));
            }
        } else {
            compareDatasetList = null;
        }
        // Arguments are passed by position, so this order must match the ReportDetails
        // constructor: type, start, end, time scale, compare period, then the four lists.
        return new ReportDetails(reportType, startedFrom, endedAt, timeScaleValue, comparePeriod, aggregatedList,
                datasetList, compareAggregatedList, compareDatasetList);
    }

    /**
     * Copies order, datapoint id and both timestamps, and maps the data list with the same
     * null-preserving id-and-value copy that toReport uses.
     */
    public static final ReportDetailsDataset toAggregatedData(ReportDetailsAggregatedDataResponse response) {
        Integer orderBy = response.getOrderBy();
        String datapointId = response.getDatapointId();
        List<ReportDetailsDataSetResponse> data = response.getData();
        ArrayList<ReportDetailsAggregatedData> list;
        if (data != null) {
            list = new ArrayList<>(data.size());
            for (ReportDetailsDataSetResponse item : data) {
                list.add(new ReportDetailsAggregatedData(item.getDataId(), item.getDataValue()));
            }
        } else {
            list = null;
        }
        Long startTimeStamp = response.getStartTimeStamp();
        Long endTimeStamp = response.getEndTimeStamp();
        return new ReportDetailsDataset(orderBy, datapointId, list, startTimeStamp, endTimeStamp);
    }

    public static final ReportDetailsProportionalData toProportionalDataset(ReportDetailsProportionalDatasetResponse response) {
        Float percentage = response.getPercentage();
        // The percentage is rounded to the nearest int before the helper sees it: 42.4 gives 42
        // and 42.5 gives 43. A null percentage passes null to NumberUtils.toIntOrZero, and
        // roundToInt throws IllegalArgumentException on NaN.
        int percent = NumberUtils.toIntOrZero(percentage != null ? Integer.valueOf(MathKt.roundToInt(percentage.floatValue())) : null);
        String datapointId = response.getDatapointId();
        // A null datapoint id becomes an empty string, so the result never gets a null id.
        String id = datapointId == null ? "" : datapointId;
        int orderBy = NumberUtils.toIntOrZero(response.getOrderBy());
        return new ReportDetailsProportionalData(percent, id, orderBy);
    }
}

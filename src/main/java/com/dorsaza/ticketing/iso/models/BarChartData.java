/*
 * Holds one data point of sale and refund figures for a merchant, as Gson maps it from JSON. It
 * carries the period it covers (year, month, week number, batch date, week bounds), the net, sale
 * and refund counts and amounts, and two detail lists. The class has only getters and setters, so
 * every value is exactly what was received or last set.
 */
package com.dorsaza.ticketing.iso.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes the detail lists, so it only succeeds if their element objects
 * are Serializable too.
 */
public class BarChartData implements Serializable {
    /**
     * Keys missing from the JSON leave int and float fields at 0 and string and list fields null,
     * so callers must allow for null detail lists.
     */
    @SerializedName("Years")
    private int years;

    @SerializedName("Months")
    private int months;

    /**
     * Date values are kept as raw strings; nothing here parses or checks their format.
     */
    @SerializedName("BatchDate")
    private String batchDate;

    @SerializedName("DateString")
    private String dateString;

    @SerializedName("WeekNumber")
    private int weekNumber;

    @SerializedName("MerchantNumber")
    private int merchantNumber;

    @SerializedName("DBAName")
    private String DBAName;

    /**
     * No relation between the three counts is enforced; each is stored as received.
     */
    @SerializedName("NetCount")
    private int netCount;

    @SerializedName("SaleCount")
    private int saleCount;

    @SerializedName("RefundCount")
    private int refundCount;

    /**
     * The amounts are float, which keeps about seven significant digits: 123456.78 is stored as
     * 123456.78125.
     */
    @SerializedName("NetAmount")
    private float netAmount;

    @SerializedName("SaleAmount")
    private float saleAmount;

    @SerializedName("RefundAmount")
    private float refundAmount;

    /**
     * Sale details hold SaleRefundDetail elements while refund details hold RefundDetail, so the
     * two lists are not interchangeable.
     */
    @SerializedName("SaleDetails")
    private List<SaleRefundDetail> saleDetails;

    @SerializedName("RefundDetails")
    private List<RefundDetail> refundDetails;

    @SerializedName("StartOfWeek")
    private String startOfWeek;

    @SerializedName("EndOfWeek")
    private String endOfWeek;

    public int getYears() {
        return years;
    }

    public int getMonths() {
        return months;
    }

    public String getBatchDate() {
        return batchDate;
    }

    public String getDateString() {
        return dateString;
    }

    public int getWeekNumber() {
        return weekNumber;
    }

    public int getMerchantNumber() {
        return merchantNumber;
    }

    public String getDBAName() {
        return DBAName;
    }

    public int getNetCount() {
        return netCount;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public int getRefundCount() {
        return refundCount;
    }

    public float getNetAmount() {
        return netAmount;
    }

    public float getSaleAmount() {
        return saleAmount;
    }

    public float getRefundAmount() {
        return refundAmount;
    }

    public List<SaleRefundDetail> getSaleDetails() {
        return saleDetails;
    }

    public List<RefundDetail> getRefundDetails() {
        return refundDetails;
    }

    public String getStartOfWeek() {
        return startOfWeek;
    }

    public String getEndOfWeek() {
        return endOfWeek;
    }

    public void setYears(int years) {
        this.years = years;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public void setBatchDate(String batchDate) {
        this.batchDate = batchDate;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public void setWeekNumber(int weekNumber) {
        this.weekNumber = weekNumber;
    }

    public void setMerchantNumber(int merchantNumber) {
        this.merchantNumber = merchantNumber;
    }

    public void setDBAName(String DBAName) {
        this.DBAName = DBAName;
    }

    public void setNetCount(int netCount) {
        this.netCount = netCount;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public void setRefundCount(int refundCount) {
        this.refundCount = refundCount;
    }

    public void setNetAmount(float netAmount) {
        this.netAmount = netAmount;
    }

    public void setSaleAmount(float saleAmount) {
        this.saleAmount = saleAmount;
    }

    public void setRefundAmount(float refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setSaleDetails(List<SaleRefundDetail> saleDetails) {
        this.saleDetails = saleDetails;
    }

    public void setRefundDetails(List<RefundDetail> refundDetails) {
        this.refundDetails = refundDetails;
    }

    public void setStartOfWeek(String startOfWeek) {
        this.startOfWeek = startOfWeek;
    }

    public void setEndOfWeek(String endOfWeek) {
        this.endOfWeek = endOfWeek;
    }
}

/*
 * Carries one row of sale and refund figures for a merchant and period, read from JSON by Gson.
 * Each field is bound to the key named in its SerializedName, and the two detail lists break the
 * totals down by card type with SaleRefundDetail entries. The class is Serializable, which works
 * because SaleRefundDetail is Serializable too. Dates stay as raw strings.
 */
package com.dorsaza.ticketing.iso.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PieChartData implements Serializable {
    /**
     * Gson uses the annotated key, not the Java field name. Renaming a field keeps the JSON the
     * same, but editing an annotation changes which key is read and written.
     */
    @SerializedName("Years")
    private int years;
    @SerializedName("Months")
    private int months;
    /**
     * BatchDate, DateString, StartOfWeek and EndOfWeek are stored as text with no parsing here, so
     * their format is whatever the JSON holds.
     */
    @SerializedName("BatchDate")
    private String batchDate;
    @SerializedName("DateString")
    private String dateString;
    /**
     * This key is lower camel case, unlike its neighbours. Gson matches keys by exact case, so
     * "WeekNumber" in the payload would leave this at 0.
     */
    @SerializedName("weekNumber")
    private int weekNumber;
    @SerializedName("MerchantNumber")
    private int merchantNumber;
    @SerializedName("DBAName")
    private String DBAName;
    /**
     * The net, sale and refund counts are each taken as sent. Nothing here derives NetCount from
     * the other two or checks that they agree.
     */
    @SerializedName("NetCount")
    private int netCount;
    @SerializedName("SaleCount")
    private int saleCount;
    @SerializedName("RefundCount")
    private int refundCount;
    /**
     * Amounts are float, which keeps about seven significant digits. For example, 1234567.89 is
     * stored as 1234567.875, so large totals can drift by cents.
     */
    @SerializedName("NetAmount")
    private float netAmount;
    @SerializedName("SaleAmount")
    private float saleAmount;
    @SerializedName("RefundAmount")
    private float refundAmount;
    @SerializedName("StartOfWeek")
    private String startOfWeek;
    @SerializedName("EndOfWeek")
    private String endOfWeek;

    /**
     * Both breakdowns use the same SaleRefundDetail type. When the JSON has no such key, Gson
     * leaves the list null rather than empty.
     */
    @SerializedName("SaleDetails")
    private List<SaleRefundDetail> saleDetails;
    @SerializedName("RefundDetails")
    private List<SaleRefundDetail> refundDetails;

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

    public List<SaleRefundDetail> getRefundDetails() {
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

    public void setRefundDetails(List<SaleRefundDetail> refundDetails) {
        this.refundDetails = refundDetails;
    }

    public void setStartOfWeek(String startOfWeek) {
        this.startOfWeek = startOfWeek;
    }

    public void setEndOfWeek(String endOfWeek) {
        this.endOfWeek = endOfWeek;
    }
}

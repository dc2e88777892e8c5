/*
 * Describes a merchant location that is parsed from JSON and stored in Realm, with Gson mapping
 * the source's keys onto camelCase fields. The Y_Addr and X_Addr keys arrive as latitude and
 * longitude. setDistance(prevLatitude, prevLongitude) passes those coordinates to
 * CommonUtil.calcDistMile and fills distance, which getDistance reads back with a Double.MAX_VALUE
 * case turned into 0. Every public accessor goes through a realmGet$ or realmSet$ method so a
 * managed proxy can serve database values. No field carries @PrimaryKey.
 */
package com.dorsaza.ticketing.iso.models;

import com.google.gson.annotations.SerializedName;
import com.dorsaza.ticketing.iso.utils.CommonUtil;

import io.realm.MerchantLocation_orgRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class MerchantLocation_org extends RealmObject implements Serializable, MerchantLocation_orgRealmProxyInterface {
    /**
     * Gson writes each field directly by reflection from its named JSON key, bypassing the
     * setters, and a key missing from the JSON leaves the field at its default of null or 0.0.
     */
    @SerializedName("Address") private String address;
    @SerializedName("City") private String city;
    @SerializedName("State") private String state;
    @SerializedName("Zip") private String zip;
    /**
     * The JSON key Y_Addr fills latitude and X_Addr fills longitude; the two-argument setDistance
     * depends on both being set first.
     */
    @SerializedName("Y_Addr") private double latitude;
    @SerializedName("X_Addr") private double longitude;
    /**
     * Besides coming from its own JSON key, distance is overwritten by either setDistance
     * overload.
     */
    @SerializedName("distance") private double distance;
    @SerializedName("Merchant_Name") private String merchantName;
    @SerializedName("Merchant_Number") private String merchantNumber;
    @SerializedName("Status") private String status;
    @SerializedName("First_Name") private String firstName;
    @SerializedName("Last_Name") private String lastName;
    @SerializedName("Approved") private String approved;
    @SerializedName("ClosedDate") private String closedDate;
    /**
     * EstAvgTicketSize and EstAnnVol are doubles here, so a JSON value that cannot be read as a
     * number makes Gson fail to parse the record.
     */
    @SerializedName("EstAvgTicketSize") private double estAvgTicketSize;
    @SerializedName("EstAnnVol") private double estAnnVol;
    @SerializedName("HPhone") private String HPhone;
    @SerializedName("WPhone") private String WPhone;
    @SerializedName("EMailAddr") private String EMailAddr;

    /**
     * Passes the other point first and this record's stored coordinates second, then stores
     * whatever calcDistMile returns; call it only after latitude and longitude are set, or the
     * distance is measured from 0.0, 0.0.
     */
    public void setDistance(double prevLatitude, double prevLongitude) {
        realmSet$distance(CommonUtil.calcDistMile(prevLatitude, prevLongitude, realmGet$latitude(), realmGet$longitude()));
    }

    public double getDistance() {
        // Double.MAX_VALUE is treated as a marker and reported as 0; any other stored value, NaN
        // included since it never equals MAX_VALUE, is returned unchanged, so a stored 3.2 returns
        // 3.2 and a stored MAX_VALUE returns 0.
        if (realmGet$distance() == Double.MAX_VALUE) {
            return 0;
        }
        return realmGet$distance();
    }

    public void setAddress(String value) { realmSet$address(value); }
    public void setCity(String value) { realmSet$city(value);}
    public void setState(String value) { realmSet$state(value);}
    public void setZip(String value) { realmSet$zip(value);}
    public void setLatitude(double value) { realmSet$latitude(value); }
    public void setLongitude(double value) {realmSet$longitude(value);}
    /**
     * This one-argument overload stores the value as given with no MAX_VALUE check, so
     * setDistance(Double.MAX_VALUE) followed by getDistance() yields 0.
     */
    public void setDistance(double value) { realmSet$distance(value);}

    public String getAddress() { return realmGet$address(); }
    public String getCity() { return realmGet$city(); }
    public String getState() { return realmGet$state(); }
    public String getZip() { return realmGet$zip(); }
    public String getMerchantName() { return realmGet$merchantName(); }
    public String getMerchantNumber() { return realmGet$merchantNumber(); }
    public String getStatus() { return realmGet$status(); }
    public String getFirstName() { return realmGet$firstName(); }
    public String getLastName() { return realmGet$lastName(); }
    public String getApproved() { return realmGet$approved(); }
    public String getClosedDate() { return realmGet$closedDate(); }
    public double getEstAvgTicketSize() { return realmGet$estAvgTicketSize(); }
    public double getEstAnnVol() { return realmGet$estAnnVol(); }
    public String getHPhone() { return realmGet$HPhone(); }
    public String getWPhone() { return realmGet$WPhone(); }
    public String getEMailAddr() { return realmGet$EMailAddr(); }

    public double getLatitude() { return realmGet$latitude(); }
    public double getLongitude() { return realmGet$longitude(); }

    /**
     * Only a Realm proxy subclass passes this test and gets its object context injected; a plain
     * new instance, such as one Gson builds through this constructor, stays unmanaged.
     */
    public MerchantLocation_org() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setMerchantName(String value) { realmSet$merchantName(value); }
    public void setMerchantNumber(String value) {realmSet$merchantNumber(value);}
    public void setStatus(String value) { realmSet$status(value);}
    public void setFirstName(String value) { realmSet$firstName(value);}
    public void setLastName(String value) { realmSet$lastName(value);}
    public void setApproved(String value) { realmSet$approved(value);}
    public void setClosedDate(String value) { realmSet$closedDate(value); }
    public void setEstAvgTicketSize(double value) { realmSet$estAvgTicketSize(value); }
    public void setEstAnnVol(double value) { realmSet$estAnnVol(value); }
    public void setHPhone(String value) { realmSet$HPhone(value); }
    public void setWPhone(String value) { realmSet$WPhone(value); }
    public void setEMailAddr(String value) { realmSet$EMailAddr(value); }
    /**
     * For int or long arguments Java picks this overload over the double one, since long widens to
     * double: setLatitude(40) lands here and stores 40.0, while setLatitude(40.7) takes the double
     * overload.
     */
    public void setLatitude(long value) { realmSet$latitude(value); }
    public void setLongitude(long value) { realmSet$longitude(value); }

    //region generated getters/setters
    @Override
    public String realmGet$address() {
        // For an unmanaged instance this is a plain field read; a managed proxy overrides these
        // accessors, so behaviour added here would not apply to stored objects.
        return address;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public String realmGet$approved() {
        return approved;
    }

    @Override
    public void realmSet$approved(String approved) {
        this.approved = approved;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public String realmGet$closedDate() {
        return closedDate;
    }

    @Override
    public void realmSet$closedDate(String closedDate) {
        this.closedDate = closedDate;
    }

    @Override
    public double realmGet$distance() {
        // Returns the raw value, MAX_VALUE included; getDistance is the accessor that hides that
        // case.
        return distance;
    }

    @Override
    public void realmSet$distance(double distance) {
        this.distance = distance;
    }

    @Override
    public String realmGet$EMailAddr() {
        return EMailAddr;
    }

    @Override
    public void realmSet$EMailAddr(String EMailAddr) {
        this.EMailAddr = EMailAddr;
    }

    @Override
    public double realmGet$estAnnVol() {
        return estAnnVol;
    }

    @Override
    public void realmSet$estAnnVol(double estAnnVol) {
        this.estAnnVol = estAnnVol;
    }

    @Override
    public double realmGet$estAvgTicketSize() {
        return estAvgTicketSize;
    }

    @Override
    public void realmSet$estAvgTicketSize(double estAvgTicketSize) {
        this.estAvgTicketSize = estAvgTicketSize;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public String realmGet$HPhone() {
        return HPhone;
    }

    @Override
    public void realmSet$HPhone(String HPhone) {
        this.HPhone = HPhone;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String realmGet$merchantName() {
        return merchantName;
    }

    @Override
    public void realmSet$merchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    @Override
    public String realmGet$merchantNumber() {
        return merchantNumber;
    }

    @Override
    public void realmSet$merchantNumber(String merchantNumber) {
        this.merchantNumber = merchantNumber;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public String realmGet$WPhone() {
        return WPhone;
    }

    @Override
    public void realmSet$WPhone(String WPhone) {
        this.WPhone = WPhone;
    }

    @Override
    public String realmGet$zip() {
        return zip;
    }

    @Override
    public void realmSet$zip(String zip) {
        this.zip = zip;
    }
    //endregion
}

/*
 * Describes one merchant location as a Realm-stored object keyed by Merchant_Number, holding
 * address, contact, status and estimate fields. Every public getter and setter forwards to a
 * realmGet$ or realmSet$ accessor. A managed Realm proxy can override those accessors to serve
 * database values, while a plain instance just uses the private fields. DistMile, Y_Addr and
 * X_Addr are doubles; ClosedDate and both estimate fields are kept as text with no parsing or
 * checking. Being Serializable lets an unmanaged instance be passed around as a whole.
 */
package com.dorsaza.ticketing.iso.models;

import io.realm.MerchantLocationRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class MerchantLocation extends RealmObject implements Serializable, MerchantLocationRealmProxyInterface {
    private String DeadReason;
    /**
     * Stored as given: nothing here derives it from Y_Addr and X_Addr, and a new instance starts
     * at 0.0.
     */
    private double DistMile;
    private String Address;
    private String City;
    private String State;
    private String Zip;
    private double Y_Addr;
    private double X_Addr;
    private String Merchant_Name;
    /**
     * Primary key: unique among stored MerchantLocation objects; a fresh unmanaged instance has it
     * null until setMerchant_Number is called.
     */
    @PrimaryKey
    private String Merchant_Number;
    private String Status;
    private String First_Name;
    private String Last_Name;
    private String Approved;
    /**
     * ClosedDate, EstAvgTicketSize and EstAnnVol are strings, so whatever format is supplied is
     * kept verbatim and callers must parse it themselves.
     */
    private String ClosedDate;
    private String EstAvgTicketSize;
    private String EstAnnVol;
    private String HPhone;
    private String WPhone;
    private String EMailAddr;

    public String getDeadReason() { return realmGet$DeadReason(); }
    public void setDeadReason(String value) { realmSet$DeadReason(value); }

    public double getDistMile() { return realmGet$DistMile(); }
    public void setDistMile(double value) { realmSet$DistMile(value); }

    public void setAddress(String value) { realmSet$Address(value); }
    public void setCity(String value) { realmSet$City(value);}
    public void setState(String value) { realmSet$State(value);}
    public void setZip(String value) { realmSet$Zip(value);}
    /**
     * These double overloads of setY_Addr and setX_Addr keep fractional values; the long overloads
     * further down accept whole numbers only.
     */
    public void setY_Addr(double value) { realmSet$Y_Addr(value); }
    public void setX_Addr(double value) {realmSet$X_Addr(value);}

    public String getAddress() { return realmGet$Address(); }
    public String getCity() { return realmGet$City(); }
    public String getState() { return realmGet$State(); }
    public String getZip() { return realmGet$Zip(); }
    /**
     * These getters return each field as stored, so a numeric-looking value such as EstAnnVol
     * still comes back as a String.
     */
    public String getMerchant_Name() { return realmGet$Merchant_Name(); }
    public String getMerchant_Number() { return realmGet$Merchant_Number(); }
    public String getStatus() { return realmGet$Status(); }
    public String getFirst_Name() { return realmGet$First_Name(); }
    public String getLast_Name() { return realmGet$Last_Name(); }
    public String getApproved() { return realmGet$Approved(); }
    public String getClosedDate() { return realmGet$ClosedDate(); }
    public String getEstAvgTicketSize() { return realmGet$EstAvgTicketSize(); }
    public String getEstAnnVol() { return realmGet$EstAnnVol(); }
    public String getHPhone() { return realmGet$HPhone(); }
    public String getWPhone() { return realmGet$WPhone(); }
    public String getEMailAddr() { return realmGet$EMailAddr(); }
    public double getY_Addr() { return realmGet$Y_Addr(); }
    public double getX_Addr() { return realmGet$X_Addr(); }

    /**
     * Only a Realm proxy subclass passes this test and needs its object context injected before
     * use; new MerchantLocation() stays an unmanaged plain object.
     */
    public MerchantLocation() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setMerchant_Name(String value) { realmSet$Merchant_Name(value); }
    public void setMerchant_Number(String value) {realmSet$Merchant_Number(value);}
    public void setStatus(String value) { realmSet$Status(value);}
    public void setFirst_Name(String value) { realmSet$First_Name(value);}
    public void setLast_Name(String value) { realmSet$Last_Name(value);}
    public void setApproved(String value) { realmSet$Approved(value);}
    public void setClosedDate(String value) { realmSet$ClosedDate(value); }
    public void setEstAvgTicketSize(String value) { realmSet$EstAvgTicketSize(value); }
    public void setEstAnnVol(String value) { realmSet$EstAnnVol(value); }
    public void setHPhone(String value) { realmSet$HPhone(value); }
    public void setWPhone(String value) { realmSet$WPhone(value); }
    public void setEMailAddr(String value) { realmSet$EMailAddr(value); }
    /**
     * Java picks this long overload over the double one for int or long arguments, since long
     * widens to double: setY_Addr(5) lands here and stores 5.0, while setY_Addr(5.5) takes the
     * double overload.
     */
    public void setY_Addr(long value) { realmSet$Y_Addr(value); }
    public void setX_Addr(long value) { realmSet$X_Addr(value); }

    //region Realm generated getters/setters...
    @Override
    public String realmGet$Address() {
        // For an unmanaged instance this is a plain field read; a managed proxy replaces these
        // accessors, so logic added here would not run for stored objects.
        return Address;
    }

    @Override
    public void realmSet$Address(String Address) {
        this.Address = Address;
    }

    @Override
    public String realmGet$Approved() {
        return Approved;
    }

    @Override
    public void realmSet$Approved(String Approved) {
        this.Approved = Approved;
    }

    @Override
    public String realmGet$City() {
        return City;
    }

    @Override
    public void realmSet$City(String City) {
        this.City = City;
    }

    @Override
    public String realmGet$ClosedDate() {
        return ClosedDate;
    }

    @Override
    public void realmSet$ClosedDate(String ClosedDate) {
        this.ClosedDate = ClosedDate;
    }

    @Override
    public String realmGet$DeadReason() {
        return DeadReason;
    }

    @Override
    public void realmSet$DeadReason(String DeadReason) {
        this.DeadReason = DeadReason;
    }

    @Override
    public double realmGet$DistMile() {
        // No special value is handled here: whatever double was set, 0.0 or NaN included, comes
        // back unchanged.
        return DistMile;
    }

    @Override
    public void realmSet$DistMile(double DistMile) {
        this.DistMile = DistMile;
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
    public String realmGet$EstAnnVol() {
        return EstAnnVol;
    }

    @Override
    public void realmSet$EstAnnVol(String EstAnnVol) {
        this.EstAnnVol = EstAnnVol;
    }

    @Override
    public String realmGet$EstAvgTicketSize() {
        return EstAvgTicketSize;
    }

    @Override
    public void realmSet$EstAvgTicketSize(String EstAvgTicketSize) {
        this.EstAvgTicketSize = EstAvgTicketSize;
    }

    @Override
    public String realmGet$First_Name() {
        return First_Name;
    }

    @Override
    public void realmSet$First_Name(String First_Name) {
        this.First_Name = First_Name;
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
    public String realmGet$Last_Name() {
        return Last_Name;
    }

    @Override
    public void realmSet$Last_Name(String Last_Name) {
        this.Last_Name = Last_Name;
    }

    @Override
    public String realmGet$Merchant_Name() {
        return Merchant_Name;
    }

    @Override
    public void realmSet$Merchant_Name(String Merchant_Name) {
        this.Merchant_Name = Merchant_Name;
    }

    @Override
    public String realmGet$Merchant_Number() {
        return Merchant_Number;
    }

    /**
     * Writes the primary key field with no check; uniqueness is enforced only by Realm when the
     * object is stored.
     */
    @Override
    public void realmSet$Merchant_Number(String Merchant_Number) {
        this.Merchant_Number = Merchant_Number;
    }

    @Override
    public String realmGet$State() {
        return State;
    }

    @Override
    public void realmSet$State(String State) {
        this.State = State;
    }

    @Override
    public String realmGet$Status() {
        return Status;
    }

    @Override
    public void realmSet$Status(String Status) {
        this.Status = Status;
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
    public double realmGet$X_Addr() {
        return X_Addr;
    }

    /**
     * Takes a double, so the long overloads of setX_Addr widen their argument before it is stored
     * here.
     */
    @Override
    public void realmSet$X_Addr(double X_Addr) {
        this.X_Addr = X_Addr;
    }

    @Override
    public double realmGet$Y_Addr() {
        return Y_Addr;
    }

    @Override
    public void realmSet$Y_Addr(double Y_Addr) {
        this.Y_Addr = Y_Addr;
    }

    @Override
    public String realmGet$Zip() {
        return Zip;
    }

    @Override
    public void realmSet$Zip(String Zip) {
        this.Zip = Zip;
    }
    //endregion
}

/*
 * Describes a merchant as a Realm-stored object keyed by its merchant number. Each public getter
 * and setter hands off to a matching realmGet$ or realmSet$ accessor rather than touching a field.
 * When Realm manages the object, its proxy subclass can override those accessors and read or write
 * the database instead. On a plain instance created with new, the accessors below just read and
 * write the private fields.
 */
package com.dorsaza.ticketing.iso.models;

import io.realm.MerchantRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class Merchant extends RealmObject implements Serializable, MerchantRealmProxyInterface {
    private String DBAName;
    private String Email;
    private String WPhone;
    private String CPhone;
    private String ContactName;
    /**
     * Realm primary key: it must be unique among stored Merchant objects, and it is the value that
     * identifies one stored row.
     */
    @PrimaryKey
    private String MerchantNumber;
    private String ISO;
    private String City;
    private String State;
    private String Zip;

    /**
     * Only a Realm proxy subclass passes this instanceof test and gets its object context injected
     * before any accessor runs; a plain new Merchant() skips this and stays unmanaged.
     */
    public Merchant() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Going through realmGet$ rather than returning DBAName directly lets a managed proxy serve
     * the stored value; the same holds for every getter and setter pair below.
     */
    public String getDBAName() { return realmGet$DBAName(); }
    public void setDBAName(String value) { realmSet$DBAName(value); }

    public String getEmail() { return realmGet$Email(); }
    public void setEmail(String value) { realmSet$Email(value); }

    public String getWPhone() { return realmGet$WPhone(); }
    public void setWPhone(String value) { realmSet$WPhone(value); }

    public String getCPhone() { return realmGet$CPhone(); }
    public void setCPhone(String value) { realmSet$CPhone(value); }

    public String getContactName() { return realmGet$ContactName(); }
    public void setContactName(String value) { realmSet$ContactName(value); }

    public String getMerchantNumber() { return realmGet$MerchantNumber(); }
    public void setMerchantNumber(String value) { realmSet$MerchantNumber(value); }

    public String getISO() { return realmGet$ISO(); }
    public void setISO(String value) { realmSet$ISO(value); }

    public String getCity() { return realmGet$City(); }
    public void setCity(String value) { realmSet$City(value); }

    public String getState() { return realmGet$State(); }
    public void setState(String value) { realmSet$State(value); }

    public String getZip() { return realmGet$Zip(); }
    public void setZip(String value) { realmSet$Zip(value); }

    //region Realm generated getters/setters...
    @Override
    public String realmGet$CPhone() {
        // For an unmanaged instance these accessors are plain field reads and writes; a managed
        // proxy replaces them, so logic added here would not run for stored objects.
        return CPhone;
    }

    @Override
    public void realmSet$CPhone(String CPhone) {
        this.CPhone = CPhone;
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
    public String realmGet$ContactName() {
        return ContactName;
    }

    @Override
    public void realmSet$ContactName(String ContactName) {
        this.ContactName = ContactName;
    }

    @Override
    public String realmGet$DBAName() {
        return DBAName;
    }

    @Override
    public void realmSet$DBAName(String DBAName) {
        this.DBAName = DBAName;
    }

    @Override
    public String realmGet$Email() {
        return Email;
    }

    @Override
    public void realmSet$Email(String Email) {
        this.Email = Email;
    }

    @Override
    public String realmGet$ISO() {
        return ISO;
    }

    @Override
    public void realmSet$ISO(String ISO) {
        this.ISO = ISO;
    }

    @Override
    public String realmGet$MerchantNumber() {
        return MerchantNumber;
    }

    /**
     * Writes the primary key field with no check; uniqueness is enforced by Realm only once the
     * object is stored.
     */
    @Override
    public void realmSet$MerchantNumber(String MerchantNumber) {
        this.MerchantNumber = MerchantNumber;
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
    public String realmGet$WPhone() {
        return WPhone;
    }

    @Override
    public void realmSet$WPhone(String WPhone) {
        this.WPhone = WPhone;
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

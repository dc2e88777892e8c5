/*
 * Declares realmGet$ and realmSet$ accessors for the ten stored merchant fields, every one a
 * String, in the form Realm's proxies use to read and write them.
 */
package io.realm;

public interface MerchantRealmProxyInterface {
    public String realmGet$MerchantNumber();
    public String realmGet$DBAName();
    public String realmGet$ContactName();
    public String realmGet$Email();
    public String realmGet$WPhone();
    public String realmGet$CPhone();
    public String realmGet$City();
    public String realmGet$State();
    public String realmGet$Zip();
    public String realmGet$ISO();
    /**
     * The setters follow the same field order as the getters above.
     */
    public void realmSet$MerchantNumber(String value);
    public void realmSet$DBAName(String value);
    public void realmSet$ContactName(String value);
    public void realmSet$Email(String value);
    public void realmSet$WPhone(String value);
    public void realmSet$CPhone(String value);
    public void realmSet$City(String value);
    public void realmSet$State(String value);
    public void realmSet$Zip(String value);
    public void realmSet$ISO(String value);
}

/*
 * Declares realmGet$ and realmSet$ accessors for each field of a merchant location record with
 * camelCase names, which Realm's proxies use for persisted field access.
 */
package io.realm;

public interface MerchantLocation_orgRealmProxyInterface {
    public String realmGet$merchantNumber();
    public String realmGet$merchantName();
    public String realmGet$status();
    public String realmGet$approved();
    public String realmGet$address();
    public String realmGet$city();
    public String realmGet$state();
    public String realmGet$zip();
    public double realmGet$latitude();
    public double realmGet$longitude();
    public double realmGet$distance();
    public String realmGet$firstName();
    public String realmGet$lastName();
    public String realmGet$closedDate();
    /**
     * Besides latitude, longitude and distance, both sales estimates are doubles here, unlike the
     * String estimates in MerchantLocationRealmProxyInterface, which also has a DeadReason field
     * that is absent here.
     */
    public double realmGet$estAnnVol();
    public double realmGet$estAvgTicketSize();
    /**
     * The three contact fields keep capitalised names, so their accessor names differ in style
     * from the rest.
     */
    public String realmGet$EMailAddr();
    public String realmGet$HPhone();
    public String realmGet$WPhone();
    public void realmSet$merchantNumber(String value);
    public void realmSet$merchantName(String value);
    public void realmSet$status(String value);
    public void realmSet$approved(String value);
    public void realmSet$address(String value);
    public void realmSet$city(String value);
    public void realmSet$state(String value);
    public void realmSet$zip(String value);
    /**
     * Setter value types mirror the getters, field by field.
     */
    public void realmSet$latitude(double value);
    public void realmSet$longitude(double value);
    public void realmSet$distance(double value);
    public void realmSet$firstName(String value);
    public void realmSet$lastName(String value);
    public void realmSet$closedDate(String value);
    public void realmSet$estAnnVol(double value);
    public void realmSet$estAvgTicketSize(double value);
    public void realmSet$EMailAddr(String value);
    public void realmSet$HPhone(String value);
    public void realmSet$WPhone(String value);
}

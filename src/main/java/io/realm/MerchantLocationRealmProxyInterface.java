/*
 * Declares a realmGet$ and realmSet$ pair for each stored field of a merchant location record,
 * which is the accessor form Realm's proxies use to read and write persisted values.
 */
package io.realm;

public interface MerchantLocationRealmProxyInterface {
    public String realmGet$Merchant_Number();
    public String realmGet$Merchant_Name();
    public String realmGet$Approved();
    public String realmGet$Status();
    /**
     * The two coordinates and the mile distance are the only doubles; every other field, estimates
     * included, is a String.
     */
    public double realmGet$X_Addr();
    public double realmGet$Y_Addr();
    public double realmGet$DistMile();
    /**
     * The closed date is held as a String, so any date parsing happens outside this interface.
     */
    public String realmGet$ClosedDate();
    public String realmGet$DeadReason();
    public String realmGet$EstAnnVol();
    public String realmGet$EstAvgTicketSize();
    public String realmGet$First_Name();
    public String realmGet$Last_Name();
    public String realmGet$Address();
    public String realmGet$City();
    public String realmGet$State();
    public String realmGet$Zip();
    public String realmGet$EMailAddr();
    public String realmGet$HPhone();
    public String realmGet$WPhone();
    /**
     * Each setter takes the same type its getter returns, so a field's type must change in both
     * places together.
     */
    public void realmSet$Merchant_Number(String value);
    public void realmSet$Merchant_Name(String value);
    public void realmSet$Approved(String value);
    public void realmSet$Status(String value);
    public void realmSet$X_Addr(double value);
    public void realmSet$Y_Addr(double value);
    public void realmSet$DistMile(double value);
    public void realmSet$ClosedDate(String value);
    public void realmSet$DeadReason(String value);
    public void realmSet$EstAnnVol(String value);
    public void realmSet$EstAvgTicketSize(String value);
    public void realmSet$First_Name(String value);
    public void realmSet$Last_Name(String value);
    public void realmSet$Address(String value);
    public void realmSet$City(String value);
    public void realmSet$State(String value);
    public void realmSet$Zip(String value);
    public void realmSet$EMailAddr(String value);
    public void realmSet$HPhone(String value);
    public void realmSet$WPhone(String value);
}

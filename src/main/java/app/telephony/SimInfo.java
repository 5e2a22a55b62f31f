/*
 * Holds one SIM's details as plain strings, which SimInfoFragment fills in and then reads back to
 * show its summary.
 */
package app.telephony;

public class SimInfo {
    public String signalStrength = "";
    public String carrierName = "";
    public String countryIso = "";
    public String iccId = "";
    public String networkOperator = "";
    public String networkType = "";
    public String dataRoaming = "OFF";
    public String deviceId = "";
    public String secondDeviceId = "";

    /**
     * Every field, dataRoaming included, starts as an empty string once constructed.
     */
    public SimInfo(){

        signalStrength = "";
        carrierName = "";
        countryIso = "";
        iccId = "";
        networkOperator = "";
        networkType = "";
        dataRoaming = "";
        deviceId = "";
        secondDeviceId = "";



    }
}

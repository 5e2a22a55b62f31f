/*
 * Gathers SIM and cell details into SimInfo records and shows one of them in a fixed set of rows.
 * onViewCreated binds the TextViews and row layouts, then calls loadSimInfo. loadSimInfo first
 * reads each active subscription (API 22+, with READ_PHONE_STATE), then reads the default
 * TelephonyManager values, adding one SimInfo per read to simList. When simList holds exactly one
 * entry after a pass, that entry is copied into summaryList and showSummary writes it to the
 * views. networkTypeName supplies the 2G/3G/4G label for both passes, and one try block around all
 * of loadSimInfo means any failure stops the remaining reads.
 */
package app.telephony;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltarel.networkrefresh.NetworkHelper;
import com.weltarel.networkrefresh.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import permission.PermissionHelper;

/**
 * The views and both lists are fields shared by loadSimInfo and showSummary, so loadSimInfo has to
 * run after onViewCreated has bound the views.
 */
public class SimInfoFragment extends Fragment {

    /**
     * Hook called from onViewCreated with getArguments(), which may be null, just before
     * loadSimInfo runs; a subclass can act on its arguments here before the SIM data is loaded.
     */
    public void onArgumentsReady(Bundle args) {
        // Nothing by default, but you can override this method :-)
    }

    // Class fo holding multi sim info
    ArrayList<SimInfo> summaryList = new ArrayList<>();
    /**
     * The latest summary, and the only element of summaryList: each build clears that list before
     * adding. The list is not cleared at the start of loadSimInfo, so an earlier summary stays
     * until a new one replaces it.
     */
    SimInfo summary;
    // Class fo holding multi sim info
    ArrayList<SimInfo> simList = new ArrayList<>();
    /**
     * Reassigned for each record loadSimInfo builds. simList is cleared at the start of every
     * loadSimInfo call, so its size shows how many records the passes so far have added.
     */
    SimInfo currentSim;

    // Views to show info
    private View rootView;
    TextView signalText, deviceIdText, iccIdText, carrierText;
    TextView operatorText, networkTypeText,countryText;
    TextView roamingText;
    // Views to show info
    LinearLayout carrierLayout, operatorLayout, countryLayout;
    LinearLayout iccIdLayout, deviceIdLayout, roamingLayout;
    LinearLayout signalLayout, networkTypeLayout;

    /**
     * Shows the first summaryList entry. Each empty field becomes "-", the country code is
     * upper-cased in the default locale (e.g. "us" shows as "US"), and the device row shows
     * secondDeviceId, not deviceId. Does nothing when summaryList is empty, and needs the
     * TextViews bound first or setText throws.
     */
    private void showSummary(){

        if (summaryList.size()>0){

            String signal = summaryList.get(0).signalStrength;
            String deviceId = summaryList.get(0).secondDeviceId;
            String iccid = summaryList.get(0).iccId;
            String carrierName = summaryList.get(0).carrierName;
            String operatorName = summaryList.get(0).networkOperator;
            String networkType = summaryList.get(0).networkType;
            String country = summaryList.get(0).countryIso.toUpperCase();
            String roaming = summaryList.get(0).dataRoaming;


            // An empty signal shows "-" like the other rows. Any other value gets the suffix, so
            // "-85" becomes "-85 Dbm".
            if (signal.length()==0){
                signal = "-";
            }
            else{
                signal= signal + " Dbm";
            }

            if (deviceId.length()==0){
                deviceId = "-";
            }

            if (iccid.length()==0){
                iccid = "-";
            }

            if (carrierName.length()==0){
                carrierName = "-";
            }

            if (operatorName.length()==0){
                operatorName = "-";
            }

            if (networkType.length()==0){
                networkType = "-";
            }

            if (country.length()==0){
                country = "-";
            }

            if (roaming.length()==0){
                roaming = "-";
            }

            // Views are written only after every field has its fallback, so a row never shows an
            // empty string.
            signalText.setText(signal);
            deviceIdText.setText(deviceId);
            iccIdText.setText(iccid);
            carrierText.setText(carrierName);

            operatorText.setText(operatorName);
            networkTypeText.setText(networkType);
            countryText.setText(country);
            roamingText.setText(roaming);

        }

    }


    /**
     * Reads SIM data in two passes into simList and shows a summary when a pass leaves exactly one
     * record. The annotation only informs lint; the runtime SDK check below is what gates the
     * subscription calls.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void loadSimInfo(){

        // Starting from an empty list is what lets the size checks below tell whether exactly one
        // record exists.
        simList.clear();

            try {

                // SubscriptionManager.from and the active subscription list need API 22. On older
                // devices, or without the permission, this block is skipped and only the fallback
                // pass runs.
                if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP_MR1 ) {

                    if (PermissionHelper.checkPermission(getContext(), Manifest.permission.READ_PHONE_STATE)== PackageManager.PERMISSION_GRANTED) {

                        SubscriptionManager manager = SubscriptionManager.from(getContext());
                        List<SubscriptionInfo> list = manager.getActiveSubscriptionInfoList();

                        // Declared outside the loop, so afterwards deviceId2 holds the slot 1 id
                        // from the last iteration, and the summary uses it. dataRoaming2 also
                        // carries over: a roaming value other than 0 or 1 keeps the previous
                        // subscription's label, or "OFF" for the first.
                        String deviceId2="";
                        String dataRoaming2="OFF";

                        // No SIM gives a null or empty list, and no entry.
                        for (int i = 0; list != null && i < list.size(); i++) {

                            // Values are trimmed, so a whitespace-only value counts as empty and
                            // shows "-" in showSummary.
                            String carrierName = list.get(i).getCarrierName().toString().trim();
                            String countryIso = list.get(i).getCountryIso().toString().trim();
                            String iccId = list.get(i).getIccId().toString().trim();
                            // MCC and MNC are joined, e.g. 310 and 260 give "310260". From API 29 they
                            // are read as written, so an MNC 01 keeps its zero; below that only ints
                            // are there, which drop it.
                            String networkOperator = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                    ? list.get(i).getMccString() + list.get(i).getMncString()
                                    : "" + list.get(i).getMcc() + "" + list.get(i).getMnc();

                            int dataRoaming = list.get(i).getDataRoaming();
                            if (list.get(i).getNumber() != null && list.get(i).getNumber().trim().length() > 0) {
                                list.get(i).getNumber().toString().trim();
                            }

                            if (dataRoaming == 0) {
                                dataRoaming2 = "OFF";
                            } else if (dataRoaming == 1) {
                                dataRoaming2 = "ON";
                            }

                            // Values read from this manager belong to the device, not to
                            // subscription i; only the index i links the cell list to this
                            // subscription.
                            TelephonyManager telephonyManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);

                            // Slots 0 and 1 are read on every pass, whatever the subscription
                            // count. A null id, as for the missing slot of a single-SIM device, reads
                            // as empty.
                            String deviceId1 = Objects.toString(telephonyManager.getDeviceId(0), "").trim();
                            deviceId2 = Objects.toString(telephonyManager.getDeviceId(1), "").trim();

                            // networkTypeName is not given the subscription, so each entry gets
                            // the device's current network label.
                            String networkType = networkTypeName(getContext());

                            String signalStrength= "";



                            // The signal stays empty when there is no cell info for this entry, the
                            // cell is not registered, or it is not WCDMA, GSM or LTE. showSummary
                            // then shows "-".
                            List<CellInfo> cellInfo = telephonyManager.getAllCellInfo();

                            // The i-th cell entry is paired with the i-th subscription. With two
                            // SIMs and a cell list of one entry, the second SIM gets no signal.
                            if (cellInfo != null && i < cellInfo.size()) {
                                if (cellInfo.get(i).isRegistered()) {
                                    if (cellInfo.get(i) instanceof CellInfoWcdma) {
                                        CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) telephonyManager.getAllCellInfo().get(i);
                                        CellSignalStrengthWcdma cellSignalStrengthWcdma = cellInfoWcdma.getCellSignalStrength();
                                        int signal= cellSignalStrengthWcdma.getDbm();
                                        signalStrength = String.valueOf(signal);
                                    } else if (cellInfo.get(i) instanceof CellInfoGsm) {
                                        CellInfoGsm cellInfogsm = (CellInfoGsm) telephonyManager.getAllCellInfo().get(i);
                                        CellSignalStrengthGsm cellSignalStrengthGsm = cellInfogsm.getCellSignalStrength();
                                        int signal = cellSignalStrengthGsm.getDbm();
                                        signalStrength = String.valueOf(signal);
                                    } else if ((cellInfo.get(i) instanceof CellInfoLte)) {
                                        CellInfoLte cellInfoLte = (CellInfoLte) telephonyManager.getAllCellInfo().get(i);
                                        CellSignalStrengthLte cellSignalStrengthLte = cellInfoLte.getCellSignalStrength();
                                        int signal = cellSignalStrengthLte.getDbm();
                                        signalStrength = String.valueOf(signal);
                                    }
                                }
                            }

                            currentSim = new SimInfo();
                            currentSim.carrierName = carrierName;
                            currentSim.countryIso = countryIso;
                            currentSim.iccId = iccId;
                            currentSim.networkOperator = networkOperator;
                            currentSim.networkType = networkType;
                            currentSim.dataRoaming = dataRoaming2;
                            currentSim.deviceId = deviceId1;
                            currentSim.secondDeviceId = deviceId2;
                            currentSim.signalStrength = signalStrength;

                            simList.add(currentSim);


                        }



                            if (simList.size() == 1) {
                                // Single sim

                                    summaryList.clear();
                                // Copies the single record field by field. deviceId is not copied,
                                // and secondDeviceId takes deviceId2, so the device row shows the
                                // slot 1 id. With two or more subscriptions this branch is skipped
                                // and this pass builds no summary.
                                summary = new SimInfo();
                                summary.carrierName = simList.get(0).carrierName;
                                summary.countryIso = simList.get(0).countryIso;
                                summary.iccId = simList.get(0).iccId;
                                summary.networkOperator = simList.get(0).networkOperator;
                                summary.networkType = simList.get(0).networkType;
                                summary.dataRoaming = simList.get(0).dataRoaming;
                                summary.secondDeviceId = deviceId2;
                                summary.signalStrength = simList.get(0).signalStrength.trim();

                                summaryList.add(summary);

                                // Now Update Views
showSummary();
                            }

                    }
                }

                // Now check single sim info
                // Get TelephonyManager
                TelephonyManager telephonyManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
                // Fallback pass: it runs after the subscription pass on every call, with no API or
                // permission check of its own, and reads the default subscription through
                // TelephonyManager.
                String carrierName = telephonyManager.getSimOperatorName().toString().trim();
                String countryIso = telephonyManager.getSimCountryIso().toString().trim();
                String iccId = Objects.toString(telephonyManager.getSimSerialNumber(), "").trim();
                // getNetworkOperator gives the registered network's MCC and MNC as one string,
                // e.g. "310260", whereas the subscription pass builds it from the subscription's
                // own codes.
                String networkOperator = telephonyManager.getNetworkOperator().toString().trim();


                // Settings.Secure.getInt without a default throws SettingNotFoundException when
                // the setting is absent. The outer catch then ends the method before this pass
                // adds its record.
                int dataRoaming = Settings.Secure.getInt(getContext().getContentResolver(), Settings.Secure.DATA_ROAMING);
                String dataRoaming2 = "OFF";



                // The slotless getDeviceId. A null result reads as empty.
                String deviceId = Objects.toString(telephonyManager.getDeviceId(), "");
                deviceId = deviceId.trim();

                String networkType = networkTypeName(getContext());

                String signalStrength ="";
                List<CellInfo> cellInfo = telephonyManager.getAllCellInfo();

                if (cellInfo != null && cellInfo.size() > 0) {
                    if (cellInfo.get(0).isRegistered()) {
                        if (cellInfo.get(0) instanceof CellInfoWcdma) {
                            CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) telephonyManager.getAllCellInfo().get(0);
                            CellSignalStrengthWcdma cellSignalStrengthWcdma = cellInfoWcdma.getCellSignalStrength();
                            int signal= cellSignalStrengthWcdma.getDbm();
                            signalStrength = String.valueOf(signal);
                        } else if (cellInfo.get(0) instanceof CellInfoGsm) {
                            CellInfoGsm cellInfogsm = (CellInfoGsm) telephonyManager.getAllCellInfo().get(0);
                            CellSignalStrengthGsm cellSignalStrengthGsm = cellInfogsm.getCellSignalStrength();
                            int signal = cellSignalStrengthGsm.getDbm();
                            signalStrength = String.valueOf(signal);
                        } else if ((cellInfo.get(0) instanceof CellInfoLte)) {
                            CellInfoLte cellInfoLte = (CellInfoLte) telephonyManager.getAllCellInfo().get(0);
                            CellSignalStrengthLte cellSignalStrengthLte = cellInfoLte.getCellSignalStrength();
                            int signal = cellSignalStrengthLte.getDbm();
                            signalStrength = String.valueOf(signal);
                        }
                    }
                }

                if (telephonyManager.getLine1Number() != null && telephonyManager.getLine1Number().trim().length() > 0) {
                    telephonyManager.getLine1Number();
                }




                // As in the loop, 0 is "OFF" and 1 is "ON"; any other value keeps the "OFF" set
                // just above.
                if (dataRoaming == 0) {
                    dataRoaming2 = "OFF";
                } else if (dataRoaming == 1) {
                    dataRoaming2 = "ON";
                }

                currentSim = new SimInfo();
                currentSim.carrierName = carrierName;
                currentSim.countryIso = countryIso;
                currentSim.iccId = iccId;
                currentSim.networkOperator = networkOperator;
                currentSim.networkType = networkType;
                currentSim.dataRoaming = dataRoaming2;
                currentSim.deviceId = deviceId;
                currentSim.secondDeviceId = "";
                currentSim.signalStrength = signalStrength;

                // If the subscription pass added one record, this makes two and the summary below
                // is skipped, so the summary from that pass stays on screen. If that pass added
                // none, this is the only record.
                simList.add(currentSim);



                        // Only this pass added an entry, so the summary comes from it.
                        if (simList.size() == 1) {

                            summaryList.clear();
                            summary = new SimInfo();
                            summary.carrierName = simList.get(0).carrierName;
                            summary.countryIso = simList.get(0).countryIso;
                            summary.iccId = simList.get(0).iccId;
                            summary.networkOperator = simList.get(0).networkOperator;
                            summary.networkType = simList.get(0).networkType;
                            summary.dataRoaming = simList.get(0).dataRoaming;
                            // With secondDeviceId set to "", showSummary puts "-" in the device
                            // row for this summary, even when deviceId was read.
                            summary.secondDeviceId = "";
                            summary.signalStrength = simList.get(0).signalStrength.trim();

                            summaryList.add(summary);


                            // Now Update Views
                            showSummary();
                        }


            } catch (Exception e) {
                // Any exception is printed and the remaining steps are skipped, for example a
                // SecurityException from a telephony call made without the needed permission.
                // Records added before it stay in simList.
                e.printStackTrace();
            }



    }


    /**
     * Any exception from super.onDestroyView() is swallowed; the toString() result is discarded.
     */
    @Override
    public void onDestroyView() {
        try {
            super.onDestroyView();
        }
        catch (Exception e){
            e.toString();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // If inflating fails, the error is printed and rootView is returned as it was, which is
        // null unless an earlier call set it.
        try {
            rootView = inflater.inflate(
                    R.layout.fragment_sim,
                    container, false);

            return rootView;

        }catch (Exception e){
            e.printStackTrace();
        }


        return rootView;

    }


    @SuppressLint({"MissingPermission", "HardwareIds", "SetTextI18n"})
    @Override
    @TargetApi(Build.VERSION_CODES.P)
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        signalText = view.findViewById(R.id.signalStrengthText);
        deviceIdText = view.findViewById(R.id.deviceId);
        iccIdText = view.findViewById(R.id.iccId);
        carrierText = view.findViewById(R.id.carrierName);
        operatorText = view.findViewById(R.id.operator);
        networkTypeText = view.findViewById(R.id.networkType);
        countryText = view.findViewById(R.id.country);
        roamingText = view.findViewById(R.id.roaming);

        roamingLayout = view.findViewById(R.id.layout1);
        carrierLayout = view.findViewById(R.id.layout2);
        countryLayout = view.findViewById(R.id.layout3);
        deviceIdLayout = view.findViewById(R.id.layout4);
        signalLayout = view.findViewById(R.id.layout5);
        networkTypeLayout = view.findViewById(R.id.layout6);
        operatorLayout = view.findViewById(R.id.layout7);
        iccIdLayout = view.findViewById(R.id.layout8);


        // The six short rows share one params object (490 by 170 in NetworkHelper's units), and
        // the operator and ICCID rows get a wider one (1020 by 170). Reassigning doubleLayout
        // afterwards does not change the rows already given the first object.
        LinearLayout.LayoutParams doubleLayout = NetworkHelper.getLayoutParams(getActivity(),490,170);
        roamingLayout.setLayoutParams(doubleLayout);
        carrierLayout.setLayoutParams(doubleLayout);
        countryLayout.setLayoutParams(doubleLayout);
        deviceIdLayout.setLayoutParams(doubleLayout);
        signalLayout.setLayoutParams(doubleLayout);
        networkTypeLayout.setLayoutParams(doubleLayout);

        doubleLayout = NetworkHelper.getLayoutParams(getActivity(),1020,170);
        operatorLayout.setLayoutParams(doubleLayout);
        iccIdLayout.setLayoutParams(doubleLayout);


        // The hook runs before loading so a subclass sees its arguments first. loadSimInfo must
        // come after the findViewById calls above because showSummary writes to those views; it
        // runs once each time the view is created.
        onArgumentsReady(getArguments());
        loadSimInfo();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    /**
     * Maps getNetworkType() to a generation label. 1xRTT, CDMA, EDGE, iDEN and GPRS give "2G". The
     * EVDO, HSPA-family, eHRPD and UMTS types give "3G". LTE gives "4G". Any type not listed, such
     * as NETWORK_TYPE_NR or NETWORK_TYPE_GSM, falls to "Unknown".
     */
    @SuppressLint("WrongConstant")
    public String networkTypeName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        switch (telephonyManager.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return "Unknown";
            default:
                return "Unknown";
        }
    }

}

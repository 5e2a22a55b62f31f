/*
 * Shows the current Wi-Fi connection. onViewCreated binds the TextViews and row layouts, sizes the
 * rows, calls the onArgumentsReady hook, then reads WifiManager.getConnectionInfo() and writes the
 * SSID, BSSID, MAC, IP, link speed, raw RSSI and a percentage from rssiToPercent. Nothing
 * refreshes afterwards, so the values are those at view creation.
 */
package app.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltarel.networkrefresh.R;

public class WifiInfoFragment extends Fragment {

    Context appContext;

    /**
     * Hook called from onViewCreated with getArguments(), which may be null, before the Wi-Fi
     * values are read.
     */
    public void onArgumentsReady(Bundle args) {
        // Nothing by default, but you can override this method :-)
    }


    // Layouts for setting params
    LinearLayout bssidLayout, ssidLayout, ipLayout, rssiLayout, macLayout, speedLayout;


    /**
     * Maps RSSI in dBm to 0-100 along a straight line from -100 to -50. For example, -70 gives 2 *
     * (-70 + 100) = 60, -50 or stronger gives 100, and -100 or weaker gives 0. A value of 0 or
     * above falls through the empty branch and also gives 0.
     */
    public Integer rssiToPercent(int signLevel){

        int percent = 0;
        if (signLevel>=0){

        }
        else{
            if (signLevel>-100){
                //RSSI value Ranges from -50 to -100
                if (signLevel>= -50){
                    percent = 100;
                }
                else{
                    percent = 2 * (signLevel +100);
                }
            }
        }

        return percent;

    }



    private View rootView;
    TextView macText,ipText,speedText,bssidText,ssidText,percentText;
    TextView rssiText;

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

        try {
            rootView = inflater.inflate(
                    R.layout.fragment_wifi,
                    container, false);

            return rootView;

        }catch (Exception e){
            e.printStackTrace();
        }


        return rootView;

    }


    @SuppressLint({"HardwareIds", "SetTextI18n"})
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are bound here, before the connection values are written to them below.
        ssidText = view.findViewById(R.id.ssid);
        percentText = view.findViewById(R.id.percentRssi);
        ipText = view.findViewById(R.id.ipAddress);
        macText = view.findViewById(R.id.macAddress);
        bssidText = view.findViewById(R.id.bssid);
        speedText = view.findViewById(R.id.speed);
        rssiText = view.findViewById(R.id.rssi);

        rssiLayout = view.findViewById(R.id.layoutRssi);
        speedLayout = view.findViewById(R.id.layoutSpeed);
        ssidLayout = view.findViewById(R.id.layoutssid);
        ipLayout = view.findViewById(R.id.layoutip);
        bssidLayout = view.findViewById(R.id.layoutbssid);
        macLayout = view.findViewById(R.id.layoutmac);

        // The RSSI and speed rows share one short size (490 by 170), and the four text rows share
        // a wide one (1020 by 170).
        LinearLayout.LayoutParams twoLayout = com.weltarel.networkrefresh.NetworkHelper.getLayoutParams(getActivity(),490,170);
        rssiLayout.setLayoutParams(twoLayout);
        speedLayout.setLayoutParams(twoLayout);

        LinearLayout.LayoutParams longLayout = com.weltarel.networkrefresh.NetworkHelper.getLayoutParams(getActivity(),1020,170);
        ssidLayout.setLayoutParams(longLayout);
        ipLayout.setLayoutParams(longLayout);
        bssidLayout.setLayoutParams(longLayout);
        macLayout.setLayoutParams(longLayout);

        onArgumentsReady(getArguments());


        appContext = getContext();

        // Now Update signal strength info if wifi is available
        WifiManager manager = (WifiManager) getContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);

        WifiInfo info = manager.getConnectionInfo();
        // With no info object the views are left unwritten.
        if (info !=null) {



            int rssiLevel = info.getRssi();

            // The percent comes from the same RSSI that is later shown raw in rssiText.
            percentText.setText(rssiToPercent(rssiLevel) + "%");

            String ssid = info.getSSID();
            String bssid = info.getBSSID();
            String macAddress = info.getMacAddress();
            int ip = manager.getConnectionInfo().getIpAddress();

            String ipAddress = Formatter.formatIpAddress(ip);

            ipText.setText(ipAddress);
            ssidText.setText(ssid);
            macText.setText(macAddress);
            bssidText.setText(bssid);

            // getLinkSpeed() is in Mbps, matching the suffix shown.
            int speed = info.getLinkSpeed();

            speedText.setText(speed + " Mbps");
            int rssi = info.getRssi();

            rssiText.setText(rssi + " dB");



        }


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


}

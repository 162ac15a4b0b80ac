package com.example.callsdkdemo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.example.callsdkdemo.Activity.MainCallActivity;

/**
 * Phone-state receiver: notes when a call rings and when it goes off the hook, and when the phone
 * is idle again opens the after-call screen with the call's times, number and type.
 */
public class CallReceiver extends BroadcastReceiver {
    static boolean ringing;
    static long startTime;
    static String number;

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        String incoming = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        // Android 9+ may repeat a state without the number: an idle repeat must not leave its
        // number behind for the next call.
        if (incoming != null && !TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            number = incoming;
        }
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            ringing = true;
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state) && startTime == 0) {
            startTime = System.currentTimeMillis();
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state) && (ringing || startTime != 0)) {
            long endTime = System.currentTimeMillis();
            String callType = startTime == 0 ? "Missed Call" : ringing ? "Incoming Call" : "Outgoing Call";
            Intent screen = new Intent(context, MainCallActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("StartTime", startTime == 0 ? endTime : startTime)
                    .putExtra("EndTime", endTime)
                    .putExtra("mobile_number", number)
                    .putExtra("CallType", callType);
            ringing = false;
            startTime = 0;
            number = null;
            context.startActivity(screen);
        }
    }
}

/*
 * Reads and writes the app's audio, FFT and display settings as strings under fixed
 * SharedPreferences keys. load replaces all three settings objects, checking each numeric string
 * by parsing it and keeping a default when the parse fails. save writes the same keys back from
 * those objects. save reads fields that only load assigns, so load must run first on the same
 * instance.
 */
package com.callelin.specstream;

import android.content.SharedPreferences;

import common.AudioSettings;
import common.FftSettings;

import display.DisplaySettings;

import prefs.BaseSettings;

public class Settings extends BaseSettings {
    
    public AudioSettings audioSettings;
    public FftSettings fftSettings;
    public DisplaySettings displaySettings;
    
    /**
     * Returns the first of the two strings that parses as an int, else 0: ("abc", "12") returns
     * 12, and ("", null) returns 0.
     */
    public static int parseIntWithFallback(String strPri, String strSec) {
        try {
            return Integer.parseInt(strPri);
        } catch(Exception ex) {
            try {
                return Integer.parseInt(strSec);
            } catch(Exception ex2) {
                return 0;
            }
        }
    }
    
    @Override
    public final void load(SharedPreferences preferences) {
        audioSettings = new AudioSettings();
        {
            String sampleRate = "8000";
            String sampleRateStr = preferences.getString("sampleRate", "8000");
            try {
                // The parse only validates, and the setting is kept as the original string, so a
                // stored "abc" loads as "8000" while "16000" is kept unchanged.
                Integer.parseInt(sampleRateStr);
                sampleRate = sampleRateStr;
            } catch (Exception ex) {}
            audioSettings.sampleRate = sampleRate;
            
            String gainDb = "20.0";
            String gainDbStr = preferences.getString("gainDb", "20.0");
            try {
                // Float.parseFloat also accepts "NaN", "Infinity" and a trailing "f", so values
                // like these pass this check.
                Float.parseFloat(gainDbStr);
                gainDb = gainDbStr;
            } catch (Exception ex) {}
            audioSettings.gainDb = gainDb;
        }
        fftSettings = new FftSettings();
        {
            // The raw stored string is handed on as it is, with no parse check made here.
            fftSettings.setValue(preferences.getString("fftBufSize", "512"));
        }
        displaySettings = new DisplaySettings(4);
        {
            String timeWinMillis = "5000";
            String timeWinMillisStr = preferences.getString("timeWinMillis", "5000");
            try {
                Integer.parseInt(timeWinMillisStr);
                timeWinMillis = timeWinMillisStr;
            } catch (Exception ex) {}
            displaySettings.timeWinMillis = timeWinMillis;
            
            displaySettings.setFreqMin(preferences.getString("freqMin", "0"));
            displaySettings.setFreqMax(preferences.getString("freqMax", DisplaySettings.defaultFreqMax()));
            
            String timeGridStep = "";
            // Unlike the other fields, an unparseable grid step falls back to the empty string
            // rather than a number. The empty default itself fails the parse and stays empty.
            String freqGridStepStr = preferences.getString("freqGridStep", "");
            try {
                Float.parseFloat(freqGridStepStr);
            } catch (Exception ex) {
                freqGridStepStr = "";
            }
            displaySettings.freqGridStep = freqGridStepStr;
            
            String timeGridStepStr = preferences.getString("timeGridStep", "");
            try {
                Float.parseFloat(timeGridStepStr);
                timeGridStep = timeGridStepStr;
            } catch (Exception ex) {}
            displaySettings.timeGridStep = timeGridStep;
        }
    }
    
    @Override
    public final void save(SharedPreferences.Editor editor) {
        {
            editor.putString("sampleRate", audioSettings.sampleRate);
            editor.putString("gainDb", audioSettings.gainDb);
        }
        {
            editor.putString("fftBufSize", fftSettings.getValue());
        }
        {
            // Each cast throws ClassCastException if the display field holds something other than
            // a String.
            editor.putString("timeWinMillis", (String) displaySettings.timeWinMillis);
            editor.putString("freqMin", (String) displaySettings.freqMin);
            editor.putString("freqMax", (String) displaySettings.freqMax);
            editor.putString("freqGridStep", (String) displaySettings.freqGridStep);
            editor.putString("timeGridStep", (String) displaySettings.timeGridStep);
        }
    }
}

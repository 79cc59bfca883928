/*
 * Lets the user turn the persistent notification on or off. The switch starts from the
 * "notification" flag in the "setting" preferences, which defaults to true as it does in
 * MainActivity. Each toggle calls MainActivity's static show or hide method and stores the new
 * value.
 */
package com.cyravel.lite;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CompoundButton;
import android.widget.Switch;

public class SettingActivity extends AppCompatActivity {
    private Switch aSwitch;
    private boolean isActive;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.notify_layout);
        aSwitch=(Switch)findViewById(R.id.notifi_switch);
        final SharedPreferences sharedPreferences=getSharedPreferences("setting",MODE_PRIVATE);
        isActive=sharedPreferences.getBoolean("notification",true);
        // The checked state is set before the listener is attached, so this initial setting does
        // not trigger a show or hide call.
        if (isActive){
            aSwitch.setChecked(true);
        }
        else {
            aSwitch.setChecked(false);
        }
        final SharedPreferences.Editor edit=sharedPreferences.edit();

        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    MainActivity.ShowNotification();
                    edit.putBoolean("notification",true);
                    // commit writes synchronously, so the value is stored before
                    // MainActivity.AddNotification next reads it.
                    edit.commit();

                }
                else {
                    MainActivity.HideNotification();
                    edit.putBoolean("notification",false);
                    edit.commit();
                }
            }
        });

    }
}

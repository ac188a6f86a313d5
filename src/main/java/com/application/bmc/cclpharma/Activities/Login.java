package com.application.bmc.cclpharma.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.application.bmc.cclpharma.R;

/**
 * Sign-in screen. It stands in for the company's sign-in service, which is not part of this code:
 * it records the identity typed, the employee id and mobile number that the day's download is
 * asked for, and hands over to Splash, which downloads that employee's data.
 */
public class Login extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        final EditText empid = (EditText) findViewById(R.id.empid);
        final EditText mobile = (EditText) findViewById(R.id.mobile);
        final CheckBox remember = (CheckBox) findViewById(R.id.remember);
        findViewById(R.id.login).setOnClickListener(v -> {
            if (empid.getText().toString().trim().isEmpty() || mobile.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, "Please enter Employee Id and Mobile Number", Toast.LENGTH_LONG).show();
                return;
            }
            // isft: the first start after signing in, when Splash downloads the data
            getSharedPreferences(ExtraClass.MyPREFERENCES, Context.MODE_PRIVATE).edit()
                    .putString("empid", empid.getText().toString().trim())
                    .putString("MobileNumber", mobile.getText().toString().trim())
                    .putBoolean("isLoginChecked", remember.isChecked())
                    .putBoolean("isft", true)
                    .commit();
            startActivity(new Intent(this, Splash.class));
            finish();
        });
    }
}

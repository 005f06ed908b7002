package com.Telsalor.gasmask;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's info text.
 */
public class InfoPage extends AppCompatActivity {

    public InfoPage() {
        super(R.layout.activity_info_page);
    }
}

/*
 * Shows the main layout and wires its two buttons so that each click starts its own screen,
 * ScreenTen or ScreenThirty.
 */
package com.zennevan.multitabviewbrowser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher: one button per screen, each starting that screen.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below; without it they return
        // null and setOnClickListener throws.
        setContentView(R.layout.activity_main);

        Button openTen = findViewById(R.id.openTen);
        Button openThirty = findViewById(R.id.openThirty);

        openTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity.this is needed because a plain this here is the anonymous listener,
                // not a Context.
                startActivity(new Intent(MainActivity.this, ScreenTen.class));
            }
        });

        openThirty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, ScreenThirty.class));
            }
        });
    }
}

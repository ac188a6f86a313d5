package com.application.bmc.cclpharma.Activities.ExePlannedCalls;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen of the larger app whose work is not part of this code: it shows its title, from the
 * manifest, so that the menus reach it.
 */
public class ExePlannedActivity extends AppCompatActivity {
}

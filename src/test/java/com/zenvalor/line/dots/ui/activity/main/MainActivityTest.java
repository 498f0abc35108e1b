/*
 * Boots the app from its launcher through StartApp and checks which fragment the main screen opens
 * with. It expects the tutorial when on_boarding is unset and home once it is true. The flag is
 * written before startFromLauncher, so the app reads it while starting.
 */
package com.zenvalor.line.dots.ui.activity.main;

import static org.junit.Assert.assertTrue;

import app.home.HomeFragment;

import com.zenvalor.line.dots.R;
import com.zenvalor.line.dots.StartApp;

import onboarding.BoardingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstStartLandsOnTheTutorial() throws Exception {
        MainActivity main = StartApp.startFromLauncher();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof BoardingFragment);
    }

    @Test
    public void startAfterTheTutorialLandsOnHome() throws Exception {
        StartApp.settings().putBoolean("on_boarding", true);
        MainActivity main = StartApp.startFromLauncher();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof HomeFragment);
    }
}
